/*
 * Turns string models into Uris and hands loading to a wrapped Uri loader of the same data type.
 * Paths with a leading slash or with no scheme become file Uris; other strings keep their parsed
 * scheme. Empty strings and Uris the wrapped loader rejects yield null. Three nested factories
 * create instances whose wrapped loader comes from the registry for InputStream,
 * ParcelFileDescriptor or AssetFileDescriptor data.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class StringUriLoader<Data> implements ModelLoader<String, Data> {
    private final ModelLoader<Uri, Data> uriLoader;

    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(String model) {
        // Every string is accepted here; rejection happens later, when buildLoadData returns null.
        return true;
    }

    @Override
    public LoadData<Data> buildLoadData(String model, int width, int height,
                                                Options options) {
        Uri uri = parseUri(model);
        // Null means no load data, for an empty string or a Uri the wrapped loader does not
        // handle.
        if(uri == null || !uriLoader.handles(uri))
            return null;
        else
            return uriLoader.buildLoadData(uri, width, height, options);
    }

    private static Uri parseUri(String model) {
        if(TextUtils.isEmpty(model)) {
            return null;
        }
        Uri uri;
        if(model.charAt(0) == '/') {
            uri = fileUri(model);
        } else {
            uri = Uri.parse(model);
            String scheme = uri.getScheme();
            if(scheme == null) {
                uri = fileUri(model);
            }
        }
        return uri;
    }

    private static Uri fileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    public static class InputStreamFactory
            implements ModelLoaderFactory<String, InputStream> {

        @Override
        public ModelLoader<String, InputStream> build(
                ModelLoaderRegistry multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }
    }

    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<String, ParcelFileDescriptor> {

        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(
                ModelLoaderRegistry multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<String, AssetFileDescriptor> {

        @Override
        public ModelLoader<String, AssetFileDescriptor> build(
                ModelLoaderRegistry multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }
}
