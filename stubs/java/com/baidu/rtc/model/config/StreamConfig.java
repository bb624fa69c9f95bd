// Stand-in for the Baidu RTC SDK (not served by any registry): a plain stand-in for a call service
// (no media, no server), with only the members the in-tree SDK files call.
package com.baidu.rtc.model.config;

import com.baidu.rtc.RtcParameterSettings;
import com.webrtc.PeerConnection;

/** How one peer connection of a room is set up. */
public class StreamConfig {
    /** When the subscriber's descriptions were set (ms), for the room's statistics. */
    public static class Timing {
        public long subscribeLocalSetMs;
        public long subscribeRemoteSetMs;
    }

    public boolean unifiedPlan = true;
    public PeerConnection.BundlePolicy bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
    public int qualityLevel;
    public int logLevel;
    public boolean useDataChannel;
    public boolean muteOnStart;
    public boolean audioLevelEnabled;
    public Timing timing;
    public RtcParameterSettings.RtcAudioBitrateMode audioBitrateMode = RtcParameterSettings.RtcAudioBitrateMode.RTC_AUDIO_BITRATE_VBR;
    public int audioBitrate;
    public RtcParameterSettings.RtcAudioChannel audioChannel = RtcParameterSettings.RtcAudioChannel.RTC_AUDIO_MONO;
    public String profile = "";
}
