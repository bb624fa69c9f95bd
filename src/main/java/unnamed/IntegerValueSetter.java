/*
 * Integer Property whose set unboxes the value and calls setIntValue; subclasses supply
 * setIntValue and get. A null value throws NullPointerException.
 */
package unnamed;

public abstract class IntegerValueSetter<T> extends android.util.Property<T, Integer> {
    public IntegerValueSetter(final String propertyName) {
        super(Integer.class, propertyName);
    }

    public abstract void setIntValue(final T object, final int value);

    @Override
    public final void set(final T object, final Integer value) {
        setIntValue(object, value.intValue());
    }
}
