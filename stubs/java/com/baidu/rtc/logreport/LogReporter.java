// Stand-in for the Baidu RTC SDK (not served by any registry): a plain stand-in for a call service
// (no media, no server), with only the members the in-tree SDK files call.
// The reports go to the log only; the stand-in sends nothing to the vendor's log server.
package com.baidu.rtc.logreport;

import android.util.Log;

public final class LogReporter {
    private LogReporter() {
    }

    /** The details (a session id, an error code, an error text ...) follow the place. */
    public static void report(ReportEvent event, String where, Object... details) {
        StringBuilder line = new StringBuilder().append(event).append(" at ").append(where);
        for (Object detail : details) {
            line.append(' ').append(detail);
        }
        Log.i("brtc_report", line.toString());
    }

    public static String formatError(String error) {
        return error == null ? "" : error.replace('\n', ' ');
    }
}
