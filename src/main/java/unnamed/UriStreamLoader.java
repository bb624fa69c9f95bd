/*
 * Loader from a Uri to an InputStream. b returns a jv0.a pairing an f11 built from the Uri with
 * the result of jz1.f. The nested UriStreamFactory creates loaders with the context it was given.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * Opens an {@link java.io.InputStream} for a supported {@link android.net.Uri}
 * when the requested size is accepted.
 */
public class UriStreamLoader  implements jv0<Uri, InputStream> {

    private final Context appContext;

    public UriStreamLoader(Context context) {
        // Only the application context is kept, not the context the caller passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public jv0.a<InputStream> b(Uri uri, int width, int height, s31 options) {
        // Returns null instead of a jv0.a when ot0.d rejects the width and height.
        if(!ot0.d(width, height)){
            return null;
        }
        return new jv0.a<InputStream>(new f11(uri), jz1.f(appContext, uri));
    }

    @Override
    public boolean a(Uri model) {
        return ot0.a(model);
    }

    public static class UriStreamFactory implements kv0<Uri, InputStream> {
        private final Context appContext;

        public UriStreamFactory(Context appContext) {
            this.appContext = appContext;
        }

        @Override
        public jv0<Uri, InputStream> b(jy0 multiFactory) {
            return new UriStreamLoader(this.appContext);
        }
    }


}
