/*
 * Handles OPPO push data messages: the SDK base service processes each one first, then its content
 * is logged.
 */
package cn.dradaria.care.push;

import android.content.Context;

import cn.dradaria.common.utils.Logs;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OPPOAppPushMessageService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
        Logs.info("OPPO:" + message.getContent());
    }

}
