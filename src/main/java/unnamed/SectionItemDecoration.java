package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Letter headers for the country list, whose rows carry their letter as the name.
 */
public class SectionItemDecoration extends SectionDecoration {
    public SectionItemDecoration(Context context, List<AuthInfo> items) {
        super(context, items, item -> ((AuthInfo) item).getName());
    }
}
