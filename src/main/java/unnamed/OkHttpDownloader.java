/*
 * Picasso Downloader backed by an OkHttp client. load turns Picasso's network-policy bits into an
 * OkHttp CacheControl, runs the request synchronously on the calling thread, and wraps the
 * response body's stream. A status of 300 or above closes the body and raises a ResponseException
 * that carries the code. Otherwise the caller owns the returned stream and must close it. shutdown
 * does nothing, so the client stays with whoever created it.
 */
package unnamed;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * A {@link Downloader} which uses OkHttp to download images.
 *
 * You may create your own OkHttpClient and use it with Picasso by using the constructor
 * {@link #OkHttpDownloader(OkHttpClient)}
 */
public final class OkHttpDownloader implements Downloader {
    private final Call.Factory client;

    /** Create new downloader that uses OkHttp. */
    public OkHttpDownloader(final OkHttpClient client) {
        this.client = client;
        client.cache();
    }

    @Override public Downloader.Response load(Uri uri, int networkPolicy)
        throws IOException {
        CacheControl cacheControl = null;
        // A policy of 0 adds no cache header, so the client's normal caching applies.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                // Offline-only answers from the cache alone, without a network request.
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    // Not reading the disk cache becomes no-cache, which forces a check with the
                    // server. Not writing the disk cache becomes no-store.
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }

        Request.Builder builder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        Call call = client.newCall(builder.build());
        okhttp3.Response response = call.execute();

        int responseCode = response.code();
        // For example, a 404 closes the body and throws with "404" followed by the status message.
        if (responseCode >= 300) {
            response.body().close();
            throw new Downloader.ResponseException(responseCode + " " + response.message(), networkPolicy, responseCode);
        }

        // This is true whenever a cached response took part, including a conditional request that
        // the server confirmed.
        boolean fromCache = response.cacheResponse() != null;

        ResponseBody responseBody = response.body();
        // contentLength is -1 when the length is unknown.
        return new Downloader.Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
    }

    @Override public void shutdown() {
    }
}
