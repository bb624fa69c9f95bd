/*
 * Holds a single view id resource as an int constant.
 */
package unnamed;

public final class IdResIds {
    public static final int id1 = 2131296976;
}
