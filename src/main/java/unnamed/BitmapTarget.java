/*
 * Adapts Picasso's Target callback to one abstract hook. A loaded bitmap goes straight to
 * handleBitmap, and failure and prepare-load events are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public abstract class BitmapTarget implements Target {
  
  @Override
  public void onBitmapFailed(Drawable drawable) {
  }
  
  @Override
  public void onPrepareLoad(Drawable drawable) {
  }
  
  @Override
  public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    handleBitmap(bitmap);
  }
  
  public abstract void handleBitmap(Bitmap bitmap);
}
