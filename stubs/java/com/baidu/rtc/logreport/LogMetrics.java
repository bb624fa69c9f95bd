// Stand-in for the Baidu RTC SDK (not served by any registry): a plain stand-in for a call service
// (no media, no server), with only the members the in-tree SDK files call.
package com.baidu.rtc.logreport;

import java.math.BigInteger;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/** Counts the SDK's errors and keeps a summary of each session's last SDP. */
public final class LogMetrics {
    public enum LogErrorCode {
        PEERCONNECTION_CREATE_ERROR
    }

    private static final LogMetrics INSTANCE = new LogMetrics();
    private final Map<LogErrorCode, Integer> errors = new EnumMap<>(LogErrorCode.class);
    private final Map<BigInteger, String> sdpInfo = new HashMap<>();

    public static LogMetrics getInstance() {
        return INSTANCE;
    }

    public synchronized void record(LogErrorCode code) {
        Integer count = errors.get(code);
        errors.put(code, count == null ? 1 : count + 1);
    }

    public synchronized void recordSdpInfo(BigInteger sessionId, String summary) {
        sdpInfo.put(sessionId, summary);
    }
}
