/*
 * Glide target that, once a resource arrives and its request reports complete, sends a message to
 * a main-looper handler. That handler passes the target to the request manager's n method. The
 * target keeps no reference to the resource, and onLoadCleared does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;

public final class HandlerTarget<Z> extends SimpleTarget<Z> {
  /**
   * One handler is shared by all instances. It handles only what == 1 and returns false for any
   * other message.
   */
  private static final Handler handler =
      new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
          if (message.what == 1) {
            ((HandlerTarget<?>) message.obj).notifyRequestReady();
            return true;
          }
          return false;
        }
      });
  private final RequestManager requestManager;

  private HandlerTarget(RequestManager requestManager, int width, int height) {
    super(width, height);
    this.requestManager = requestManager;
  }

  public static <Z> HandlerTarget<Z> of(RequestManager requestManager, int width, int height) {
    return new HandlerTarget<>(requestManager, width, height);
  }

  @Override
  public void onResourceReady(@NonNull Z resource, @Nullable Matcher<? super Z> transition) {
    Request2 request = getRequest();
    if (request != null && request.isComplete()) {

      // The message carries this target, so the hand-off to the request manager runs on the main
      // thread whatever thread delivered the resource.
      handler.obtainMessage(1, this).sendToTarget();
    }
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    // Do Nothing.
  }

  void notifyRequestReady() {
    requestManager.n(this);
  }
}
