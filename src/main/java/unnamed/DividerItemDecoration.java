package unnamed;

import android.content.Context;

/**
 * A gap of the given height (dp) between list rows.
 */
public class DividerItemDecoration extends ListDividerDecoration {
    public DividerItemDecoration(Context context, int heightDp) {
        super(context, heightDp);
    }
}
