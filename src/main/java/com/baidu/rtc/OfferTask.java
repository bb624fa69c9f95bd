/*
 * Observer for the publisher's offer, held once per peer as offerObserver and passed to both
 * createOffer and setLocalDescription, so status and timer span both steps. A created offer is
 * copied and handed to SetLocalSdpTask on the executor. A set success queues OfferSetSuccessTask,
 * and create or set failures go to the peer's error reporting.
 */
package com.baidu.rtc;

import com.baidu.rtc.logreport.LogReporter;
import com.baidu.rtc.logreport.ReportEvent;
import com.webrtc.Logging;
import com.webrtc.SessionDescription;

class OfferTask extends RtcPeerConnection.SdpTask {

  final RtcPeerConnection peer;

  OfferTask(RtcPeerConnection peer, int action) {
    super(action);
    this.peer = peer;
  }

  @Override
  public void onCreateSuccess(final SessionDescription sessionDescription) {
    // The superclass stores sessionDescription and status; OfferSetSuccessTask reads
    // task.sessionDescription later.
    super.onCreateSuccess(sessionDescription);

    Logging.d("brtc_peerConnection", "isPublisher:" + peer.isPublisher + ",status:" + status +
        ", onCreateSuccess, sdp:" + this.sessionDescription.description);

    LogReporter.report(ReportEvent.PUBLISHER_CREATER_OFFER_SUCCESS, "SDPObserver-onCreateSuccess");

    final SessionDescription localSdp =
            new SessionDescription(sessionDescription.type, sessionDescription.description);

    if (peer.executor.isShutdown()) {
      Logging.w("brtc_peerConnection", "createOfferSdp onCreateSuccess:" + peer.isPublisher + " executor is already shutdown");
      return;
    }

    // Restarts the lap so SetLocalSdpTask's log shows only the time spent waiting in the queue.
    timer.elapsedMs();
    peer.executor.execute(new SetLocalSdpTask(this, localSdp));
  }

  @Override
  public void onSetFailure(String s) {
    super.onSetSuccess();
    peer.onSetSdpFailure(s);
  }

  @Override
  public void onSetSuccess() {
    super.onSetSuccess();

    if (peer.executor.isShutdown()) {
      Logging.w("brtc_peerConnection", "onSetSuccess onSetSuccess:" + peer.isPublisher + ",executor is already shutdown");
      return;
    }

    Logging.d("brtc_peerConnection", "isPublisher:" + peer.isPublisher + ",status:" + status + ", onSetSuccess");

    peer.executor.execute(new OfferSetSuccessTask(this));
  }

  @Override
  public void onCreateFailure(String s) {
    super.onSetSuccess();
    peer.reportCreateSdpError(s);
  }

}
