package cn.dradaria.care.host;

import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowService;

/**
 * The system's part for the services of the app's manifest (installed through
 * robolectric.properties): one instance of each, created when it is first started or bound, handed
 * each start (onStartCommand) and bind (onBind), destroyed once it is stopped (stopService, or
 * stopSelf naming its latest start, see {@link Self}) and nothing is bound to it. As on a device,
 * these calls come on the main looper after the app's call returns. Robolectric still records each
 * intent that starts or stops one, and binds those of other packages.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class Services extends ShadowContextImpl {
    private static final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    private static final Map<String, IBinder> binders = new HashMap<>();
    private static final Set<String> started = new HashSet<>();
    private static final Map<ServiceConnection, String> bound = new ConcurrentHashMap<>();
    /** The id of each service's latest start, given when the app asks for it, as the system does. */
    private static final Map<String, Integer> latest = new ConcurrentHashMap<>();
    private static final AtomicInteger startId = new AtomicInteger();
    private static Application app;

    /** The class of the app's own service that the intent names, or null. */
    private static String own(Intent intent) {
        if (app != RuntimeEnvironment.getApplication()) {
            // a new test's application: the last one's services went with it
            app = RuntimeEnvironment.getApplication();
            running.clear();
            binders.clear();
            started.clear();
            bound.clear();
            latest.clear();
        }
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        return info != null && info.serviceInfo != null && app.getPackageName().equals(info.serviceInfo.packageName)
                ? info.serviceInfo.name : null;
    }

    private static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static ServiceController<? extends Service> service(String cls, Intent intent) {
        ServiceController<? extends Service> c = running.get(cls);
        if (c == null) {
            try {
                // onCreate and onStartCommand are called as the system does: the controller's create() and
                // startCommand() idle the main looper, which would run the starts queued behind this one first
                c = Robolectric.buildService(Class.forName(cls).asSubclass(Service.class), intent);
                c.get().onCreate();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            running.put(cls, c);
        }
        return c;
    }

    /** The service is no longer started: it is destroyed unless something is bound to it. */
    private static void stop(String cls) {
        started.remove(cls);
        settle(cls);
    }

    /** Destroys the service once it is neither started nor bound. */
    private static void settle(String cls) {
        ServiceController<? extends Service> c = running.get(cls);
        if (c != null && !started.contains(cls) && !bound.containsValue(cls)) {
            running.remove(cls);
            binders.remove(cls);
            c.destroy();
        }
    }

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        ComponentName name = super.startService(intent);
        String cls = own(intent);
        if (cls != null) {
            Intent copy = new Intent(intent);
            int id = startId.incrementAndGet();
            latest.put(cls, id);
            later(() -> {
                started.add(cls);
                service(cls, copy).get().onStartCommand(copy, 0, id);
            });
        }
        return name;
    }

    @Implementation
    @Override
    protected boolean stopService(Intent intent) {
        boolean was = super.stopService(intent);
        String cls = own(intent);
        if (cls != null) {
            later(() -> stop(cls));
        }
        return was;
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        String cls = own(intent);
        if (cls == null) {
            return super.bindService(intent, connection, flags);
        }
        bound.put(connection, cls);
        Intent copy = new Intent(intent);
        later(() -> {
            if (cls.equals(bound.get(connection)) && (running.containsKey(cls) || (flags & Context.BIND_AUTO_CREATE) != 0)) {
                Service s = service(cls, copy).get();
                IBinder binder = binders.computeIfAbsent(cls, k -> s.onBind(copy));
                connection.onServiceConnected(new ComponentName(s, cls), binder);
            }
        });
        return true;
    }

    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
        String cls = bound.remove(connection);
        if (cls == null) {
            super.unbindService(connection);
        } else {
            later(() -> settle(cls));
        }
    }

    /**
     * A service's stopSelf as the system takes it: the running service stops (then, on the main
     * looper) only when the id is that of its latest start, or none is given; Robolectric still
     * records the call.
     */
    @Implements(Service.class)
    public static class Self extends ShadowService {
        @RealObject
        private Service service;

        @Implementation
        @Override
        protected void stopSelf() {
            super.stopSelf();
            stopAt(-1);
        }

        @Implementation
        @Override
        protected void stopSelf(int id) {
            super.stopSelf(id);
            stopAt(id);
        }

        @Implementation
        @Override
        protected boolean stopSelfResult(int id) {
            super.stopSelfResult(id);
            return stopAt(id);
        }

        private boolean stopAt(int id) {
            String cls = service.getClass().getName();
            boolean last = id < 0 || Integer.valueOf(id).equals(latest.get(cls));
            if (last) {
                later(() -> {
                    if (running.containsKey(cls) && running.get(cls).get() == service) {
                        stop(cls);
                    }
                });
            }
            return last;
        }
    }

    /**
     * The phone's notifications as the app's NotificationManager reaches them: its cancel and
     * cancelAll leave the notification of a service still in the foreground (it goes when the service
     * leaves the foreground or is destroyed), and those posted for other packages.
     */
    @Implements(NotificationManager.class)
    public static class Notifications extends ShadowNotificationManager {
        /** Notifications posted for other packages (e.g. the push service's, by the start command's notify step). */
        static final Set<Notification> others = Collections.newSetFromMap(new WeakHashMap<>());

        @Implementation
        @Override
        protected void cancel(String tag, int id) {
            if (!others.contains(getNotification(tag, id)) && !foreground(tag, id)) {
                super.cancel(tag, id);
            }
        }

        @Implementation
        @Override
        protected void cancelAll() {
            for (StatusBarNotification n : getActiveNotifications()) {
                cancel(n.getTag(), n.getId());
            }
        }

        /** Whether a running service is in the foreground with the notification of that tag and id. */
        private static boolean foreground(String tag, int id) {
            for (ServiceController<? extends Service> c : running.values()) {
                ShadowService s = Shadow.extract(c.get());
                if (tag == null && s.getLastForegroundNotification() != null && s.getLastForegroundNotificationId() == id
                        && !s.isForegroundStopped()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * {@link Self} for IntentService, in place of Robolectric's own shadow of it (which only recorded
     * setIntentRedelivery; that now runs as on a phone).
     */
    @Implements(IntentService.class)
    public static class Worker extends Self {
    }
}
