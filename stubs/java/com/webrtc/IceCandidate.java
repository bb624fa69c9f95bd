// Stand-in for the WebRTC fork inside the Baidu RTC SDK (com.webrtc, not served by any registry),
// with the WebRTC names of the members the in-tree SDK files call. A plain stand-in for a call
// service: no media, no network; sessions and channels keep their state only.
package com.webrtc;

public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
