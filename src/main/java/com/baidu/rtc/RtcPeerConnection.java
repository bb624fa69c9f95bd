/*
 * Wraps one WebRTC PeerConnection acting as publisher or subscriber, moving SDP steps, ICE state
 * handling, stats polls and bitrate changes onto the shared TaskExecutor and reporting outcomes
 * through PeerConnectionEvents, LogReporter and LogMetrics. initialize must run first, since it
 * sets executor and events and creates the connection. Publishers call createDefaultOffer, which
 * chains OfferTask, SetLocalSdpTask and OfferSetSuccessTask, then setPublisherRemoteSdp.
 * Subscribers call setSubscribeRemoteSdp, which creates an answer through answerObserver. Queued
 * steps check isClosedOrError, built on hasError, destroyed and clientState. dispose clears events
 * at once and tears down channels, connection, timer and native helper on the executor.
 */
package com.baidu.rtc;

import com.baidu.rtc.base.util.TaskExecutor;
import com.baidu.rtc.listener.DataChannelListener;
import com.baidu.rtc.listener.PeerConnectionEvents;
import com.baidu.rtc.logreport.LogMetrics;
import com.baidu.rtc.logreport.LogReporter;
import com.baidu.rtc.logreport.ReportEvent;
import com.baidu.rtc.model.FeedStream;
import com.baidu.rtc.model.config.ClientState;
import com.baidu.rtc.model.config.ParamMapper;
import com.baidu.rtc.model.config.StreamConfig;
import com.baidu.rtc.ndk.NdkPhoenix;
import com.baidu.rtc.utils.CommonUtils;
import com.webrtc.AudioTrack;
import com.webrtc.CandidatePairChangeEvent;
import com.webrtc.DataChannel;
import com.webrtc.IceCandidate;
import com.webrtc.Logging;
import com.webrtc.MediaConstraints;
import com.webrtc.MediaStream;
import com.webrtc.MediaStreamTrack;
import com.webrtc.PeerConnection;
import com.webrtc.PeerConnectionFactory;
import com.webrtc.RtpParameters;
import com.webrtc.RtpReceiver;
import com.webrtc.RtpSender;
import com.webrtc.RtpTransceiver;
import com.webrtc.SdpObserver;
import com.webrtc.SessionDescription;
import com.webrtc.StatsObserver;
import com.webrtc.StatsReport;
import com.webrtc.VideoTrack;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;

import unnamed.PeerEventBridge;

/**
 * Wraps one publisher or subscriber PeerConnection and reports its events
 * to PeerConnectionEvents through the task executor.
 */
public class RtcPeerConnection implements PeerConnection.Observer {

  private static final String TAG = "brtc_peerConnection";
  private static final boolean DEBUG_ENABLED = true;

  private static final int DEFAULT_DELAY_MS = 1000;

  public static final BigInteger PUBLISHER_UID = new BigInteger("100");
  public static final BigInteger SUBSCRIBER_UID = new BigInteger("200");

  private PeerConnection.RTCConfiguration rtcConfig;
  public PeerConnection peerConnection;

  /**
   * Not assigned in this class; it tags the events, reports and data channel messages sent from
   * here.
   */
  public BigInteger sessionId;
  private StreamConfig config;

  /**
   * Chooses which report events are logged, which data channels createChannels opens, and whether
   * onTrack records remote tracks.
   */
  boolean isPublisher;
  /**
   * Must be set before the parse and build SDP methods, which read codecs and flags from it;
   * isClosedOrError tolerates null.
   */
  public ClientState clientState;

  // executor that runs the PeerConnection calls
  public TaskExecutor executor;
  /**
   * Set null by dispose on the caller's thread. Queued work checks it before use, and some copies
   * it to a local first so the null check and the call see the same value.
   */
  public PeerConnectionEvents events;
  /**
   * Volatile because dispose writes it on the caller's thread while executor, timer and WebRTC
   * callback threads read it.
   */
  private volatile boolean destroyed = false;
  /**
   * Created in initialize, then cancelled and nulled in dispose; StatsTimer skips scheduling when
   * it is null.
   */
  private Timer scheduler;
  /**
   * Set true when createOffer or createAnswer is started and cleared by the tasks that run after
   * the local description is set.
   */
  boolean sdpInProgress;

  private DataChannels dataChannels = new DataChannels();

  /**
   * Values for shareScreenState. After the next local description is set, FIRST fires
   * onShareScreenStart and SECOND fires onShareScreenStop. On SDP errors they fire the same
   * callbacks with code -2 or -3.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ModeConstants {
    int MODE_NONE = 0;
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;
  }

  /**
   * One StatsTimer per PeerStatsEvents.EventType, keyed by its ordinal; entries are created on
   * first start and kept, so later starts reuse them.
   */
  private Map<Integer, StatsTimer> statsTimers = new HashMap<>();
  int shareScreenState = ModeConstants.MODE_NONE;
  /**
   * Set by reportError and never cleared here, so one failure makes isClosedOrError true for the
   * rest of this instance's life.
   */
  boolean hasError = false;

  /**
   * Not assigned in this class; setPublisherBitrate reads it at the moment it is called.
   */
  public RtpSender publisherSender = null;
  /**
   * Assigned by getFeedStreams when it finds the screen transceiver; setScreenBitrate uses it.
   */
  public RtpSender screenSender = null;

  /**
   * Keyed by transceiver mid and filled by onTrack for subscribers only; trackSsrcs holds the
   * first receive encoding's ssrc as a string.
   */
  public ConcurrentHashMap<String, VideoTrack> videoTracks = new ConcurrentHashMap<>();
  public ConcurrentHashMap<String, AudioTrack> audioTracks = new ConcurrentHashMap<>();
  public ConcurrentHashMap<String, String> trackSsrcs = new ConcurrentHashMap<>();
  public ConcurrentHashMap<String, Integer> trackIndexes = new ConcurrentHashMap<>();

  private NdkPhoenix nativePhoenix = new NdkPhoenix();

  /**
   * Ensures onPeerConnectionError reaches the listener at most once; only read and written inside
   * tasks on the executor.
   */
  private boolean errorReported = false;

  /**
   * Native messages are only logged.
   */
  private NdkPhoenix.NativeCallback nativeCallback = new NdkPhoenix.NativeCallback() {
    @Override
    public void onMessage(String s) {
      Logging.d(TAG, "onMessage" + s);
    }
  };

  /**
   * Stores role and config only; nothing is usable until initialize runs.
   */
  public RtcPeerConnection(boolean isPublisher, StreamConfig config) {
    this.isPublisher = isPublisher;
    this.config = config;
  }

  /**
   * Executor and events are assigned before createPeerConnection because observer callbacks, which
   * can arrive once the connection exists, call executor.isShutdown and read events.
   */
  public void initialize(PeerConnectionFactory factory, TaskExecutor executor,
                         PeerConnectionEvents events) {
    this.executor = executor;
    this.events = events;
    // The ICE server list is empty, so no STUN or TURN servers are configured.
    ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
    rtcConfig = new PeerConnection.RTCConfiguration(iceServers);

    scheduler = new Timer();

    // Otherwise sdpSemantics keeps the RTCConfiguration default.
    if (config.unifiedPlan) {
      rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
    }
    rtcConfig.bundlePolicy = config.bundlePolicy;
    // Only quality level 0 allows suspending video below the minimum bitrate: level 0 gives true,
    // levels 1 or 2 give false.
    rtcConfig.suspendBelowMinBitrate = config.qualityLevel == 0;

    ElapsedTimer timer = new ElapsedTimer();
    peerConnection = factory.createPeerConnection(rtcConfig, this);
    Logging.d(TAG, "factory.createPeerConnection, isPublisher:" + isPublisher + "@" + timer.elapsedMs() + "ms");

    nativePhoenix.setCallback(nativeCallback);
    // ParamMapper converts the SDK quality level to the native helper's value before init.
    nativePhoenix.init(ParamMapper.mapQuality(config.qualityLevel), config.logLevel);

  }

