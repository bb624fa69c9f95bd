/*
 * Glide-style ModelLoader for Uris whose scheme is file, android.resource or content. handles
 * filters by scheme, and buildLoadData pairs a key built from the Uri with a DataFetcher made by
 * the injected factory. Each nested factory does both jobs: its registry build creates a loader
 * that holds the factory itself, and that loader calls back into the same factory's build(Uri).
 * This gives one loader class for AssetFileDescriptor, ParcelFileDescriptor and InputStream data,
 * each read through a ContentResolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ResourceUriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * A Uri with no scheme gives null, and contains(null) on this HashSet is false, so such Uris
     * are not handled.
     */
    private static final Set<String> SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE,
                            ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));

    /**
     * Chooses which data type the loader yields and how it is opened.
     */
    private final DataFetcherFactory<Data> factory;

    public ResourceUriLoader(DataFetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
        // The key wraps only the Uri; width, height and options affect neither the key nor the
        // fetcher.
        return new LoadData<>(new ObjectKey(model), factory.build(model));
    }

    @Override
    public boolean handles(Uri model) {
        return SCHEMES.contains(model.getScheme());
    }

    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>, DataFetcherFactory<AssetFileDescriptor> {
        private final ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> build(Uri model) {
            return new AssetFileDescriptorLocalUriFetcher(resolver, model);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(ModelLoaderRegistry unused) {
            // The registry argument is ignored; the new loader uses this factory to open each Uri.
            return new ResourceUriLoader<>(this);
        }
    }

    public static class FileDescriptorFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
        private final ContentResolver resolver;

        public FileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> build(Uri model) {
            return new FileDescriptorLocalUriFetcher(resolver, model);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(ModelLoaderRegistry multiFactory) {
            return new ResourceUriLoader<>(this);
        }
    }

    /**
     * Factory for loading {@link InputStream}s from Uris.
     */
    public static class StreamFactory
            implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
        private final ContentResolver contentResolver;

        public StreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<InputStream> build(Uri model) {
            return new StreamLocalUriFetcher(contentResolver, model);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            return new ResourceUriLoader<>(this);
        }
    }

    /**
     * Creates one fetcher per Uri, which lets the single loader class serve each data type.
     */
    public interface DataFetcherFactory<Data> {
        DataFetcher<Data> build(Uri uri);
    }
}
