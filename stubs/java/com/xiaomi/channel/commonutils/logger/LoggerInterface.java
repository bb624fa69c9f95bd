// Stand-in for the Xiaomi MiPush SDK (not served by any registry); MiPushClient does the MiPush
// service's part. Only the members the app calls.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
