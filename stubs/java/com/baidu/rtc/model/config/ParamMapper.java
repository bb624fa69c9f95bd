// Stand-in for the Baidu RTC SDK (not served by any registry): a plain stand-in for a call service
// (no media, no server), with only the members the in-tree SDK files call.
package com.baidu.rtc.model.config;

/** Maps the room's quality level (0 lowest) to the native layer's quality value. */
public final class ParamMapper {
    private ParamMapper() {
    }

    public static int mapQuality(int qualityLevel) {
        return Math.max(0, Math.min(qualityLevel, 3));
    }
}
