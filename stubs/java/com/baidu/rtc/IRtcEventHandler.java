// Stand-in for the Baidu RTC SDK (not served by any registry): the room event callbacks that
// VideoChatViewActivity implements. BaiduRtcRoom (stand-in) reports its room events through it.
package com.baidu.rtc;

import com.baidu.rtc.model.Constants;

import java.math.BigInteger;
import java.nio.ByteBuffer;

public abstract class IRtcEventHandler {
  public void onRoomEventUpdate(int event, long data, String msg) {}

  public void onAudioVolumeIndication(Constants.RtcRoomAudioLevel[] speakers) {}

  public void onNetworkQuality(long uid, int txQuality, int rxQuality) {}

  public void onErrorInfoUpdate(int err) {}

  public void onPeerConnectStateUpdate(boolean isDownlink, int state, String msg) {}

  public void onRoomDataMessage(ByteBuffer buffer) {}

  public void onStreamInfoUpdate(String[] stats) {}

  public void onEngineStatisticsInfo(BigInteger event, Object msg) {}
}
