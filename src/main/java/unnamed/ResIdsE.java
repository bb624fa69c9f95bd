/*
 * Holds a single resource id as an int constant.
 */
package unnamed;

public final class ResIdsE {
    public static final int resId = 2131886370;
}
