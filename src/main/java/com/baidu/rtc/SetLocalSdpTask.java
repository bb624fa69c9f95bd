/*
 * Queued by OfferTask.onCreateSuccess. Unless the peer has no connection or is errored, it reports
 * the start and sets the copied offer as the local description. It passes peer.offerObserver so
 * the outcome returns to OfferTask.onSetSuccess or onSetFailure.
 */
package com.baidu.rtc;

import com.baidu.rtc.logreport.LogReporter;
import com.baidu.rtc.logreport.ReportEvent;
import com.webrtc.Logging;
import com.webrtc.SessionDescription;

class SetLocalSdpTask implements Runnable {

  final OfferTask task;
  final SessionDescription description;


  SetLocalSdpTask(OfferTask task, SessionDescription description) {
    this.task = task;
    this.description = description;
  }

  @Override
  public void run() {
    if (task.peer.peerConnection == null || task.peer.hasError) {
      return;
    }
    LogReporter.report(ReportEvent.PUBLISHER_SET_LOCAL_SDP_START, "SDPObserver-onCreateSuccess-Executor-run");

    Logging.d("brtc_peerConnection", "isPublisher:" + task.peer.isPublisher + ", Set local SDP from " +
        description.type + " id:" + task.peer.sessionId + "@" + task.timer.elapsedMs() + "ms");
    task.peer.peerConnection.setLocalDescription(task.peer.offerObserver, description);
  }
}
