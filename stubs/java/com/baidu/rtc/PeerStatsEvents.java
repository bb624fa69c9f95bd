// Stand-in for the Baidu RTC SDK (not served by any registry): a plain stand-in for a call service
// (no media, no server), with only the members the in-tree SDK files call.
package com.baidu.rtc;

/** The kinds of statistics a peer connection can poll. */
public final class PeerStatsEvents {
    public enum EventType {
        GET_STATS_EVENT,
        GET_AUDIO_LEVEL_EVENT,
        GET_SLI_EVENT
    }

    private PeerStatsEvents() {
    }
}
