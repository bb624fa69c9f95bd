/*
 * Static hooks between a VideoDecoder and native code: creating a context handle returned as a
 * long, passing a frame packet in a ByteBuffer, and a readiness check.
 */
package unnamed;

import com.webrtc.CalledByNative;
import com.webrtc.VideoDecoder;

import java.nio.ByteBuffer;

public final class VideoDecoderNative {
  @CalledByNative
  public static long createNativeContext(VideoDecoder decoder) {
    return 0;
  }

  @CalledByNative
  public static void decodeFrame(VideoDecoder decoder, ByteBuffer framePacket) {
  }

  public static boolean isReady(VideoDecoder decoder) {
    return true;
  }
}