  /**
   * Creates an offer with a one-off SdpTask whose success hook only hands the offer and the H.264
   * flag to the listener. Unlike createDefaultOffer, it does not set the local description. A
   * create failure is sent to onSetSdpFailure with createError. With no connection nothing happens
   * and sdpInProgress stays as it was.
   */
  public void createPublisherOffer(MediaConstraints sdpMediaConstraints) {
    SdpTask task = new SdpTask(SdpTask.SdpAction.ACTION_CREATE_OFFER);
    task.onSuccess = new Runnable() {
      @Override
      public void run() {
        Logging.d(TAG, "createOffer2, succ");

        boolean isH264High = task.sessionDescription.description.contains("profile-level-id=640c1f");
        if (events != null) {
          events.onLocalDescription(task.sessionDescription, sessionId, isH264High, RtcPeerConnection.this);
        }
      }
    };
    task.onFailure = new Runnable() {
      @Override
      public void run() {
        onSetSdpFailure(task.createError);
      }
    };
    if (peerConnection != null) {
      sdpInProgress = true;
      peerConnection.createOffer(task, sdpMediaConstraints);
    }
  }

  /**
   * Create-failure path for offers and answers. reportError marks the connection errored and
   * queues the one-time error event. The role then picks the report event, a metric is recorded,
   * and a pending share request is answered with code -2. shareScreenState is left unchanged.
   */
  void reportCreateSdpError(String s) {
    reportError("createSDP error: " + s);

    if (isPublisher) {
      LogReporter.report(ReportEvent.PUBLISHER_CREATER_OFFER_FAILED,
              "SDPObserver-onCreateFailure", -1, LogReporter.formatError(s));
    } else {
      LogReporter.report(ReportEvent.SUBSCRIBER_CREATER_ANSWER_FAILED,
              "SDPObserver-onCreateFailure", -1, LogReporter.formatError(s));
    }

    LogMetrics.getInstance().record(LogMetrics.LogErrorCode.PEERCONNECTION_CREATE_ERROR);
    if (events != null) {
      String msg = "onCreateFailure : " + s;
      if (shareScreenState == ModeConstants.MODE_FIRST) {
        events.onShareScreenStart(-2, msg);
      } else if (shareScreenState == ModeConstants.MODE_SECOND) {
        events.onShareScreenStop(-2, msg);
      }
    }
  }

  /**
   * Measures the milliseconds passed since creation or the last call.
   */
  public static class ElapsedTimer {
    public long startTime = 0l;

    public ElapsedTimer() {
      startTime = System.currentTimeMillis();
    }

    /**
     * Returns the lap and restarts it: created at 1000 ms, a call at 1250 returns 250 and a call
     * at 1300 returns 50.
     */
    public long elapsedMs() {
      long ts = System.currentTimeMillis();
      long used = ts - startTime;
      startTime = ts;
      return used;
    }
  }

  /**
   * SdpObserver that records status and the result or error text, then runs the optional onSuccess
   * or onFailure hook. Subclasses call super first to keep this bookkeeping. One instance may
   * serve a create and the set that follows, so status goes from CREATE_SUCCESS to SET_SUCCESS.
   */
  static class SdpTask implements SdpObserver {

    /**
     * The action is logged, and setDescription uses it to decide whether the remote or local
     * description is set.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SdpAction {
      int ACTION_NONE = 0;
      int ACTION_CREATE_OFFER = 1;
      int ACTION_CREATE_ANSWER = 2;
      int ACTION_SET_LOCAL = 3;
      int ACTION_SET_REMOTE = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SdpStatus {
      int STATUS_IDLE = 0;
      int STATUS_CREATING = 1;
      int STATUS_CREATE_SUCCESS = 2;
      int STATUS_CREATE_FAILED = 3;
      int STATUS_SETTING = 4;
      int STATUS_SET_SUCCESS = 5;
      int STATUS_SET_FAILED = 6;
    }


    public int action;
    public int status = SdpStatus.STATUS_IDLE;
    /**
     * Starts when the task is constructed; long-lived observers reset it with elapsedMs before
     * queuing so later logs show lap times.
     */
    public ElapsedTimer timer = new ElapsedTimer();
    public SessionDescription sessionDescription;

    public String createError;
    public String setError;

    public Runnable onSuccess;
    public Runnable onFailure;

    public SdpTask(int action) {
      this.action = action;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
      // Stored before the hook runs so onSuccess can read it.
      this.sessionDescription = sessionDescription;
      status = SdpStatus.STATUS_CREATE_SUCCESS;
      Logging.d(TAG, "action:" + action + ",status:" + status + ", onCreateSuccess");
      if (onSuccess != null) {
        onSuccess.run();
      }
    }

    @Override
    public void onSetSuccess() {
      status = SdpStatus.STATUS_SET_SUCCESS;
      Logging.d(TAG, "action:" + action + ",status:" + status + ", onSetSuccess");
      if (onSuccess != null) {
        onSuccess.run();
      }
    }

    @Override
    public void onCreateFailure(String s) {
      status = SdpStatus.STATUS_CREATE_FAILED;
      createError = s;
      Logging.w(TAG, "action:" + action + ",status:" + status + ", onCreateFailure");
      if (onFailure != null) {
        onFailure.run();
      }
    }

    @Override
    public void onSetFailure(String s) {
      status = SdpStatus.STATUS_SET_FAILED;
      setError = s;
      Logging.w(TAG, "action:" + action + ",status:" + status + ", onSetFailure");
      if (onFailure != null) {
        onFailure.run();
      }
    }
  }

