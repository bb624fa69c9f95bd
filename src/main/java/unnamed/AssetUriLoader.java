package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.d;

import java.io.InputStream;

/**
 * A {@link ModelLoader} for loading data for {@link android.net.Uri Uris} that point into the
 * app's assets.
 *
 * <p>{@link #handles(Uri)} will return {@code true} for URIs of the form {@code
 * file:///android_asset/ ...}.
 *
 * @param <Data> The type of data that will be loaded from the asset referenced by the given {@link
 *               android.net.Uri} ({@link InputStream}, {@link AssetFileDescriptor}, etc).
 */
public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
  private static final int ASSET_PATH_SEGMENT_INDEX = 0;
  // length of "file:///android_asset/"
  private static final int ASSET_PATH_PREFIX_LENGTH = 22;
  private final AssetManager assetManager;
  private final AssetUriLoader.AssetFetcherFactory<Data> factory;

  public AssetUriLoader(AssetManager assetManager, AssetUriLoader.AssetFetcherFactory<Data> factory) {
    this.assetManager = assetManager;
    this.factory = factory;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height,
                                                  Options options) {
    return new ModelLoader.LoadData<>(new ObjectKey(uri), factory.buildFetcher(assetManager, uri.toString().substring(ASSET_PATH_PREFIX_LENGTH)));
  }

  @Override
  public boolean handles(Uri uri) {
    // Requires the file scheme and "android_asset" as the first path segment. The isEmpty check
    // keeps get(0) from throwing on a bare path.
    return android.content.ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(
        uri.getPathSegments().get(ASSET_PATH_SEGMENT_INDEX));
  }

  /**
   * Factory interface for building fetchers that read an asset path from an {@link AssetManager}.
   *
   * @param <Data> The type of data to be obtained from the asset.
   */
  public interface AssetFetcherFactory<Data> {
    /**
     * The AssetManager passed in is the one the loader was built with.
     */
    d<Data> buildFetcher(AssetManager assetManager,
                                                     String path);
  }

  /**
   * Factory for loading {@link InputStream InputStreams} from asset Uris.
   */
  public static class AssetStreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream>,
      AssetUriLoader.AssetFetcherFactory<InputStream> {
    private final AssetManager assetManager;

    public AssetStreamLoaderFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public d<InputStream> buildFetcher(
        AssetManager assetManager, String path) {
      // Opens the asset as a stream.
      return new StreamAssetPathFetcher(assetManager, path);
    }

    @Override
    public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry registry) {
      // The factory doubles as the fetcher factory; the registry is not used.
      return new AssetUriLoader<>(assetManager, this);
    }
  }

  /**
   * Factory for loading {@link AssetFileDescriptor} from asset Uris.
   */
  public static class AssetFileDescriptorLoaderFactory implements ModelLoaderFactory<Uri,
      AssetFileDescriptor>, AssetUriLoader.AssetFetcherFactory<AssetFileDescriptor> {
    private final AssetManager assetManager;

    public AssetFileDescriptorLoaderFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public d<AssetFileDescriptor> buildFetcher(
        AssetManager assetManager, String path) {
      // Opens the asset as an AssetFileDescriptor.
      return new FileDescriptorAssetPathFetcher(assetManager, path);
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(ModelLoaderRegistry registry) {
      return new AssetUriLoader<>(assetManager, this);
    }
  }
}
