/*
 * Callback that receives the video chat activity once it is ready.
 */
package unnamed;

import cn.dradaria.care.video_call.VideoChatViewActivity;

public interface VideoChatActivityListener {
  void onActivityReady(VideoChatViewActivity activity);
}
