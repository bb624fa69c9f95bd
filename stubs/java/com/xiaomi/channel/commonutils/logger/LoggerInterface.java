// Stand-in for the Xiaomi MiPush SDK (not served by any registry). A plain stand-in for a push
// service: no connection to a vendor server, so nothing is ever received; only the members the app
// calls.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
