/*
 * Sends URL-encoded form posts with HttpURLConnection and reads the whole answer as UTF-8. post
 * turns every I/O failure into a logged empty string, while postOrThrow reports it as an
 * exception; requestTicket builds the ten ticket fields, posts them to the configured ticket URL
 * on a new thread and maps the outcome to listener calls.
 */
package unnamed;

import cn.dradaria.neopush.commons.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The push channel's HTTP side: form posts to the push server, and the ticket request, which runs
 * on its own thread and reports to its listener. Without a server address (an empty URL) nothing
 * is sent and the post answers "".
 */
public final class HttpPoster {
    /**
     * Applied to the connect and to the read separately, 15 seconds apiece.
     */
    private static final int TIMEOUT_MS = 15 * 1000;

    private HttpPoster() {
    }

    /** Posts the fields as a form and returns the answer's body, or "" when none came. */
    public static String post(String url, List<NameValuePair> values) {
        try {
            return postOrThrow(url, values);
        } catch (IOException e) {
            NubiaLog.logErrorTagged("HttpPoster", "post " + url + ": " + e.getMessage());
            return "";
        }
    }

    private static String postOrThrow(String url, List<NameValuePair> values) throws IOException {
        if (url == null || url.isEmpty()) {
            // Thrown before any encoding or connection, so no request is made.
            throw new IOException("no push server");
        }
        StringBuilder form = new StringBuilder();
        for (NameValuePair pair : values) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Pairs are joined with '&' in list order; a null value becomes empty, so ("a b",
            // null) then ("x", "1") encodes as "a+b=&x=1".
            form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            // Only 200 counts as success; any other status, 201 or 204 included, throws.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpStatusException(status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(chunk)) > 0) {
                    body.write(chunk, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every exception, including a non-200 status.
            connection.disconnect();
        }
    }

    /**
     * Asks the push server for a ticket for this app and phone; the answer's body (the ticket's
     * JSON) goes to onMessage, a failure to onError with the HTTP status or -1.
     */
    public static void requestTicket(final long time, final String sign, final String packageName,
            final String deviceId, final String manufacturer, final String model, final String imei,
            final String platform, final String romVersion, final String platformVersion,
            final ResultListener2 listener) {
        // Each call starts a new thread, so the listener is called on that thread, not on the main
        // thread.
        new Thread("NeoPushTicket") {
            @Override
            public void run() {
                List<NameValuePair> values = new ArrayList<>();
                values.add(new NameValuePair("time", String.valueOf(time)));
                values.add(new NameValuePair("sign", sign));
                values.add(new NameValuePair("package", packageName));
                values.add(new NameValuePair("device_id", deviceId));
                values.add(new NameValuePair("manufacturer", manufacturer));
                values.add(new NameValuePair("model", model));
                values.add(new NameValuePair("imei", imei));
                values.add(new NameValuePair("platform", platform));
                values.add(new NameValuePair("rom_version", romVersion));
                values.add(new NameValuePair("platform_version", platformVersion));
                try {
                    listener.onMessage(postOrThrow(BuildConfig.TICKET_URL, values));
                } catch (HttpStatusException e) {
                    listener.onError(e.status);
                } catch (IOException e) {
                    // Any other I/O failure, including an empty ticket URL, reports -1.
                    listener.onError(-1);
                } finally {
                    // Called after onMessage or onError in every case that reaches one of them.
                    listener.onComplete();
                }
            }
        }.start();
    }

    private static final class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }
}