  /**
   * One subscriber observer reused for each createAnswer and the setLocalDescription that follows
   * it, so both results come back to these overrides.
   */
  private SdpTask answerObserver = new SdpTask(SdpTask.SdpAction.ACTION_CREATE_ANSWER) {

    @Override
    public void onCreateFailure(String s) {
      super.onCreateFailure(s);
      reportCreateSdpError(s);
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
      super.onCreateSuccess(sdp);
      Logging.w(TAG, "isPublisher:" + isPublisher + ",SDP on create success, " + sdp.description);
      LogReporter.report(ReportEvent.SUBSCRIBER_CREATER_ANSWER_SUCCESS, "SDPObserver-onCreateSuccess");

      // Copy handed to setLocalDescription in the queued task.
      final SessionDescription localSdp = new SessionDescription(sdp.type, sdp.description);

      if (executor.isShutdown()) {
        Logging.w(TAG, "createAnswerSdp onCreateSuccess:" + isPublisher + " executor is already shutdown");
        return;
      }

      // An answer that arrives after the connection closed is dropped instead of being set.
      if (peerConnection != null && peerConnection.signalingState() == PeerConnection.SignalingState.CLOSED) {
        Logging.w(TAG, "createAnswerSdp onCreateSuccess:" + isPublisher + " signalState CLOSED");
        return;
      }

      // Restarts the lap so the log below shows the queue wait.
      timer.elapsedMs();
      executor.execute(new Runnable() {
        @Override
        public void run() {
          if (peerConnection == null || hasError) {
            return;
          }

          // With events null, as after dispose, the answer is neither reported nor set as local
          // description.
          if (events != null) {
            if (DEBUG_ENABLED) {
              events.onSubscribeCreateAnswer(sdp, sessionId);
            }
            LogReporter.report(ReportEvent.SUBCRIBER_SET_LOCAL_SDP_START, "SDPObserver-onCreateSuccess-Executor-run");
            Logging.d(TAG, "isPublisher:" + isPublisher + ", Set local SDP from " +
                localSdp.type + " id:" + sessionId + "@" + timer.elapsedMs() + "ms");
            // Passing answerObserver itself routes the set result to onSetSuccess or onSetFailure
            // below.
            peerConnection.setLocalDescription(answerObserver, localSdp);
          }
        }
      });
    }

    @Override
    public void onSetSuccess() {
      super.onSetSuccess();

      if (executor.isShutdown()) {
        Logging.w(TAG, "createAnswerSdp onSetSuccess:" + isPublisher + ",executor is already shutdown");
        return;
      }

      executor.execute(new Runnable() {
        @Override
        public void run() {
          if (isClosedOrError()) {
            Logging.d(TAG, "isPublisher:" + isPublisher + " error:" + hasError + ",isDestroy:" + destroyed);
            return;
          }

          // Local SDP of the subscriber is set.
          if (peerConnection.getLocalDescription() != null && events != null) {
            Logging.d(TAG, "isPublisher:" + isPublisher + ",subscribe Local SDP set succesfully@" + timer.elapsedMs() + "ms");

            // Timing is stored only for a subscriber whose config has a timing object.
            if (!isPublisher && config.timing != null) {
              config.timing.subscribeLocalSetMs = System.currentTimeMillis();
            }

            LogReporter.report(ReportEvent.SUBCRIBER_SET_LOCAL_SDP_SUCCESS, "SDPObserver-onSetSuccess-Executor-run");
          }

          if (events != null) {
            if (shareScreenState == ModeConstants.MODE_FIRST) {
              events.onShareScreenStart(0, "");
            } else if (shareScreenState == ModeConstants.MODE_SECOND) {
              events.onShareScreenStop(0, "");
            }
          }

          // Reset even when events is null so the next SDP round starts clean.
          shareScreenState = ModeConstants.MODE_NONE;
          sdpInProgress = false;
        }
      });
    }



    @Override
    public void onSetFailure(String s) {
      super.onSetSuccess();
      // Sends the set failure to the shared path, which marks the connection errored and picks the
      // report by role and by whether a remote description exists.
      onSetSdpFailure(s);
    }
  };

  /**
   * True from the start of createOffer or createAnswer until a local-description success task
   * clears it.
   */
  public boolean isSdpInProgress() {
    return sdpInProgress;
  }

  /**
   * Both parse methods pass clientState's codecs to the native helper and return its rewritten
   * SDP; clientState must be set.
   */
  public String parsePublisherOfferSdp(String sdp) {
    return nativePhoenix.parsePublisherOfferSdp(sdp, clientState.audioCodec, clientState.videoCodec);
  }

  public String parseSubscriberSdp(String sdp) {
    return nativePhoenix.parseSubscriberOfferAnswerSdp(sdp, clientState.audioCodec, clientState.videoCodec);
  }

  /**
   * With forceAnswer, audio and video are both passed as on regardless of hasAudio and hasVideo;
   * simulcast always comes from clientState. For example, forceAnswer with hasVideo false still
   * passes true for video.
   */
  public String buildPublisherAnswerSdp(String sdp, int mode, String audioId, String audioLabel,
                                        String videoId, String videoLabel) {
    if (clientState.forceAnswer) {
      return nativePhoenix.mockPublisherAnswerSdp(sdp, mode, audioId, audioLabel, videoId,
              videoLabel, true, true, clientState.simulcast);
    } else {
      return nativePhoenix.mockPublisherAnswerSdp(sdp, mode, audioId, audioLabel, videoId,
              videoLabel, clientState.hasAudio, clientState.hasVideo, clientState.simulcast);
    }
  }

  public String buildSubscriberAnswerSdp(String sdp, int mode, String audioId, String audioLabel,
                                         String videoId, String videoLabel, int i) {
    // Same rule as the publisher answer, written as ORs: forceAnswer false and hasAudio false
    // gives audio false.
    boolean audio = clientState.forceAnswer || clientState.hasAudio;
    boolean video = clientState.forceAnswer || clientState.hasVideo;
    boolean simulcast = clientState.simulcast;
    return nativePhoenix.mockSubscriberAnswerSdp(sdp, mode, audioId, audioLabel, videoId, videoLabel,
            i, audio, video, simulcast);
  }

  public String buildSubscriberOfferSdp(String sessionId, int count, String jsep, String forceAudioId,
                                        String forceAudioLabel, String forceVideoId, ArrayList<Integer> addAudios,
                                        ArrayList<Integer> removeAudios, ArrayList<Integer> removeVideos) {
    // The native call takes int arrays, so each list is converted first.
    int[] addAudiosArray = CommonUtils.arrayListToInt(addAudios);
    int[] removeAudiosArray = CommonUtils.arrayListToInt(removeAudios);
    int[] removeVideosArray = CommonUtils.arrayListToInt(removeVideos);
    return nativePhoenix.mockSubscriberOfferSdp(sessionId, count, jsep, forceAudioId, forceAudioLabel,
            forceVideoId, addAudiosArray, removeAudiosArray, removeVideosArray);
  }

  /**
   * Holds the data channels this side opens and the listeners told about them and their messages.
   * createChannels runs once, and closeChannels disposes the channels and drops the listeners.
   * Messages from local or remote-opened channels go to every listener, and also to
   * events.onRemoteData when useDataChannel is off.
   */
  class DataChannels {

    private DataChannel p2pMessageChannel;
    private DataChannel messageChannel;
    private DataChannel unreliableChannel;
    private DataChannel publisherSignalChannel;
    private DataChannel p2pEventChannel;
    private DataChannel publisherBroadcastChannel;
    private DataChannel subscriberSignalChannel;
    private DataChannel subscriberUnreliableChannel;
    private DataChannel broadcastChannel;

    /**
     * Copy-on-write so message and ICE callbacks can iterate while listeners are added from
     * another thread; being a set, it ignores duplicates.
     */
    private Set<DataChannelListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Never reset, so a second createChannels call, even after closeChannels, opens nothing.
     */
    private boolean channelsCreated = false;

    public void createChannels() {
      if (channelsCreated) return;
      channelsCreated = true;

      // p2pInit keeps the WebRTC defaults, ordered and fully reliable; msgInit is unordered and
      // gives up on a message after 10 retransmissions.
      DataChannel.Init p2pInit = new DataChannel.Init();
      DataChannel.Init msgInit = new DataChannel.Init();
      msgInit.ordered = false;
      msgInit.maxRetransmits = 10;

      // Publishers open these three even when useDataChannel is off.
      if (isPublisher) {
        p2pMessageChannel = createChannel("BRTC_CLIENT_P2P_MESSAGE", p2pInit);
        messageChannel = createChannel("BRTC_CLIENT_MESSAGE", p2pInit);
        unreliableChannel = createChannel("BRTC_CLIENT_UNRELIABLE_MESSAGE", msgInit);
      }

      // Only with useDataChannel: three more publisher channels, or three subscriber channels, on
      // top of the ones above.
      if (config.useDataChannel) {
        if (isPublisher) {
          publisherBroadcastChannel = createChannel("BRTC_CLIENT_BROADCAST_EVENT", msgInit);
          publisherSignalChannel= createChannel("BRTC_CLIENT_SIGNAL", p2pInit);
          p2pEventChannel = createChannel("BRTC_CLIENT_P2P_EVENT", p2pInit);
        } else {
          subscriberSignalChannel = createChannel("BRTC_CLIENT_SIGNAL", p2pInit);
          subscriberUnreliableChannel = createChannel("BRTC_CLIENT_UNRELIABLE_MESSAGE", msgInit);
          broadcastChannel = createChannel("BRTC_CLIENT_BROADCAST_EVENT", msgInit);
        }
      }
    }

