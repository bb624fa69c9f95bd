// Stand-in for the Baidu RTC SDK (not served by any registry). A plain stand-in for a call
// service: it keeps the room state the call screen sets (settings, login, displays, mute) and
// carries no media. Its room service is the server stand-in: on login it asks
// GET <care.server>stub/rtc-room/ROOM who is in the room ({"members":[{"uid":..,"name":..}]}) and
// reports each other member to the event handler as the SDK does, on its own thread: the user
// joined (300) and their stream came (104), both with the uid as data and the name as msg. It asks
// again while it is in the room, so that one who joins later is reported when they come.
package com.baidu.rtc;

import android.content.Context;

import com.baidu.rtc.model.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class BaiduRtcRoom {
  /** Receives audio samples; the app only clears it, and the stand-in produces none. */
  public interface RtcAudioSamplesCallback {
  }

  private static boolean verbose;

  private final Context context;
  private final String appId;
  private final String token;
  private volatile IRtcEventHandler handler;
  private RtcParameterSettings settings = RtcParameterSettings.getDefaultSettings();
  private String roomName;
  private long userId;
  private volatile boolean loggedIn;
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
    new Thread(this::reportMembers, "rtc-room").start();
    return true;
  }

  private void reportMembers() {
    String base = System.getProperty("care.server", "");
    String room = roomName;
    Set<Long> reported = new HashSet<>();
    // each member is reported once, also one who joins later (the watch answering the call)
    while (loggedIn && Objects.equals(room, roomName)) {
      try {
        HttpURLConnection c = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/")
            + "stub/rtc-room/" + URLEncoder.encode(room, "UTF-8")).openConnection();
        c.setConnectTimeout(3000);
        c.setReadTimeout(3000);
        JSONArray members;
        try (InputStream in = c.getInputStream()) {
          members = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("members");
        }
        for (int i = 0; i < members.length(); i++) {
          long uid = members.getJSONObject(i).getLong("uid");
          String name = members.getJSONObject(i).optString("name");
          IRtcEventHandler h = handler;
          if (h == null || !loggedIn || uid == userId || !reported.add(uid)) continue;
          h.onRoomEventUpdate(300, uid, name);
          h.onRoomEventUpdate(104, uid, name);
        }
        Thread.sleep(500);
      } catch (Exception e) {
        // No room service to ask: nobody else is reported.
        return;
      }
    }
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
