package cn.dradaria.care.video_call;

import unnamed.BaseView2;

/**
 * Callbacks through which the presenter closes, readies or abandons the call screen.
 */
interface VideoChatView extends BaseView2 {
    void closeCall();

    void onCallReady(String imei, String videoId);

    void onCallFailed();
}
