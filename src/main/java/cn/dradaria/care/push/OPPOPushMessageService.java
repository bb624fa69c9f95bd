/*
 * A compatible-mode OPPO data message service that passes the application context, not the
 * service's own context, to the base handler and then logs the message content.
 */
package cn.dradaria.care.push;

import android.content.Context;

import cn.dradaria.common.utils.Logs;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class OPPOPushMessageService extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage message){
        super.processMessage(context.getApplicationContext(), message);
        Logs.debug("OPPO:" + message.getContent());
    }

}
