/*
 * Callback that receives the EditChildrenInfoActivity it should work with.
 */
package unnamed;

import cn.dradaria.care.activities.edit_children_info.EditChildrenInfoActivity;

public interface EditChildrenInfoCallback {
    void setActivity(EditChildrenInfoActivity editChildrenInfoActivity);
}
