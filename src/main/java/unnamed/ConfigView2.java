/*
 * Callbacks for when configuration data loads and when the width and height change.
 */
package unnamed;

import cn.dradaria.care.bean.ConfigData;

public interface ConfigView2 extends BaseView2 {
    void onConfigLoaded(ConfigData configData);

    void onSizeChanged(int width, int height);
}
