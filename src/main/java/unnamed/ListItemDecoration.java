package unnamed;

import android.content.Context;

/**
 * A gap of the given height (dp) between list rows.
 */
public class ListItemDecoration extends ListDividerDecoration {
    public ListItemDecoration(Context context, int heightDp) {
        super(context, heightDp);
    }
}
