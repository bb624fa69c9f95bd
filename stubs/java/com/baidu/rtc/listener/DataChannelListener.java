// Stand-in for the Baidu RTC SDK (not served by any registry): a plain stand-in for a call service
// (no media, no server), with only the members the in-tree SDK files call.
package com.baidu.rtc.listener;

import com.baidu.rtc.RtcPeerConnection;
import com.webrtc.DataChannel;
import com.webrtc.PeerConnection;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/** Receives a peer connection's data channels and their messages. */
public interface DataChannelListener {
    void onOpen(DataChannel channel, int id);

    void onMessage(ByteBuffer data, BigInteger sessionId);

    void onIceConnectState(PeerConnection.IceConnectionState state, BigInteger sessionId);

    void onConnection(RtcPeerConnection peer);
}
