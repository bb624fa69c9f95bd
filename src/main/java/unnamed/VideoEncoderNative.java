/*
 * Static answers for native code asking about encoder capabilities. Each method ignores the
 * encoder passed in and returns a constant: no flags, no bitrate limits, hardware fallback not
 * disabled, and temporal layers supported.
 */
package unnamed;

import com.webrtc.CalledByNative;
import com.webrtc.VideoEncoder;

public final class VideoEncoderNative {
  @CalledByNative
  public static long getSupportedFlags(VideoEncoder videoEncoder)
  {
    return 0;
  }

  @CalledByNative
  public static VideoEncoder.ResolutionBitrateLimits[] getResolutionBitrateLimits(VideoEncoder videoEncoder)
  {
    return new VideoEncoder.ResolutionBitrateLimits[0];
  }

  @CalledByNative
  public static boolean isHardwareFallbackDisabled(VideoEncoder videoEncoder)
  {
    return false;
  }

  @CalledByNative
  public static boolean supportsTemporalLayers(VideoEncoder videoEncoder)
  {
    return true;
  }

}
