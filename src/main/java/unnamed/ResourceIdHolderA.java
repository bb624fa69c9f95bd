/*
 * Holds one compile-time int constant, exposed as resourceId.
 */
package unnamed;

public class ResourceIdHolderA {
    public static final int resourceId = 2131100424;
}
