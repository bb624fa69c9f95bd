/*
 * Static log hooks for peer connection events: each writes one debug line under the
 * brtc_peerConnection tag, prefixed by the peer's session id.
 */
package unnamed;

import com.baidu.rtc.RtcPeerConnection;
import com.webrtc.CandidatePairChangeEvent;
import com.webrtc.Logging;
import com.webrtc.PeerConnection;

/**
 * The peer connection callbacks that RtcPeerConnection does not act on; they are logged with the
 * peer's role.
 */
public final class PeerEventBridge {
    private static final String TAG = "brtc_peerConnection";

    private PeerEventBridge() {
    }

    public static void bridgeSelectedPair(RtcPeerConnection peer, CandidatePairChangeEvent event) {
        // A null event logs its reason as null rather than failing.
        Logging.d(TAG, role(peer) + " selected candidate pair changed: " + (event == null ? null : event.reason));
    }

    public static void bridgeConnectionChange(RtcPeerConnection peer, PeerConnection.PeerConnectionState state) {
        Logging.d(TAG, role(peer) + " connection state: " + state);
    }

    public static void bridgeStandardizedIce(RtcPeerConnection peer, PeerConnection.IceConnectionState state) {
        Logging.d(TAG, role(peer) + " standardized ICE state: " + state);
    }

    private static String role(RtcPeerConnection peer) {
        // A null peer logs sessionId:null instead of throwing.
        return "sessionId:" + (peer == null ? null : peer.sessionId);
    }
}