    /**
     * With useDataChannel the message goes on messageChannel, otherwise on p2pMessageChannel. Both
     * are opened only by publishers, so a subscriber gets false. The result is DataChannel.send's
     * own return value.
     */
    public boolean sendData(ByteBuffer data, boolean binary) {
      if (config.useDataChannel) {
        if (messageChannel != null) {
          DataChannel.Buffer buffer = new DataChannel.Buffer(data, binary);
          boolean succ = messageChannel.send(buffer);
          Logging.d(TAG, "DataChannelInner, sendData:" + data.toString() + ", ret:" + succ);
          return succ;
        }
      } else {
        if (p2pMessageChannel != null) {
          DataChannel.Buffer buffer = new DataChannel.Buffer(data, binary);
          boolean succ = p2pMessageChannel.send(buffer);
          Logging.d(TAG, "DataChannelInner, sendData:" + data.toString() + ", ret:" + succ);
          return succ;
        }
      }
      return false;
    }

    public void notifyIceState(PeerConnection.IceConnectionState newState, BigInteger sessionId) {
      for (DataChannelListener listener : listeners) {
        listener.onIceConnectState(newState, sessionId);
      }
    }

    /**
     * A listener already present gets nothing. A new one, with useDataChannel on, gets onOpen for
     * all nine slots with fixed ids 1 to 9, with null for each channel not opened on this side. A
     * subscriber, for example, sees null for ids 1 to 6.
     */
    public void addListener(DataChannelListener dataChannelListener) {
      if (!listeners.contains(dataChannelListener)) {
        listeners.add(dataChannelListener);
        Logging.d(TAG, "DataChannelInner, addListener:" + dataChannelListener);

        if (dataChannelListener != null && config.useDataChannel) {
          dataChannelListener.onOpen(p2pMessageChannel, 1);
          dataChannelListener.onOpen(messageChannel, 2);
          dataChannelListener.onOpen(unreliableChannel, 3);
          dataChannelListener.onOpen(publisherSignalChannel, 5);
          dataChannelListener.onOpen(p2pEventChannel, 6);
          dataChannelListener.onOpen(publisherBroadcastChannel, 4);

          dataChannelListener.onOpen(subscriberSignalChannel, 7);
          dataChannelListener.onOpen(subscriberUnreliableChannel, 8);
          dataChannelListener.onOpen(broadcastChannel, 9);
        }
      }
    }

    /**
     * Needs a live peerConnection, so it must run after initialize and before dispose; the
     * observer only logs state and forwards messages.
     */
    private DataChannel createChannel(String desc, DataChannel.Init init) {
      DataChannel channel = peerConnection.createDataChannel(desc, init);

      Logging.d(TAG, "createDataChannel " + channel);
      channel.registerObserver(new DataChannel.Observer() {
        @Override
        public void onBufferedAmountChange(long previousAmount) {
          Logging.d(TAG, "Data channel buffered amount changed: " +
                  channel.label() + ": " + channel.state());
        }

        @Override
        public void onStateChange() {
          Logging.d(TAG, "Data channel state changed:" +
                  channel.label() + ": " + channel.state());
        }

        @Override
        public void onMessage(DataChannel.Buffer buffer) {
          drainBuffer(buffer.data);

          Logging.d(TAG, "DataChannel onMessage, length:" + buffer.data.remaining());

          // Every listener reads the same ByteBuffer, so it is rewound after each one: a 5-byte
          // message read to position 5 is back at 0 for the next reader.
          for (DataChannelListener listener : listeners) {
            listener.onMessage(buffer.data, sessionId);
            buffer.data.rewind();
          }

          // With useDataChannel on, messages go only to the listeners.
          if (config.useDataChannel) return;

          if (events != null) {
            events.onRemoteData(buffer.data);
          }
        }
      });
      return channel;
    }

    /**
     * Disposes and nulls each channel this side created, then drops all listeners; channels opened
     * by the remote peer are not held here.
     */
    public void closeChannels() {
      if (publisherSignalChannel != null) {
        publisherSignalChannel.dispose();
        publisherSignalChannel = null;
      }
      if (p2pEventChannel != null) {
        p2pEventChannel.dispose();
        p2pEventChannel = null;
      }
      if (publisherBroadcastChannel != null) {
        publisherBroadcastChannel.dispose();
        publisherBroadcastChannel = null;
      }
      if (p2pMessageChannel != null) {
        p2pMessageChannel.dispose();
        p2pMessageChannel = null;
      }
      if (messageChannel != null) {
        messageChannel.dispose();
        messageChannel = null;
      }

      if (unreliableChannel != null) {
        unreliableChannel.dispose();
        unreliableChannel = null;
      }

      if (subscriberSignalChannel != null) {
        subscriberSignalChannel.dispose();
        subscriberSignalChannel = null;
      }

      if (subscriberUnreliableChannel != null) {
        subscriberUnreliableChannel.dispose();
        subscriberUnreliableChannel = null;
      }

      if (broadcastChannel != null) {
        broadcastChannel.dispose();
        broadcastChannel = null;
      }
      listeners.clear();
    }

    /**
     * Observes a channel opened by the remote peer.
     */
    public void observeChannel(DataChannel dataChannel) {
      dataChannel.registerObserver(new DataChannel.Observer() {
        @Override
        public void onBufferedAmountChange(long previousAmount) {
          Logging.d(TAG, "Data channel buffered amount changed: " +
                  dataChannel.label() + ": " + dataChannel.state());
        }

        @Override
        public void onStateChange() {
          Logging.d(TAG, "Data channel onStateChange: " +
                  dataChannel.label() + ": " + dataChannel.state());
        }

        // Same forwarding as for channels this side created.
        @Override
        public void onMessage(DataChannel.Buffer buffer) {
          drainBuffer(buffer.data);

          Logging.d(TAG, "DataChannel onMessage, length:" + buffer.data.remaining());

          for (DataChannelListener listener : listeners) {
            listener.onMessage(buffer.data, sessionId);
            buffer.data.rewind();
          }

          if (config.useDataChannel) return;

          if (events != null) {
            events.onRemoteData(buffer.data);
          }
        }
      });
    }
  }

  @Override
  public void onSignalingChange(PeerConnection.SignalingState newState) {
    Logging.d(TAG, "isPublisher:" + isPublisher + " SignalingState: " + newState);
  }

  /**
   * State handling runs on the executor. When useDataChannel is on, listeners on the data channels
   * hear every state first. CONNECTED and FAILED go to the matching event, and DISCONNECTED only
   * while signaling is STABLE. CLOSED is only reported to LogReporter, and other states are only
   * logged.
   */
  @Override
  public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
    if (executor.isShutdown()) {
      Logging.w(TAG, "onIceConnectionChange isPublisher:" + isPublisher + " executor is already shutdown");
      return;
    }

