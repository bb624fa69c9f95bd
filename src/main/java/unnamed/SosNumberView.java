package unnamed;

import cn.dradaria.care.bean.ConfigData;

/**
 * The SOS number screen as SosNumberPresenter fills it.
 */
public interface SosNumberView extends BaseView2 {
    void onConfigLoaded(ConfigData configData);

    void onError();
}
