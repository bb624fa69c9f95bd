// Stand-in for the Baidu location SDK (no registry serves it): the phone's own position. The
// phone has no positioning here, so a fix is what the server stand-in last set: on start (and
// then every scan span of 1 s or more) it asks GET <care.server>stub/phone-location, which answers
// {"latitude":..,"longitude":..,"addrStr":..,"city":..}. No answer, or one without a position,
// gives no fix. Fixes reach the listeners on the main loop, as the SDK delivers them.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LocationClient {
    private static boolean agreed;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private ScheduledExecutorService executor;

    public static void setAgreePrivacy(boolean agree) {
        agreed = agree;
    }

    public LocationClient(Context context) throws Exception {
        if (!agreed) throw new Exception("LocationClient: privacy consent not given");
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public synchronized void start() {
        if (executor != null) return;
        executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "location-client");
            t.setDaemon(true);
            return t;
        });
        if (option.scanSpan >= 1000) {
            executor.scheduleWithFixedDelay(this::locate, 0, option.scanSpan, TimeUnit.MILLISECONDS);
        } else {
            executor.execute(this::locate);
        }
    }

    public synchronized void stop() {
        if (executor != null) executor.shutdownNow();
        executor = null;
    }

    public boolean isStarted() {
        return executor != null;
    }

    private void locate() {
        final BDLocation fix = fetch();
        if (fix == null) return;
        handler.post(() -> {
            if (!isStarted()) return;
            for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(fix);
        });
    }

    private static BDLocation fetch() {
        String base = System.getProperty("care.server");
        if (base == null || base.isEmpty()) return null;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/")
                    + "stub/phone-location").openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(3000);
            if (c.getResponseCode() != 200) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            JSONObject o = new JSONObject(out.toString("UTF-8"));
            if (!o.has("latitude") || !o.has("longitude")) return null;
            return new BDLocation(o.getDouble("latitude"), o.getDouble("longitude"),
                    o.optString("addrStr", null), o.optString("city", null));
        } catch (Exception e) {
            return null;
        }
    }
}
