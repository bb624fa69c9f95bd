/*
 * Final step of the publisher offer flow, queued by OfferTask.onSetSuccess. Unless
 * isClosedOrError() holds, it passes the offer, the session id and an H.264 flag to the listener.
 * It then reports success, fires any pending screen-share start or stop callback, and clears
 * shareScreenState and sdpInProgress on the shared RtcPeerConnection.
 */
package com.baidu.rtc;

import com.baidu.rtc.logreport.LogReporter;
import com.baidu.rtc.logreport.ReportEvent;
import com.webrtc.Logging;

/**
 * Runs on the executor after the publisher's local offer was set.
 */
class OfferSetSuccessTask implements Runnable {

  final OfferTask task;

  OfferSetSuccessTask(OfferTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    if (task.peer.isClosedOrError()) {
      return;
    }

    Logging.d("brtc_peerConnection", "isPublisher:" + task.peer.isPublisher + ",publish Local SDP set succesfully@"
        + task.timer.elapsedMs() + "ms");

    // True only if the SDP text contains this exact profile-level-id token.
    boolean isH264High = task.sessionDescription.description.contains("profile-level-id=640c1f");
    if (task.peer.events != null) {
      task.peer.events.onLocalDescription(task.sessionDescription, task.peer.sessionId, isH264High,
          task.peer);
    }

    LogReporter.report(ReportEvent.PUBLISHER_SET_LOCAL_SDP_SUCCESS, "SDPObserver-onSetSuccess-Executor-run");

    if (task.peer.events != null) {
      if (task.peer.shareScreenState == RtcPeerConnection.ModeConstants.MODE_FIRST) {
        task.peer.events.onShareScreenStart(0, "");
      } else if (task.peer.shareScreenState == RtcPeerConnection.ModeConstants.MODE_SECOND) {
        task.peer.events.onShareScreenStop(0, "");
      }
    }

    // Reset here so the next SDP round fires no stale share callback.
    task.peer.shareScreenState = RtcPeerConnection.ModeConstants.MODE_NONE;
    task.peer.sdpInProgress = false;
  }
}
