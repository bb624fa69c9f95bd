/*
 * Screen callbacks to show a range and count, apply ConfigData, or reset.
 */
package unnamed;

import cn.dradaria.care.bean.ConfigData;

public interface ConfigView extends BaseView2 {
    void showRange(int start, int end);

    void showCount(int count);

    void applyConfig(ConfigData configData);

    void reset();
}
