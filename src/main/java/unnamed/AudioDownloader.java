/*
 * Downloads a voice file over HTTP on a new thread, stores it in the cache directory's audio
 * folder under a name derived from the URL, and reports the local path or an error message through
 * DownloadCallback on the main looper. A non-empty file already present is reported at once, on
 * the caller's thread, without a request.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a voice message once into the cache folder "audio" and hands back the local file on
 * the main thread; a file already fetched is handed back at once.
 */
public class AudioDownloader {
    public interface DownloadCallback {
        void onSuccess(String localPath);

        void onFailure(String message);
    }

    private static final AudioDownloader INSTANCE = new AudioDownloader();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AudioDownloader getInstance() {
        return INSTANCE;
    }

    public void download(Context context, String url, DownloadCallback callback) {
        File dir = new File(context.getCacheDir(), "audio");
        // The name is the hex form of the URL's hashCode plus .amr, so one URL always maps to the
        // same file; a hash of 255, for example, gives ff.amr.
        final File target = new File(dir, Integer.toHexString(url.hashCode()) + ".amr");
        if (target.exists() && target.length() > 0) {
            callback.onSuccess(target.getPath());
            return;
        }
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                dir.mkdirs();
                // Writes go to a .part file that is renamed only after the whole body is read, so
                // an interrupted download never leaves a non-empty target that the cache check
                // above would accept.
                File part = new File(dir, target.getName() + ".part");
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                if (!part.renameTo(target)) {
                    throw new IOException("cannot keep " + target);
                }
                mainHandler.post(() -> callback.onSuccess(target.getPath()));
            } catch (IOException e) {
                mainHandler.post(() -> callback.onFailure(e.getMessage()));
            }
        }, "audio-download").start();
    }
}
