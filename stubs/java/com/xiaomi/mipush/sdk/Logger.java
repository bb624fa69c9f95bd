// Stand-in for the Xiaomi MiPush SDK (not served by any registry). A plain stand-in for a push
// service: no connection to a vendor server, so nothing is ever received; only the members the app
// calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static LoggerInterface logger;

    private Logger() {
    }

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }
}
