/*
 * Holds one generated dimension resource id, assigned in a static block.
 */
package unnamed;

public final class DimenResIds2 {
    public static final int dimenResId;

    static {
        dimenResId = 2131165293;
    }
}
