/*
 * Declares two consecutive int compile-time constants, inlined into every class that reads them.
 */
package unnamed;

public final class ResIdsSmall {

    public static final int firstResId = 2131165885;
    public static final int secondResId = 2131165886;
}
