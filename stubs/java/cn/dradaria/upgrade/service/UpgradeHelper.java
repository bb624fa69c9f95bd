/*
 * Stand-in for the job helper of the vendor upgrade SDK (not served by any registry): it keeps
 * the calls UpgradeJobService makes. There is no upgrade service to bind to here, so every
 * command ends at once and the job service is told that the work has terminated.
 */
package cn.dradaria.upgrade.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

public class UpgradeHelper {
    /** Told when the commands handed over have all ended. */
    public interface Callback {
        void onWorkTerminated();
    }

    private Callback callback;
    private boolean bound;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void bind(Context context, String tag) {
        bound = true;
    }

    public void unbind() {
        bound = false;
    }

    /** The pid of this process, which a job compares with the pid it was scheduled from. */
    public int currentPid(Bundle params) {
        return Process.myPid();
    }

    public void handleCommand(Intent intent) {
        if (bound && callback != null) {
            callback.onWorkTerminated();
        }
    }
}
