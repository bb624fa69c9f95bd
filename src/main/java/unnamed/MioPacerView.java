package unnamed;

import android.content.Intent;

import cn.dradaria.care.bean.MicPacerResponse;

/**
 * The daily step record screen as its presenter drives it.
 */
public interface MioPacerView extends BaseView2 {
    void showPacerData(MicPacerResponse pacerData);

    void showEmptyData(MicPacerResponse pacerData);

    void onTargetSaved(String text);

    void startIntent(Intent intent);
}
