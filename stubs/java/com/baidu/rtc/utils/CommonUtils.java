// Stand-in for the Baidu RTC SDK (not served by any registry): a plain stand-in for a call service
// (no media, no server), with only the members the in-tree SDK files call.
package com.baidu.rtc.utils;

import java.util.List;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static int[] arrayListToInt(List<Integer> list) {
        if (list == null) {
            return new int[0];
        }
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i);
        }
        return out;
    }
}
