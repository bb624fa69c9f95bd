// Stand-in for the WebRTC fork inside the Baidu RTC SDK (com.webrtc, not served by any registry),
// with the WebRTC names of the members the in-tree SDK files call. A plain stand-in for a call
// service: no media, no network; sessions and channels keep their state only.
package com.webrtc;

public class RtpSender {
    private final String id;
    private MediaStreamTrack track;
    private RtpParameters parameters = new RtpParameters();

    public RtpSender(String id, MediaStreamTrack track) {
        this.id = id;
        this.track = track;
        this.parameters.encodings.add(new RtpParameters.Encoding());
    }

    public String id() {
        return id;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public RtpParameters getParameters() {
        return parameters;
    }

    public boolean setParameters(RtpParameters parameters) {
        this.parameters = parameters;
        return true;
    }
}
