/*
 * Runs each message through Handler's normal dispatch but catches any Exception or Error and logs
 * it with the message, so a failing callback does not escape this handler's dispatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.dradaria.common.utils.Logs;

class SafeSchedulerHandler extends Handler {


    SafeSchedulerHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            Logs.errorWithTag("SafeSchedulerHandler", "dispatchMessage Exception " + msg + e);
        } catch (Error error) {
            Logs.errorWithTag("SafeSchedulerHandler", "dispatchMessage error " + msg + error);
        }
    }
}
