// Stand-in for the Baidu RTC SDK (not served by any registry): a plain stand-in for a call service
// (no media, no server), with only the members the in-tree SDK files call.
// The vendor's native SDP helper; the stand-in hands the descriptions back as they are.
package com.baidu.rtc.ndk;

public class NdkPhoenix {
    public interface NativeCallback {
        void onMessage(String message);
    }

    private NativeCallback callback;
    private boolean initialized;

    public void setCallback(NativeCallback callback) {
        this.callback = callback;
    }

    public void init(int quality, int logLevel) {
        initialized = true;
    }

    public void destroy() {
        initialized = false;
        callback = null;
    }

    public String parsePublisherOfferSdp(String sdp, String audioCodec, String videoCodec) {
        return sdp;
    }

    public String parseSubscriberOfferAnswerSdp(String sdp, String audioCodec, String videoCodec) {
        return sdp;
    }

    public String mockPublisherAnswerSdp(String sdp, int mode, String audioId, String audioLabel, String videoId,
            String videoLabel, boolean hasAudio, boolean hasVideo, boolean simulcast) {
        return sdp;
    }

    public String mockSubscriberAnswerSdp(String sdp, int mode, String audioId, String audioLabel, String videoId,
            String videoLabel, int index, boolean hasAudio, boolean hasVideo, boolean simulcast) {
        return sdp;
    }

    public String mockSubscriberOfferSdp(String sessionId, int count, String jsep, String forceAudioId,
            String forceAudioLabel, String forceVideoId, int[] addAudios, int[] removeAudios, int[] removeVideos) {
        return jsep;
    }
}
