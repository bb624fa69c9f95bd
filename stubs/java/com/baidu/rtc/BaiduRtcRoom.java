// Stand-in for the Baidu RTC SDK (not served by any registry). A plain stand-in for a call
// service: it keeps the room state the call screen sets (settings, login, displays, mute) and
// carries no media and talks to no server, so no remote peer ever joins.
package com.baidu.rtc;

import android.content.Context;

import com.baidu.rtc.model.Constants;

import java.util.HashMap;
import java.util.Map;

public class BaiduRtcRoom {
  /** Receives audio samples; the app only clears it, and the stand-in produces none. */
  public interface RtcAudioSamplesCallback {
  }

  private static boolean verbose;

  private final Context context;
  private final String appId;
  private final String token;
  private IRtcEventHandler handler;
  private RtcParameterSettings settings = RtcParameterSettings.getDefaultSettings();
  private String roomName;
  private long userId;
  private boolean loggedIn;
  private boolean micMuted;
  private boolean frontCamera = true;
  private RTCVideoView localDisplay;
  private final Map<Long, RTCVideoView> remoteDisplays = new HashMap<>();
  private String userAttribute;
  private Constants.RoomMode roomMode = Constants.RoomMode.BDRTC_ROOM_NORMAL;

  private BaiduRtcRoom(Context context, String appId, String token) {
    this.context = context;
    this.appId = appId;
    this.token = token;
  }

  public static BaiduRtcRoom initWithAppID(Context context, String appId, String token) {
    return new BaiduRtcRoom(context, appId, token);
  }

  public static String version() {
    return "stand-in";
  }

  public static void setVerbose(boolean enable) {
    verbose = enable;
  }

  public void enableStatsToServer(boolean enable, String env) {}

  public void setBaiduRtcEventHandler(IRtcEventHandler handler) {
    this.handler = handler;
  }

  public void setParamSettings(RtcParameterSettings settings,
      RtcParameterSettings.RtcParamSettingType type) {
    this.settings = settings;
  }

  public boolean loginRtcRoomWithRoomName(String roomName, long userId, String userName,
      boolean autoPublish) {
    this.roomName = roomName;
    this.userId = userId;
    this.loggedIn = true;
    return true;
  }

  public boolean logoutRtcRoom() {
    loggedIn = false;
    remoteDisplays.clear();
    return true;
  }

  public void setLocalDisplay(RTCVideoView view) {
    localDisplay = view;
  }

  public void setRemoteDisplay(RTCVideoView view, long userId) {
    remoteDisplays.put(userId, view);
  }

  public void removeRemoteDisplay(long userId) {
    remoteDisplays.remove(userId);
  }

  public void muteMicphone(boolean mute) {
    micMuted = mute;
  }

  public void switchCamera() {
    frontCamera = !frontCamera;
  }

  public boolean sendMessageToUser(String msg, long userId) {
    return loggedIn;
  }

  public void setUserAttribute(String attribute) {
    userAttribute = attribute;
  }

  public String getUserAttribute(long userId) {
    return userId == this.userId ? userAttribute : null;
  }

  public void setRoomMode(Constants.RoomMode mode) {
    roomMode = mode;
  }

  public void setDisplayEnableHardwareScaler(boolean enable) {}

  public void setRemoteAudioSamplesCallback(RtcAudioSamplesCallback callback) {}

  public void setMixedAudioSamplesCallback(RtcAudioSamplesCallback callback) {}

  public void destroy() {
    logoutRtcRoom();
    localDisplay = null;
    handler = null;
  }
}
