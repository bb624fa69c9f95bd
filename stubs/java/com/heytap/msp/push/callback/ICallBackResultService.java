// Stand-in for the OPPO / HeyTap push SDK (not served by any registry); HeytapPushManager does the
// HeyTap service's part. Only the members the app calls.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int errorCode, String message);

    void onSetPushTime(int responseCode, String pushTime);
}
