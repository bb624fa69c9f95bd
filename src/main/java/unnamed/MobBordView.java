/*
 * Callbacks a view implements to receive a MobBordResponse or its error.
 */
package unnamed;

import cn.dradaria.care.bean.MobBordResponse;

public interface MobBordView extends BaseView2 {
    void showMobBord(MobBordResponse response);

    void showMobBordError(MobBordResponse baseResponse);
}
