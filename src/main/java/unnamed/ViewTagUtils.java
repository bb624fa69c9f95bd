/*
 * Stores a ViewTagData on a view under the TagKeys.item_tag key, leaving the view's plain tag
 * unchanged.
 */
package unnamed;

import android.view.View;

public class ViewTagUtils {
    public static void setViewTag(View view, ViewTagData object){
        view.setTag(TagKeys.item_tag, object);
    }
}
