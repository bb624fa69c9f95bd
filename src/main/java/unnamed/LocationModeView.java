package unnamed;

import cn.dradaria.care.bean.ConfigData;

/** What the location-mode screen is told: the watch's config, and a mode that was set. */
public interface LocationModeView {
    void showConfig(ConfigData config);

    void onModeUpdated(int locMode);
}
