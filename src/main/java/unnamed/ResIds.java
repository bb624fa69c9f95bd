/*
 * Holds a single hard-coded integer resource id named defaultId.
 */
package unnamed;

public final class ResIds {

    public static final int defaultId = 2131230824;
}
