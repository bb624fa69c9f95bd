// Stand-in for the Baidu RTC SDK (not served by any registry): the constants the call screen uses.
package com.baidu.rtc.model;

public class Constants {
  public enum RoomMode {
    BDRTC_ROOM_NORMAL
  }

  /** One speaker's audio level, as reported by onAudioVolumeIndication. */
  public static class RtcRoomAudioLevel {
    public long uid;
    public int level;

    @Override
    public String toString() {
      return uid + ":" + level;
    }
  }
}