    executor.execute(new Runnable() {
      @Override
      public void run() {
        Logging.d(TAG, "isPublisher:" + isPublisher + " IceConnectionState: " + newState);
        // Locals keep one view of events and the connection for the whole run, even if dispose
        // nulls the fields meanwhile.
        final PeerConnectionEvents pcEvents = events;
        final PeerConnection pc = peerConnection;

        // dataChannels is null after dispose.
        if (config.useDataChannel && dataChannels != null) {
          dataChannels.notifyIceState(newState, sessionId);
        }

        if (newState == PeerConnection.IceConnectionState.CONNECTED) {
          if (pcEvents != null) {
            pcEvents.onIceConnected(sessionId);
          }
          if (isPublisher) {
            LogReporter.report(ReportEvent.PUBLISHER_ICE_CONNECTED, "PCObserver-onIceConnectionChange", sessionId);
          } else {
            LogReporter.report(ReportEvent.SUBCRIBER_ICE_CONNECTED, "PCObserver-onIceConnectionChange", sessionId);
          }
        } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
          PeerConnection.SignalingState signalingState = pc == null ? null : pc.signalingState();
          // A null connection yields a null state, which is not STABLE, so the event is skipped
          // then too; the report below is sent either way.
          if (signalingState != PeerConnection.SignalingState.STABLE) {
            Logging.d(TAG, "IceConnectionState: disconnect skip, state:" + signalingState);
          } else {
            if (pcEvents != null) {
              pcEvents.onIceDisconnected(sessionId);
            }
          }
          if (isPublisher) {
            LogReporter.report(ReportEvent.PUBLISHER_ICE_DISCONNECTED, "PCObserver-onIceConnectionChange", sessionId);
          } else {
            LogReporter.report(ReportEvent.SUBCRIBER_ICE_DISCONNECTED, "PCObserver-onIceConnectionChange", sessionId);
          }
        } else if (newState == PeerConnection.IceConnectionState.FAILED) {
          if (pcEvents != null) {
            pcEvents.onIceFailed(sessionId);
          }
          if (isPublisher) {
            LogReporter.report(ReportEvent.PUBLISHER_ICE_FAILED, "PCObserver-onIceConnectionChange", sessionId);
          } else {
            LogReporter.report(ReportEvent.SUBCRIBER_ICE_FAILED, "PCObserver-onIceConnectionChange", sessionId);
          }
        } else if (newState == PeerConnection.IceConnectionState.CLOSED) {
          if (isPublisher) {
            LogReporter.report(ReportEvent.PUBLISHER_ICE_CLOSED, "PCObserver-onIceConnectionChange", sessionId);
          } else {
            LogReporter.report(ReportEvent.SUBCRIBER_ICE_CLOSED, "PCObserver-onIceConnectionChange", sessionId);
          }
        }
      }
    });
  }

  @Override
  public void onIceConnectionReceivingChange(boolean receiving) {
    Logging.d(TAG, "isPublisher:" + isPublisher + " IceConnectionReceiving changed to " + receiving);
  }

  @Override
  public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    Logging.d(TAG, "isPublisher:" + isPublisher + " IceGatheringState: " + newState);
  }

  @Override
  public void onIceCandidate(final IceCandidate candidate) {
    if (executor.isShutdown()) {
      Logging.w(TAG, "onIceCandidate isPublisher:" + isPublisher + " executor is already shutdown");
    }
  }

  @Override
  public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
    if (executor.isShutdown()) {
      Logging.w(TAG, "onIceCandidatesRemoved isPublisher:" + isPublisher + " executor is already shutdown");
    }
  }

  @Override
  public void onAddStream(final MediaStream stream) {
    if (executor.isShutdown()) {
      Logging.w(TAG, "onAddStream isPublisher:" + isPublisher + " executor is already shutdown");
      return;
    }
    boolean unifiedPlan = config.unifiedPlan;

  }

  @Override
  public void onRemoveStream(final MediaStream stream) {
    if (executor.isShutdown()) {
      Logging.w(TAG, "onRemoveStream isPublisher:" + isPublisher + " executor is already shutdown");
      return;
    }

  }

  /**
   * A channel opened by the remote peer gets the same message forwarding but is not stored, so
   * closeChannels does not touch it.
   */
  @Override
  public void onDataChannel(final DataChannel channel) {
    Logging.d(TAG, "isPublisher:" + isPublisher + " New Data channel " + channel.label());
    dataChannels.observeChannel(channel);
  }

  @Override
  public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
    Logging.d(TAG, "isPublisher:" + isPublisher + " testing ... add track");
  }

  /**
   * Only under Unified Plan and only for subscribers: each new transceiver's track and first
   * receive ssrc are stored by mid. When useDataChannel is off, the listener is also asked to
   * render video and gather stats. For example, a video transceiver with mid 1 and ssrc 1234 puts
   * 1234 under 1 in trackSsrcs and the track in videoTracks.
   */
  @Override
  public void onTrack(RtpTransceiver transceiver) {
    Logging.d(TAG, "isPublisher:" + isPublisher + " ... onTrack");

    if (!config.unifiedPlan) return;

    if (executor.isShutdown()) {
      Logging.w(TAG, "onTrack isPublisher:" + isPublisher + ",executor is already shutdown");
      return;
    }

    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (isClosedOrError()) {
          return;
        }

        if (isPublisher) {
          return;
        }

        Logging.d(TAG, "isPublisher:" + isPublisher + "， onTrack, mid:" +
                transceiver.getMid() + ", type:" + transceiver.getMediaType());

        com.webrtc.RtpParameters parameters = transceiver.getReceiver().getParameters();
        // No encodings means no ssrc entry for this mid.
        if (parameters.encodings.size() > 0) {
          trackSsrcs.put(transceiver.getMid(), String.valueOf(parameters.encodings.get(0).ssrc));
        }

        if (transceiver.getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO) {
          videoTracks.put(transceiver.getMid(), (VideoTrack) transceiver.getReceiver().track());

          if (config.useDataChannel) return;

          events.onRemoteRender(RtcPeerConnection.this, transceiver.getMid());
          events.onRemoteStreamStats("video", transceiver.getMid());
        } else if (transceiver.getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) {
          audioTracks.put(transceiver.getMid(), (AudioTrack) transceiver.getReceiver().track());

          if (config.useDataChannel) return;

          events.onRemoteStreamStats("audio", transceiver.getMid());
        }
      }
    });
  }


  /**
   * Returns true when the connection is gone, an error was reported, dispose ran, or
   * clientState.hasState(8) is true; a null clientState skips that last test. Each true result is
   * logged with the reason.
   */
  final boolean isClosedOrError() {
    if (peerConnection == null || hasError || destroyed) {
      Logging.d(TAG, "checkIsCloseOrError <fail>, isPublisher:" + isPublisher +
              " error:" + hasError + ",isDestroy:" + destroyed);
      return true;
    }

    if (clientState != null && clientState.hasState(8)) {
      Logging.d(TAG, "checkIsCloseOrError <fail>, isPublisher:" + isPublisher +
              ",mClientState:" + clientState.state);
      return true;
    }
    return false;
  }

  /**
   * eventsType is the poll period in milliseconds: startStatsTimer(2000, type) polls at once and
   * then every 2000 ms. Audio-level polling needs audioLevelEnabled. Calling again for the same
   * type cancels the old task and reschedules with the new period instead of adding a second one.
   * Scheduling errors, such as a period of 0 or a cancelled Timer, are logged and not thrown.
   */
  public void startStatsTimer(int eventsType, PeerStatsEvents.EventType statsType) {
    try {
      if (statsType == PeerStatsEvents.EventType.GET_AUDIO_LEVEL_EVENT
              && !config.audioLevelEnabled) {
        return;
      }

      if (!statsTimers.containsKey(statsType.ordinal())) {
        StatsTimer statTimer = new StatsTimer(statsType);
        statsTimers.put(statsType.ordinal(), statTimer);
      }
      statsTimers.get(statsType.ordinal()).schedule(eventsType);
      Logging.d(TAG, "startStatsTimer, eventsType:" + statsType);
    } catch (Exception e) {
      Logging.e(TAG, "Can not schedule statistics timer", e);
    }
  }

  /**
   * Cancels the task but keeps the map entry, so a later start reuses the StatsTimer.
   */
  public void stopStatsTimer(PeerStatsEvents.EventType statsType) {
    int statsTimerKey = statsType.ordinal();
    if (!statsTimers.containsKey(statsTimerKey)) {
      Logging.d(TAG, "stopStatsTimer not found PeerStat!");
      return;
    }

    StatsTimer statsTimer = statsTimers.get(statsTimerKey);
    if (statsTimer != null) {
      statsTimer.cancelTask();
    }
  }

  /**
   * Runs once; a second call returns null. events is cleared at once on the caller's thread, so
   * queued work stops calling the listener. The teardown is submitted to the executor, and the
   * returned Future lets the caller wait for it. Channels are disposed before the connection that
   * created them.
   */
  public Future<?> dispose() {
    Logging.d(TAG, "peerConnection dispose isPublisher:" + isPublisher);
    if (destroyed) {
      return null;
    }

    destroyed = true;

    events = null;

    return executor.submit(new Runnable() {
      @Override
      public void run() {

        if (dataChannels != null) {
          dataChannels.closeChannels();
          dataChannels = null;
        }

        if (peerConnection != null) {
          peerConnection.dispose();
          peerConnection = null;
        }

        if (scheduler != null) {
          scheduler.cancel();
          scheduler = null;
        }

        if (nativePhoenix != null) {
          nativePhoenix.destroy();
          nativePhoenix = null;
        }

        Logging.d(TAG, "peerConnection dispose end,  isPublisher:" + isPublisher);
      }
    });

  }

  /**
   * Periodic stats poll for one stats type. The TimerTask runs on the Timer thread and only queues
   * requestStats, so getStats is issued from the executor like the other connection calls.
   */
  class StatsTimer {

    private TimerTask task;
    private PeerStatsEvents.EventType statsType;

    public StatsTimer(PeerStatsEvents.EventType statsType) {
      this.statsType = statsType;
    }

    public void cancelTask() {
      if (null != task) {
        task.cancel();
      }
    }

    /**
     * delay is the period, and the first run is immediate; any earlier task is cancelled first.
     * Once dispose has removed the scheduler, the new task is never scheduled.
     */
    public void schedule(int delay) {
      if (null != task) {
        task.cancel();
      }
      task = new TimerTask() {
        @Override
        public void run() {
          if (!executor.isShutdown()) {
            executor.execute(new Runnable() {
              @Override
              public void run() {
                requestStats();
              }
            });
          }
        }
      };

      if (scheduler != null) {
        scheduler.schedule(task, 0, delay);
        Logging.d(TAG, "schedule task:" + delay + ", type:" + statsType + ", isPublisher:" + isPublisher);
      }
    }

    /**
     * Stops once the connection, executor or scheduler is gone or dispose ran. Results reach the
     * listener only if it is still set and dispose has not run. Passing null as the track asks for
     * stats of the whole connection.
     */
    private void requestStats() {
      if (peerConnection == null || executor.isShutdown()) {
        return;
      }
      if (destroyed) {
        return ;
      }
      if (peerConnection == null || scheduler == null) {
        return;
      }

      boolean succ = peerConnection.getStats(new StatsObserver() {

        @Override
        public void onComplete(StatsReport[] reports) {
          if (events != null && !destroyed) {
            events.onPeerConnectionStatsReady(reports, sessionId,
                statsType);
          }
        }
      }, null);
      if (!succ) {
        Logging.e(TAG, "getStats() returns false!");
      }
    }
  }

  public void setPublisherBitrate(final Integer minBitrateKbps, final Integer maxBitrateKbps,
                                  final Integer frameFixSize) {
    // The queued-or-not result of setBitrateInternal is dropped.
    setBitrateInternal(publisherSender, minBitrateKbps, maxBitrateKbps, frameFixSize);
  }

  public void setScreenBitrate(final Integer minBitrateKbps, final Integer maxBitrateKbps,
                               final Integer frameFixSize) {
    setBitrateInternal(screenSender, minBitrateKbps, maxBitrateKbps, frameFixSize);
  }

  /**
   * The sender is fixed at call time, so a sender assigned later is not used by this call. Returns
   * true once queued, not once applied, and false only when the executor is shut down. In the
   * task, each encoding gets the same limits converted from kbps to bps, 800 becoming 800000, and
   * null clears a limit. frameFixSize sets maxFramerate only when above 0, and a failed
   * setParameters is only logged.
   */
  private boolean setBitrateInternal(final RtpSender sender, final Integer minBitrateKbps, final Integer maxBitrateKbps, final Integer frameFixSize) {
    if (executor.isShutdown()) {
      Logging.w(TAG, "setBitrateInternal，executor is already shutdown");
      return false;
    }

    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (sender == null) {
          return;
        }
        Logging.d(TAG, "Requested max video bitrate: " + String.valueOf(maxBitrateKbps));

        RtpSender localSender = sender;
        if (localSender == null) {
          Logging.w(TAG, "Sender is not ready.");
          return;
        }

        RtpParameters parameters = localSender.getParameters();
        if (parameters.encodings.size() == 0) {
          Logging.w(TAG, "RtpParameters are not ready.");
          return;
        }

        for (RtpParameters.Encoding encoding : parameters.encodings) {
          encoding.maxBitrateBps = maxBitrateKbps == null ? null : maxBitrateKbps * 1000;
          encoding.minBitrateBps = minBitrateKbps == null ? null : minBitrateKbps * 1000;

          if (frameFixSize != null && frameFixSize > 0) {
            encoding.maxFramerate = frameFixSize;
          }
        }
        if (!localSender.setParameters(parameters)) {
          Logging.e(TAG, "RtpSender.setParameters failed.");
        }
        Logging.d(TAG, "Configured max video bitrate to: " + String.valueOf(minBitrateKbps) + " -" + String.valueOf(maxBitrateKbps));
      }
    });

    return true;
  }

  /**
   * Runs on the caller's thread and needs a non-null connection. Every sender whose track kind
   * equals kind, such as video or audio, has all its encodings switched on or off; the
   * setParameters result is not checked.
   */
  public void setRtpSenderActive(boolean active, String kind) {
    List<RtpSender> senders = peerConnection.getSenders();

    for (RtpSender sender : senders) {
      if (sender.track() != null && kind.equals(sender.track().kind())) {
        com.webrtc.RtpParameters parameters = sender.getParameters();
        for (com.webrtc.RtpParameters.Encoding encoding : parameters.encodings) {
          encoding.active = active;
        }
        sender.setParameters(parameters);
        Logging.d(TAG, "setRtpSenderActive, " + active + ", encodings:" + parameters.encodings.size() + ", type:" + kind);
      }
    }
  }

  /**
   * Queued on the executor for either role, with reports named by isPublisher; a closed or errored
   * connection is reported as a failure with code -2. Otherwise the SDP is rewritten by
   * applySdpOptions and set as remote description. The timer measures only how long that call
   * takes to return, since the result arrives later in the SdpTask hooks.
   */
  public void setPublisherRemoteSdp(SessionDescription sdp) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (isClosedOrError()) {
          LogReporter.report(isPublisher? ReportEvent.PUBLISHER_SET_REMOTE_SDP_FAILED :
              ReportEvent.SUBCRIBER_SET_REMOTE_SDP_FAILED,
              "setPublisherRemoteSdp-Executor-run", -2, "peerConnection is null. or isError=true");
          return;
        }

        final SessionDescription fixedSdp = applySdpOptions(sdp);

        LogReporter.report(isPublisher? ReportEvent.PUBLISHER_SET_REMOTE_SDP_START :
            ReportEvent.SUBCRIBER_SET_REMOTE_SDP_START, "setPublisherRemoteSdp-Executor-run",
            "PUBLISHER_SET_REMOTE_SDP_START");

        if (DEBUG_ENABLED) {
          Logging.d(TAG, "isPublisher:" + isPublisher + ",PC Set Remote Description:" + fixedSdp.description);
        }

        ElapsedTimer timer = new ElapsedTimer();
        setDescription(SdpTask.SdpAction.ACTION_SET_REMOTE, fixedSdp);
        if (DEBUG_ENABLED) {
          Logging.d(TAG, "isPublisher:" + isPublisher + ",PC Set Remote Description@" + timer.elapsedMs() + "ms");
        }

        if (DEBUG_ENABLED) {
          LogMetrics.getInstance().recordSdpInfo(sessionId, SdpHelper.summarize(fixedSdp.description));
        }

        // With useDataChannel on and muteOnStart off, a publisher's video and audio senders are
        // switched off right after the remote description is requested.
        if (config.useDataChannel && !config.muteOnStart && isPublisher) {
          setRtpSenderActive(false, "video");
          setRtpSenderActive(false, "audio");
        }


      }
    });
  }

  /**
   * Uses setDescription's one-off SdpTask rather than offerObserver, so success here does not run
   * OfferSetSuccessTask or clear sdpInProgress.
   */
  public void setLocalDescription(SessionDescription sdp) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (isClosedOrError()) {
          Logging.d(TAG, "asyncSetLocalDescription isError:" + hasError + ",isDestroy:" + destroyed);
          return;
        }

        ElapsedTimer timer = new ElapsedTimer();
        setDescription(SdpTask.SdpAction.ACTION_SET_LOCAL, sdp);
        if (DEBUG_ENABLED) {
          Logging.d(TAG, "isPublisher:" + isPublisher + ",PC Set Local Description@" + timer.elapsedMs() + "ms");
        }
      }
    });

  }

  /**
   * If the executor is shut down, the failure is reported with code -1 and nothing is queued. The
   * timer starts on the caller's thread, so the first log shows the queue wait. The SDP is set as
   * remote description unchanged, without applySdpOptions, and an answer is then requested without
   * waiting for the set result.
   */
  public void setSubscribeRemoteSdp(SessionDescription sdp, MediaConstraints answerConstraints) {
    if (executor.isShutdown()) {
      Logging.w(TAG, "setSubscribeRemoteSdp，executor is already shutdown");
      LogReporter.report(ReportEvent.SUBCRIBER_SET_REMOTE_SDP_FAILED, "setSubscribeRemoteSdp", -1,
          "executor is shutdown.");
      return;
    }

    ElapsedTimer timer = new ElapsedTimer();
    executor.execute(new Runnable() {
      @Override
      public void run() {
        Logging.d(TAG, "Remote Description Wait Execute@" + timer.elapsedMs() + "ms");
        try {
          if (isClosedOrError()) {
            return;
          }

          LogReporter.report(ReportEvent.SUBCRIBER_SET_REMOTE_SDP_START, "setSubscribeRemoteSdp-Executor-run");
          timer.elapsedMs();
          Logging.d(TAG, "isPublisher:" + isPublisher + ",PC Set Remote Description duration start");
          setDescription(SdpTask.SdpAction.ACTION_SET_REMOTE, sdp);
          LogMetrics.getInstance().recordSdpInfo(sessionId, SdpHelper.summarize(sdp.description));
          Logging.d(TAG, "isPublisher:" + isPublisher + ",PC Set Remote Description@" + timer.elapsedMs() + "ms");
          Logging.d(TAG, "isPublisher:" + isPublisher + " setRemoteSdp:" + sdp.description);

          LogReporter.report(ReportEvent.SUBSCRIBER_CREATER_ANSWER_START,
              "PeerConnectionClient-Executor-subscriberHandleRemoteJsep");
          // Checked again so no answer is created if the connection became closed or errored
          // meanwhile.
          if (isClosedOrError()) {
            return;
          }
          createAnswer(answerConstraints);
        } catch (Exception e) {
          // Any exception in these steps is logged and reported instead of propagating out of the
          // executor task.
          e.printStackTrace();
          LogReporter.report(ReportEvent.CREATE_SUBSCRIBER_PEERCONNECTION_FAILED,
              "subscriberHandleRemoteJsep-Executor-run-Exception", "-1", LogReporter.formatError(e.getMessage()));
        }
      }
    });
  }

  /**
   * Each call builds its own SdpTask. Success records subscriber set times only when
   * useDataChannel is on and timing exists, and failure goes to onSetSdpFailure with setError. A
   * closed or errored connection returns before WebRTC is called, so no hook runs. An action other
   * than SET_REMOTE or SET_LOCAL also does nothing.
   */
  private void setDescription(@SdpTask.SdpAction int action, SessionDescription sdp) {
    SdpTask task = new SdpTask(action);
    task.onSuccess = new Runnable() {
      @Override
      public void run() {
        Logging.d(TAG, isPublisher + ",setDescription succ");
        if (config.useDataChannel && !isPublisher
                && config.timing != null) {
          if (action == SdpTask.SdpAction.ACTION_SET_REMOTE) {
            config.timing.subscribeRemoteSetMs = System.currentTimeMillis();
          } else if (action == SdpTask.SdpAction.ACTION_SET_LOCAL) {
            config.timing.subscribeLocalSetMs = System.currentTimeMillis();
          }
        }
      };
    };
    task.onFailure = new Runnable() {
      @Override
      public void run() {
        onSetSdpFailure(task.setError);
        Logging.d(TAG, "onFail action:" + action + ", sdp:" + sdp.description);
      }
    };

    if (isClosedOrError()) {
      return;
    }

    if (action == SdpTask.SdpAction.ACTION_SET_REMOTE) {
      peerConnection.setRemoteDescription(task, sdp);
      Logging.d(TAG, isPublisher + ", set remote Description finish, sdp:" + sdp);
    } else if (action == SdpTask.SdpAction.ACTION_SET_LOCAL) {
      peerConnection.setLocalDescription(task, sdp);
      Logging.d(TAG, isPublisher + ", set local Description finish");
    }


  }

  public void createDataChannels() {
    dataChannels.createChannels();
  }

  /**
   * Returns false after dispose, which nulls dataChannels.
   */
  public boolean sendData(ByteBuffer buffer, boolean binary) {
    if (dataChannels != null) return dataChannels.sendData(buffer, binary);
    return false;
  }

  /**
   * The listener gets its onOpen calls before onConnection.
   */
  public void addDataChannelListener(DataChannelListener listener) {
    dataChannels.addListener(listener);
    if (listener != null) {
      listener.onConnection(this);
    }
  }

  /**
   * Builds one FeedStream per transceiver in getTransceivers order, or an empty list when there is
   * no connection. Video whose sender id equals ARDAMSv1 is labelled video_screen and its sender
   * is kept in screenSender, so setScreenBitrate only has a target after this has run. Other media
   * types get an empty description.
   */
  public ArrayList<FeedStream> getFeedStreams() {
    ArrayList<FeedStream> info = new ArrayList<>();
    if (peerConnection != null) {
      List<RtpTransceiver> transceivers = peerConnection.getTransceivers();

      for (RtpTransceiver transceiver : transceivers) {
        String mid = transceiver.getMid();
        MediaStreamTrack.MediaType trackType = transceiver.getMediaType();
        String description;
        if (trackType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) {
          description = "audio";
        } else if (trackType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO) {
          boolean isScreen = false;
          if (transceiver.getSender() != null
                  && "ARDAMSv1".equals(transceiver.getSender().id())) {
            isScreen = true;
          }

          if (isScreen) {
            description = "video_screen";
            screenSender = transceiver.getSender();
          } else {
            description = "video";
          }
        } else {
          description = "";
        }
        FeedStream feedStream = new FeedStream();
        feedStream.mid = mid;
        feedStream.description = description;
        info.add(feedStream);
      }
    }

    return info;
  }

  /**
   * Read and acted on by the next SDP success or failure handler.
   */
  public void setShareScreenState(int shareScreenState) {
    this.shareScreenState = shareScreenState;
  }

  /**
   * hasError is set on the calling thread so isClosedOrError blocks later steps at once, even when
   * the executor is shut down. The listener event is queued and sent at most once; if events is
   * null when the task runs, nothing is sent.
   */
  private void reportError(final String description) {
    Logging.e(TAG, "PeerConnection error: " + description);
    hasError = true;

    if (executor.isShutdown()) {
      Logging.w(TAG, "reportError executor is already shutdown");
      return;
    }

    executor.execute(new Runnable() {
      @Override
      public void run() {
        PeerConnectionEvents pcEvents = events;
        if (!errorReported && pcEvents != null) {
          pcEvents.onPeerConnectionError(sessionId, description);
          errorReported = true;
        }
      }
    });
  }

  /**
   * Uses the shared offerObserver, so success continues through OfferTask, SetLocalSdpTask and
   * OfferSetSuccessTask; with no connection nothing happens.
   */
  public void createDefaultOffer(MediaConstraints sdpMediaConstraints) {
    if (peerConnection != null) {
      sdpInProgress = true;
      peerConnection.createOffer(offerObserver, sdpMediaConstraints);
    }
  }

  /**
   * Only called from setSubscribeRemoteSdp; results come back to answerObserver.
   */
  private void createAnswer(MediaConstraints answerConstraints) {
    if (peerConnection != null) {
      sdpInProgress = true;
      peerConnection.createAnswer(answerObserver, answerConstraints);
    }
  }

  /**
   * Built during construction with this; SetLocalSdpTask passes the same instance to
   * setLocalDescription.
   */
  SdpTask offerObserver = new OfferTask(this, SdpTask.SdpAction.ACTION_CREATE_OFFER);

  /**
   * Applies the SDK SDP options: audio bitrate, audio bitrate mode and audio channel.
   */
  private SessionDescription applySdpOptions(SessionDescription sdp) {
    String description = sdp.description;

    SdpHelper.SdpOptions sdpOptions = new SdpHelper.SdpOptions();
    // cbrAudio is true only for the CBR mode and stereo only for RTC_AUDIO_STEREO, while the
    // bitrate is copied as configured. A new SessionDescription with the original type is
    // returned, and sdp is left as it was.
    sdpOptions.cbrAudio = config.audioBitrateMode == RtcParameterSettings.RtcAudioBitrateMode.RTC_AUDIO_BITRATE_CBR;
    sdpOptions.bitrate = config.audioBitrate;
    sdpOptions.stereo = config.audioChannel == RtcParameterSettings.RtcAudioChannel.RTC_AUDIO_STEREO;
    description = SdpHelper.rewrite(config.profile, description, sdpOptions);

    SessionDescription fixedSdp = new SessionDescription(sdp.type, description);

    return fixedSdp;
  }

  @Override
  public void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
    // These three callbacks are passed, with this wrapper, to PeerEventBridge, and nothing else is
    // done here.
    PeerEventBridge.bridgeSelectedPair(this, event);
  }

  @Override
  public void onConnectionChange(final PeerConnection.PeerConnectionState newState) {
    PeerEventBridge.bridgeConnectionChange(this, newState);
  }

  @Override
  public void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState newState) {
    PeerEventBridge.bridgeStandardizedIce(this, newState);
  }

  @Override
  public void onRenegotiationNeeded() {
  }

  private static void drainBuffer(ByteBuffer buffer) {

  }

  /**
   * Cancels each timer's task but keeps the entries and the Timer, so startStatsTimer can resume
   * polling until dispose.
   */
  public void stopAllStats() {
    Iterator<Map.Entry<Integer, StatsTimer>> iter = statsTimers.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<Integer, StatsTimer> entry = iter.next();
      StatsTimer statsTimer = entry.getValue();
      if (statsTimer != null) {
        statsTimer.cancelTask();
      }
    }
  }

  /**
   * Marks the connection errored first. Whether the failure is logged as local or remote depends
   * only on whether peerConnection.getRemoteDescription() is null.
   */
  final void onSetSdpFailure(String s) {

    reportError("setSDP error: " + s);

    if (isPublisher) {
      // Needs a non-null connection. For example, a publisher whose local offer fails before any
      // answer is set logs PUBLISHER_SET_LOCAL_SDP_FAILED. Once a remote description exists, every
      // later set failure, local ones included, logs the remote event.
      if (peerConnection.getRemoteDescription() == null) {
        LogReporter.report(ReportEvent.PUBLISHER_SET_LOCAL_SDP_FAILED, "SDPObserver-onSetFailure", -1,
            LogReporter.formatError(s));
      } else {
        LogReporter.report(ReportEvent.PUBLISHER_SET_REMOTE_SDP_FAILED, "SDPObserver-onSetFailure", -1,
            LogReporter.formatError(s));
      }
    } else {
      if (peerConnection.getRemoteDescription() == null) {
        LogReporter.report(ReportEvent.SUBCRIBER_SET_LOCAL_SDP_FAILED, "SDPObserver-onSetFailure", -1,
            LogReporter.formatError(s));
      } else {
        LogReporter.report(ReportEvent.SUBCRIBER_SET_REMOTE_SDP_FAILED, "SDPObserver-onSetFailure", -1,
            LogReporter.formatError(s));
      }
    }

    LogMetrics.getInstance().record(LogMetrics.LogErrorCode.PEERCONNECTION_CREATE_ERROR);
    // A pending share request is answered with code -3, unlike -2 for create failures;
    // shareScreenState is not reset here.
    if (events != null) {
      String msg = "setSDP error : " + s;
      if (shareScreenState == ModeConstants.MODE_FIRST) {
        events.onShareScreenStart(-3, msg);
      } else if (shareScreenState == ModeConstants.MODE_SECOND) {
        events.onShareScreenStop(-3, msg);
      }
    }
  }

}
