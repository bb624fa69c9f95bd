// Stand-in for the Baidu RTC SDK (not served by any registry): the media settings a room is
// joined with (only the members the app and the in-tree SDK files use).
package com.baidu.rtc;

public class RtcParameterSettings {
  public enum RtcSignalChannelMode {
    RTC_SIGNAL_CHANNEL_MODE_WEBSOCKET,
    RTC_SIGNAL_CHANNEL_MODE_QUIC
  }

  public enum RtcParamSettingType {
    RTC_PARAM_SETTINGS_ALL,
    RTC_VIDEO_PARAM_SETTINGS_CODECTYPE,
    RTC_AUDIO_PARAM_SETTINGS_CODECTYPE
  }

  public enum RtcAudioBitrateMode {
    RTC_AUDIO_BITRATE_CBR,
    RTC_AUDIO_BITRATE_VBR
  }

  public enum RtcAudioChannel {
    RTC_AUDIO_MONO,
    RTC_AUDIO_STEREO
  }

  public String VideoCodec = "h264";
  public String AudioCodec = "opus";
  public RtcSignalChannelMode signalChannelMode = RtcSignalChannelMode.RTC_SIGNAL_CHANNEL_MODE_WEBSOCKET;
  public boolean EnableFixedResolution;
  public boolean enablePruneSignal = true;
  public int VideoFps = 15;
  public boolean enableAutoReconnect;
  public int videoGopSize = 30;
  public int PreviewWidth = 640;
  public int PreviewHeight = 480;
  public int VideoWidth = 640;
  public int VideoHeight = 480;
  public int VideoMinkbps = 200;
  public int VideoMaxkbps = 1000;
  public int MaxNeteqDelay;
  public RtcAudioBitrateMode audioBitrateMode = RtcAudioBitrateMode.RTC_AUDIO_BITRATE_VBR;
  public RtcAudioChannel audioChannel = RtcAudioChannel.RTC_AUDIO_MONO;

  public static RtcParameterSettings getDefaultSettings() {
    return new RtcParameterSettings();
  }
}
