/*
 * Holds one generated layout resource id, assigned in a static block.
 */
package unnamed;

import androidx.annotation.LayoutRes;

public final class LayoutResIds {
    @LayoutRes
    public static final int layoutResId;

    static {
        layoutResId = 2131493057;
    }
}
