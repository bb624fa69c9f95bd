/*
 * Declares lookup and creation for a named array type of a fixed size: finding an element's index
 * and making new arrays of a given size.
 */
package unnamed;

interface ArrayDescriptor<T> {
  String getName();

  int getSize();

  int indexOf(T obj);

  T newArray(int size);
}
