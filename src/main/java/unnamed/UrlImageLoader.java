/*
 * Adapts java.net.URL models to a loader for UrlModel. Each URL is wrapped, and width, height and
 * options pass through unchanged. The factory gets that delegate from the registry.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

public class UrlImageLoader implements ModelLoader<URL, InputStream> {
    private final ModelLoader<UrlModel, InputStream> delegate;

    public UrlImageLoader(ModelLoader<UrlModel, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public LoadData<InputStream> buildLoadData(URL someURL, int w, int h, Options opt) {
        return delegate.buildLoadData(new UrlModel(someURL), w, h, opt);
    }

    @Override
    public boolean handles(URL url) {
        // Accepts every URL; whether it can actually be loaded is left to the delegate.
        return true;
    }

    public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(ModelLoaderRegistry registry) {
            return new UrlImageLoader(registry.build(UrlModel.class, InputStream.class));
        }
    }
}
