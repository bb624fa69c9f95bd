package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

public final class GifFrameDecoder implements ResourceDecoder<AnimatedFrameSource, Bitmap> {
  private final BitmapPool bitmapPool;

  public GifFrameDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(@NonNull AnimatedFrameSource source, @NonNull Options options) {
    // Accepts every source.
    return true;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull AnimatedFrameSource source, int width, int height,
      @NonNull Options options) {
    // Ignores the requested size and options. Each call advances the source to its next frame.
    Bitmap bitmap = source.getNextFrame();
    return BitmapResources.obtain(bitmap, bitmapPool);
  }

}
