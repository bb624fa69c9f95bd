// Stand-in for the WebRTC fork inside the Baidu RTC SDK (com.webrtc, not served by any registry),
// with the WebRTC names of the members the in-tree SDK files call. A plain stand-in for a call
// service: no media, no network; sessions and channels keep their state only.
// Descriptions are only recorded: an offer or answer is created with an empty session body, and
// setting one moves the signaling state as WebRTC does, but nothing is negotiated with a peer.
package com.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Records offers and answers without negotiating anything: descriptions come back with an empty
 * session body, the signaling state follows only the type of the description set, and every
 * SdpObserver and StatsObserver call happens at once on the calling thread, whereas WebRTC answers
 * later on its own thread.
 */
public class PeerConnection {
    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public enum PeerConnectionState {
        NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED
    }

    public enum SdpSemantics {
        PLAN_B, UNIFIED_PLAN
    }

    public enum BundlePolicy {
        BALANCED, MAXBUNDLE, MAXCOMPAT
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        public IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }
    }

    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.PLAN_B;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public boolean suspendBelowMinBitrate;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        default void onTrack(RtpTransceiver transceiver) {
        }

        default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        }

        default void onConnectionChange(PeerConnectionState newState) {
        }

        default void onStandardizedIceConnectionChange(IceConnectionState newState) {
        }
    }

    private final RTCConfiguration configuration;
    private final Observer observer;
    private SignalingState signalingState = SignalingState.STABLE;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private final List<RtpSender> senders = new ArrayList<>();
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private boolean disposed;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        create(sdpObserver, SessionDescription.Type.OFFER);
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null) {
            sdpObserver.onCreateFailure("no remote offer");
            return;
        }
        create(sdpObserver, SessionDescription.Type.ANSWER);
    }

    private void create(SdpObserver sdpObserver, SessionDescription.Type type) {
        if (disposed) {
            sdpObserver.onCreateFailure("closed");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(type, "v=0\r\n"));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (disposed) {
            sdpObserver.onSetFailure("closed");
            return;
        }
        localDescription = sdp;
        // Unlike WebRTC, the current state is not checked, so any description other than an offer,
        // set in any state, gives STABLE.
        setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (disposed) {
            sdpObserver.onSetFailure("closed");
            return;
        }
        remoteDescription = sdp;
        setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
    }

    private void setSignalingState(SignalingState state) {
        signalingState = state;
        observer.onSignalingChange(state);
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /**
     * The init options are ignored and the channel stays CONNECTING until closed, so its send
     * always returns false.
     */
    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        return new DataChannel(label);
    }

    public List<RtpSender> getSenders() {
        return senders;
    }

    public List<RtpTransceiver> getTransceivers() {
        return transceivers;
    }

    /** Reports the (empty) statistics; false once the connection is closed. */
    public boolean getStats(StatsObserver statsObserver, MediaStreamTrack track) {
        if (disposed) {
            return false;
        }
        statsObserver.onComplete(new StatsReport[0]);
        return true;
    }

    public void dispose() {
        disposed = true;
        signalingState = SignalingState.CLOSED;
    }
}
