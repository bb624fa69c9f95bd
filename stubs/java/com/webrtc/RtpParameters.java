// Stand-in for the WebRTC fork inside the Baidu RTC SDK (com.webrtc, not served by any registry),
// with the WebRTC names of the members the in-tree SDK files call. A plain stand-in for a call
// service: no media, no network; sessions and channels keep their state only.
package com.webrtc;

import java.util.ArrayList;
import java.util.List;

public class RtpParameters {
    public static class Encoding {
        public boolean active = true;
        public Integer maxBitrateBps;
        public Integer minBitrateBps;
        public Integer maxFramerate;
        public Long ssrc;
    }

    public final List<Encoding> encodings = new ArrayList<>();
}
