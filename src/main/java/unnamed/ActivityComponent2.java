package unnamed;

import cn.dradaria.care.activities.children_detail.EditChildrenDetailActivity;

/**
 * The component that ChildrenDetailComponent builds: it injects the child profile screen.
 */
public interface ActivityComponent2 {
    void inject(EditChildrenDetailActivity editChildrenDetailActivity);
}
