// Stand-in for the Baidu RTC SDK (not served by any registry): the surface a local or remote video
// stream is drawn on. This stand-in shows no video; it is a plain SurfaceView with a scaling type.
package com.baidu.rtc;

import android.content.Context;
import android.view.SurfaceView;

public class RTCVideoView extends SurfaceView {
  public enum ScalingType {
    SCALE_ASPECT_FIT,
    SCALE_ASPECT_FILL,
    SCALE_ASPECT_BALANCED
  }

  private ScalingType scalingType = ScalingType.SCALE_ASPECT_BALANCED;

  public RTCVideoView(Context context) {
    super(context);
  }

  public void setScalingType(ScalingType scalingType) {
    this.scalingType = scalingType;
  }
}
