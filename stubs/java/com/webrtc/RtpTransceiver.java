// Stand-in for the WebRTC fork inside the Baidu RTC SDK (com.webrtc, not served by any registry),
// with the WebRTC names of the members the in-tree SDK files call. A plain stand-in for a call
// service: no media, no network; sessions and channels keep their state only.
package com.webrtc;

public class RtpTransceiver {
    private final String mid;
    private final MediaStreamTrack.MediaType mediaType;
    private final RtpSender sender;
    private final RtpReceiver receiver;

    public RtpTransceiver(String mid, MediaStreamTrack.MediaType mediaType, RtpSender sender, RtpReceiver receiver) {
        this.mid = mid;
        this.mediaType = mediaType;
        this.sender = sender;
        this.receiver = receiver;
    }

    public String getMid() {
        return mid;
    }

    public MediaStreamTrack.MediaType getMediaType() {
        return mediaType;
    }

    public RtpSender getSender() {
        return sender;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}
