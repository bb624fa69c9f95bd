// Stand-in for the Baidu RTC SDK (not served by any registry): a plain stand-in for a call service
// (no media, no server), with only the members the in-tree SDK files call.
package com.baidu.rtc.listener;

import com.baidu.rtc.RtcPeerConnection;
import com.webrtc.SessionDescription;
import com.webrtc.StatsReport;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/** What a peer connection reports to the room. */
public interface PeerConnectionEvents {
    void onLocalDescription(SessionDescription sdp, BigInteger sessionId, boolean isH264High, RtcPeerConnection peer);

    void onSubscribeCreateAnswer(SessionDescription sdp, BigInteger sessionId);

    void onIceConnected(BigInteger sessionId);

    void onIceDisconnected(BigInteger sessionId);

    void onIceFailed(BigInteger sessionId);

    void onRemoteRender(RtcPeerConnection peer, String mid);

    void onRemoteStreamStats(String kind, String mid);

    void onRemoteData(ByteBuffer data);

    void onPeerConnectionStatsReady(StatsReport[] reports, BigInteger sessionId, Object statsType);

    void onPeerConnectionError(BigInteger sessionId, String description);

    void onShareScreenStart(int code, String message);

    void onShareScreenStop(int code, String message);
}
