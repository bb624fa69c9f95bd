package cn.dradaria.care.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import unnamed.ScanCameraManager;

/**
 * The host's part of running the app under Robolectric: it starts the launcher activity, starts the
 * activities the app asks for (keeping their stack, results and lifecycle), lets the main looper
 * run in step with real time so that answers from background threads arrive and the app's alarms
 * go off, acts on the screen as a finger does (tap, long press, stroke, a list scrolled to a row),
 * types into, describes and draws it, and plays the phone's camera, gallery, media store and
 * default ringtone. The app's services are run by {@link Services}. Used by the start command and
 * the tests.
 */
public final class Host {
    private static final long QUIET_MS = 700;
    private static final long MAX_MS = 20000;
    /** How long a new screen takes to draw its first frame and go idle, as a phone's system sees it. */
    private static final long IDLE_MS = 100;

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity requester;
        final int requestCode;
        final long shownAt = SystemClock.uptimeMillis();

        Entry(ActivityController<? extends Activity> controller, Activity requester, int requestCode) {
            this.controller = controller;
            this.requester = requester;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> outside = new ArrayList<>();
    /** The app's last request to another app for a result, and who asked. */
    private Intent request;
    private Entry requestFrom;
    private final ContactsProvider contacts = new ContactsProvider(app);
    /** The app's notification listener once the system has bound it, and the notifications posted so far. */
    private NotificationListenerService listener;
    private Map<String, Notification> posted = new HashMap<>();
    /** The views' animations whose end the views were told, with the start time of that run. */
    private final Map<Animation, Long> ends = new WeakHashMap<>();

    public Host() {
        // The host has no media decoder: every sound the app plays opens as an empty one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        ContentProvider store = new MediaStoreProvider();
        store.attachInfo(app, media);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE,
                Uri.parse("content://media/internal/audio/media/1"));
    }

    /**
     * Robolectric's media player, except that a looping sound plays on with no event at its end:
     * Robolectric's posts the next round twice at each end, so that the main looper fills up and
     * every step waits out its limit (installed through robolectric.properties).
     */
    @Implements(MediaPlayer.class)
    public static class Sound extends ShadowMediaPlayer {
        @Override
        public void doStart() {
            super.doStart();
            if (isLooping()) {
                getHandler().removeMessages(MEDIA_EVENT);
            }
        }
    }

    /**
     * Picasso's thread pool resized when the network changes as Android's ThreadPoolExecutor lets it:
     * Picasso raises the core size past the maximum before the maximum, which the JVM's refuses
     * (installed through robolectric.properties, which instruments Picasso for it).
     */
    @Implements(className = "com.squareup.picasso.PicassoExecutorService", isInAndroidSdk = false)
    public static class PicassoPool {
        @RealObject
        private ThreadPoolExecutor pool;

        @Implementation
        protected void setThreadCount(int threadCount) {
            pool.setMaximumPoolSize(Math.max(threadCount, pool.getMaximumPoolSize()));
            pool.setCorePoolSize(threadCount);
            pool.setMaximumPoolSize(threadCount);
        }
    }

    /**
     * The phone's media store: keeps each picture put in it as a file under Pictures and a row at
     * the address it gives (volume, table, id).
     */
    private static final class MediaStoreProvider extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<>();
        private final List<Uri> addresses = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            pictures.mkdirs();
            row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
            row.put(MediaStore.MediaColumns.DATA, new File(pictures, "IMG_" + (rows.size() + 1) + ".jpg").getPath());
            rows.add(row);
            addresses.add(ContentUris.withAppendedId(uri, rows.size()));
            return addresses.get(rows.size() - 1);
        }

        /** The row at the address, or null (a whole table, or an address where nothing is stored). */
        private ContentValues row(Uri uri) {
            int i = addresses.indexOf(uri);
            return i < 0 ? null : rows.get(i);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            ContentValues row = row(uri);
            if (row == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)),
                    ParcelFileDescriptor.parseMode(mode));
        }

        /** The row at the address, or every row of the table it names, newest first. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection
                    : new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (addresses.get(i).equals(uri) || addresses.get(i).equals(ContentUris.withAppendedId(uri, i + 1))) {
                    Object[] values = new Object[cursor.getColumnCount()];
                    for (int c = 0; c < values.length; c++) {
                        values[c] = rows.get(i).get(cursor.getColumnName(c));
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            ContentValues row = row(uri);
            if (row == null) {
                return 0;
            }
            row.putAll(values);
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** The phone's contacts: each person with a name and a number, in ContactsContract's tables. */
    private static final class ContactsProvider extends ContentProvider {
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        ContactsProvider(Context context) {
            ProviderInfo info = new ProviderInfo();
            info.authority = ContactsContract.AUTHORITY;
            attachInfo(context, info);
            ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, this);
        }

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
            db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT, data1 TEXT)");
            return true;
        }

        void add(String name, String number) {
            ContentValues person = new ContentValues();
            person.put(ContactsContract.Contacts.DISPLAY_NAME, name);
            ContentValues phone = new ContentValues(person);
            phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, db.insert("contacts", null, person));
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            db.insert("phones", null, phone);
        }

        /** The people (Contacts.CONTENT_URI), or their numbers (Phone.CONTENT_URI). */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String table = uri.getPath().startsWith("/data/phones") ? "phones" : "contacts";
            return db.query(table, projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** Puts a person with that name and number into the phone's contacts. */
    public void contact(String name, String number) {
        contacts.add(name, number);
    }

    /** Starts the activity the manifest names as launcher and lets it settle. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        start(main);
        pump();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Intents the app sent to other apps (browser, share, dialer ...), oldest first. */
    public List<String> outsideIntents() {
        return outside;
    }

    /** Runs the main looper until nothing has happened for a while (or MAX_MS passed). */
    public void pump() {
        pumpFor(0);
    }

    /** Like pump(), but runs for at least the given time (timers and countdowns move on). */
    public void pumpFor(long minimumMs) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long start = System.currentTimeMillis();
        long quietSince = start;
        long last = System.nanoTime();
        while (true) {
            long now = System.nanoTime();
            boolean busy = !main.isIdle();
            ShadowSystemClock.advanceBy(Duration.ofNanos(now - last));
            last = now;
            // a bounded number of tasks a round: work the app keeps posting anew (a looping sound,
            // a service that restarts itself) cannot stop the host from answering
            for (int i = 0; i < 500 && !main.isIdle(); i++) {
                main.runOneTask();
            }
            busy |= handleActivities() | fireAlarms() | handNotifications() | endAnimations();
            long t = System.currentTimeMillis();
            if (busy) {
                quietSince = t;
            }
            if ((t - quietSince > QUIET_MS && t - start >= minimumMs) || t - start > Math.max(MAX_MS, minimumMs)) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Tells each shown view whose animation (View.startAnimation) has played out that it ended
     * (View.onAnimationEnd), as drawing its last frame does on a phone: Robolectric plays the
     * animation on the looper but tells the view nothing (SwipeRefreshLayout refreshes, and hides its
     * spinner, only then). An animation cleared before its end tells nothing, as on a phone.
     */
    private boolean endAnimations() {
        boolean ended = false;
        for (View root : roots(false)) {
            for (View v : shown(root, new ArrayList<>())) {
                List<Animation> played = shadowOf(v).getAnimations();
                Animation last = played.isEmpty() ? null : played.get(played.size() - 1);
                // an animation started again (e.g. SwipeRefreshLayout's) has a new start time
                if (last != null && last.hasEnded()
                        && !Long.valueOf(last.getStartTime()).equals(ends.put(last, last.getStartTime()))) {
                    try {
                        Method end = View.class.getDeclaredMethod("onAnimationEnd");
                        end.setAccessible(true);
                        end.invoke(v);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    ended = true;
                }
            }
        }
        return ended;
    }

    /** Sets off the alarms the app set that are due, as the system's alarm manager does. */
    private boolean fireAlarms() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        boolean fired = false;
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            boolean wallClock = a.getType() == AlarmManager.RTC || a.getType() == AlarmManager.RTC_WAKEUP;
            if (a.getTriggerAtMs() <= (wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime())
                    && alarms.getScheduledAlarms().contains(a)) {
                alarms.fireAlarm(a);
                fired = true;
            }
        }
        return fired;
    }

    /**
     * Grants the app's notification listener access, as a person does in the system's settings: the
     * system binds it, and from then on hands it each notification posted on the phone.
     */
    public void allowNotificationAccess() throws ClassNotFoundException {
        Intent bind = new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName());
        String cls = app.getPackageManager().resolveService(bind, 0).serviceInfo.name;
        bind.setClassName(app, cls);
        listener = Robolectric.buildService(Class.forName(cls).asSubclass(NotificationListenerService.class), bind).create().get();
        listener.onBind(bind);
        listener.onListenerConnected();
    }

    /** Hands the listener, once bound, each notification posted (or posted anew) since the last round. */
    private boolean handNotifications() {
        Map<String, Notification> now = new HashMap<>();
        boolean handed = false;
        for (StatusBarNotification n : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            now.put(n.getKey(), n.getNotification());
            if (listener != null && posted.get(n.getKey()) != n.getNotification()) {
                listener.onNotificationPosted(n);
                handed = true;
            }
        }
        posted = now;
        return handed;
    }

    /** Taps the notification with that title or text: its content intent is sent, and it goes if it cancels itself. */
    public void tapNotification(String text) throws PendingIntent.CanceledException {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (StatusBarNotification n : manager.getActiveNotifications()) {
            Notification note = n.getNotification();
            if (text.equals(String.valueOf(note.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    || text.equals(String.valueOf(note.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                if (note.contentIntent != null) {
                    note.contentIntent.send();
                }
                if ((note.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(n.getTag(), n.getId());
                }
                pump();
                return;
            }
        }
        throw new IllegalArgumentException("no notification shows " + text);
    }

    private boolean handleActivities() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.controller.get().isFinishing() || e.controller.get().isDestroyed()) {
                // A finished screen under a new one goes once the new one has drawn and gone idle,
                // which takes a phone some time (the app's own posts in between still run).
                if (i == stack.size() - 1 || e.controller.get().isDestroyed() || SystemClock.uptimeMillis() - top().shownAt >= IDLE_MS) {
                    remove(i);
                }
                changed = true;
            }
        }
        return changed;
    }

    /** Starts a screen as its caller would (the intent carries the caller's extras), and lets it settle. */
    public Activity open(Intent intent) {
        start(intent);
        pump();
        return current();
    }

    private void start(Intent intent) {
        String cls = null;
        if (intent.getComponent() != null) {
            cls = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && info.activityInfo != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                cls = info.activityInfo.name;
            }
        }
        Class<? extends Activity> type = null;
        try {
            if (cls != null) {
                type = Class.forName(cls).asSubclass(Activity.class);
            }
        } catch (ClassNotFoundException e) {
            type = null;
        }
        Activity requester = null;
        int requestCode = -1;
        for (int i = stack.size() - 1; i >= 0 && requester == null; i--) {
            Activity a = stack.get(i).controller.get();
            ShadowActivity.IntentForResult r = shadowOf(a).peekNextStartedActivityForResult();
            if (r != null && r.intent.filterEquals(intent)) {
                shadowOf(a).getNextStartedActivityForResult();
                requester = a;
                requestCode = r.requestCode;
            }
        }
        if (type == null) {
            outside.add(intent.toUri(0));
            // a permission request opens no other app's screen for Back to leave
            if (requester != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                request = intent;
                requestFrom = new Entry(null, requester, requestCode);
            }
            return;
        }
        int mode = launchMode(type);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // The task's screens are destroyed; none is shown again on the way.
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> c = stack.remove(stack.size() - 1).controller;
                if (!c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
            }
        } else if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0
                || mode != ActivityInfo.LAUNCH_MULTIPLE) {
            // a singleTask screen, as CLEAR_TOP, is brought back from under the screens above it
            boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                    || mode == ActivityInfo.LAUNCH_SINGLE_TASK;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().getClass() == type && (clearTop || i == stack.size() - 1)) {
                    while (stack.size() > i + 1) {
                        remove(stack.size() - 1);
                    }
                    stack.get(i).controller.newIntent(intent).resume();
                    return;
                }
            }
        }
        Activity below = current();
        if (below != null && !below.isFinishing()) {
            top().controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(new Entry(controller, requester, requestCode));
        controller.setup();
        if (below != null && !below.isFinishing()) {
            stack.get(stack.size() - 2).controller.stop();
        }
    }

    /** The launch mode that the manifest gives the screen. */
    private int launchMode(Class<? extends Activity> type) {
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    private Entry top() {
        return stack.get(stack.size() - 1);
    }

    /**
     * Closes the screen as Android does: one left from the top is paused, the one below it is
     * started again, gets the result it asked for and is resumed, and then the one left is stopped
     * and destroyed.
     */
    private void remove(int index) {
        Entry e = stack.remove(index);
        Activity a = e.controller.get();
        boolean back = index == stack.size() && !stack.isEmpty() && !current().isFinishing();
        if (!a.isDestroyed()) {
            e.controller.pause();
        }
        if (back) {
            top().controller.restart();
        }
        if (e.requester != null && !e.requester.isDestroyed()) {
            ShadowActivity child = shadowOf(a);
            shadowOf(e.requester).callOnActivityResult(e.requestCode, child.getResultCode(), child.getResultIntent());
        }
        if (back) {
            top().controller.resume();
        }
        if (!a.isDestroyed()) {
            e.controller.stop().destroy();
        }
    }

    /** The dialog in front, if one shows. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !hidden(shown.get(i).getContext())) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** A dialog goes with its activity's window, as on a device: gone once it closes, hidden under another. */
    private boolean hidden(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity && (c != current() || ((Activity) c).isFinishing() || ((Activity) c).isDestroyed());
    }

    /** The popup windows (menus, drop-downs) shown over the current screen, the top one first. */
    private List<View> popups() {
        List<View> popups = new ArrayList<>();
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (w.getClass().getName().startsWith(PopupWindow.class.getName()) && w.isShown() && !hidden(w.getContext())) {
                popups.add(0, w);
            }
        }
        return popups;
    }

    /** The windows shown, the top one first; for a finger, none under a shown dialog (it takes the taps). */
    private List<View> roots(boolean finger) {
        List<View> roots = popups();
        Dialog d = dialog();
        boolean covered = d != null && d.getWindow() != null;
        if (covered) {
            roots.add(d.getWindow().getDecorView());
        }
        if (current() != null && !(finger && covered)) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * A shown view whose id name or text is the given one (of those with the text, one that takes
     * taps: a dialog's button before its title), or that holds a link (ClickableSpan) with that
     * text; ID#N is the Nth shown view that has the id. A popup, then the dialog, is searched first.
     */
    public View find(String key) {
        return find(key, false);
    }

    /** As {@link #find(String)}; for a finger, nothing under a shown dialog. */
    private View find(String key, boolean finger) {
        for (View root : roots(finger)) {
            List<View> views = shown(root, new ArrayList<>());
            Map<View, String> names = names(views);
            View byText = null;
            for (View v : views) {
                if (key.equals(idName(v)) || key.equals(names.get(v)) || link(v, key) != null) {
                    return v;
                }
                if (v instanceof TextView && key.contentEquals(((TextView) v).getText())
                        && (byText == null || (!byText.isClickable() && v.isClickable()))) {
                    byText = v;
                }
            }
            if (byText != null) {
                return byText;
            }
        }
        return null;
    }

    /** The shown views under v, parents before their children. */
    private static List<View> shown(View v, List<View> out) {
        if (v.isShown()) {
            out.add(v);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    shown(((ViewGroup) v).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    /** The names views go by: the id name, with #N (from 1) where several of them share it. */
    private Map<View, String> names(List<View> views) {
        Map<Integer, Integer> count = new HashMap<>();
        Map<Integer, Integer> seen = new HashMap<>();
        Map<View, String> names = new HashMap<>();
        for (View v : views) {
            count.merge(v.getId(), 1, Integer::sum);
        }
        for (View v : views) {
            String id = idName(v);
            if (id != null) {
                names.put(v, count.get(v.getId()) > 1 ? id + "#" + seen.merge(v.getId(), 1, Integer::sum) : id);
            }
        }
        return names;
    }

    /** The link with that text in a text that takes taps on its links, or null. */
    private static ClickableSpan link(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getMovementMethod() instanceof LinkMovementMethod
                && ((TextView) v).getText() instanceof Spanned) {
            Spanned s = (Spanned) ((TextView) v).getText();
            for (ClickableSpan c : s.getSpans(0, s.length(), ClickableSpan.class)) {
                if (text == null || text.contentEquals(s.subSequence(s.getSpanStart(c), s.getSpanEnd(c)))) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Finds the view as a finger reaches it: lists are scrolled until it shows, then it is brought on
     * screen. When it is not found, the lists go back to where they were.
     */
    private View reach(String key) {
        View v = find(key, true);
        Map<View, Runnable> places = new HashMap<>();
        for (int direction : new int[] {1, -1}) {
            for (int i = 0; v == null && i < 100 && scroll(direction, places); i++) {
                v = find(key, true);
            }
        }
        if (v == null) {
            places.values().forEach(Runnable::run);
            pump();
            throw new IllegalArgumentException("nothing shown" + (dialog() != null ? " in the dialog" : "") + " is named " + key);
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return v;
    }

    /**
     * Scrolls every shown list (no picker's wheel, no other scrolling view) that can go that way (1
     * down, -1 up) by half its height, keeping in places how to put each back; false when none can.
     */
    private boolean scroll(int direction, Map<View, Runnable> places) {
        boolean moved = false;
        for (View root : roots(true)) {
            for (View v : shown(root, new ArrayList<>())) {
                if ((v instanceof AbsListView || v instanceof RecyclerView) && v.canScrollVertically(direction)) {
                    places.computeIfAbsent(v, Host::place);
                    int dy = direction * Math.max(1, v.getHeight() / 2);
                    if (v instanceof AbsListView) {
                        ((AbsListView) v).scrollListBy(dy);
                    } else {
                        v.scrollBy(0, dy);
                    }
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** How to put the list back where it shows now. */
    private static Runnable place(View list) {
        if (list instanceof RecyclerView) {
            RecyclerView.LayoutManager layout = ((RecyclerView) list).getLayoutManager();
            Parcelable state = layout.onSaveInstanceState();
            return () -> layout.onRestoreInstanceState(state);
        }
        AbsListView rows = (AbsListView) list;
        int position = rows.getFirstVisiblePosition();
        int top = rows.getChildCount() == 0 ? 0 : rows.getChildAt(0).getTop() - rows.getListPaddingTop();
        return () -> rows.setSelectionFromTop(position, top);
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Taps as a finger does: on a link inside a text, on the list row or the nearest view that takes
     * clicks, else on what takes touches under the view's middle; a disabled view takes the tap and
     * does nothing.
     */
    public void tap(String key) {
        View v = reach(key);
        ClickableSpan link = link(v, key);
        if (link != null && !key.contentEquals(((TextView) v).getText())) {
            if (v.isEnabled()) {
                link.onClick(v);
            }
            pump();
            return;
        }
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                // a row of a list: the list hands the tap on as its item click
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                if (list.isEnabled()) {
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                }
                pump();
                return;
            }
            target = (View) target.getParent();
        }
        if (!target.isClickable()) {
            tapMiddle(v);
        } else if (target.isEnabled()) {
            target.performClick();
        }
        pump();
    }

    /**
     * A finger's tap on the middle of the view, through its window: the view under that point that
     * takes touches gets it (e.g. a row's value area drawn over it or inside it).
     */
    private static void tapMiddle(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(v.getRootView(), down, MotionEvent.ACTION_DOWN, x, y);
        touch(v.getRootView(), down, MotionEvent.ACTION_UP, x, y);
    }

    /** A long press on the view, or on the nearest view around it that takes long presses. */
    public void press(String key) {
        View target = reach(key);
        while (!target.isLongClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (target.isLongClickable() && target.isEnabled()) {
            target.performLongClick();
        }
        pump();
    }

    /** A finger stroke on the view through the given points (x, y in the view's own pixels). */
    public void draw(String key, float[][] points) {
        View v = reach(key);
        long down = SystemClock.uptimeMillis();
        touch(v, down, MotionEvent.ACTION_DOWN, points[0][0], points[0][1]);
        for (int leg = 1; leg < points.length; leg++) {
            float[] a = points[leg - 1], b = points[leg];
            for (int i = 1; i <= 5; i++) {
                touch(v, down, MotionEvent.ACTION_MOVE, a[0] + (b[0] - a[0]) * i / 5, a[1] + (b[1] - a[1]) * i / 5);
            }
        }
        float[] end = points[points.length - 1];
        touch(v, down, MotionEvent.ACTION_UP, end[0], end[1]);
        pump();
    }

    private static void touch(View v, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Types the text into the field (a disabled one takes none); a number wheel's field commits it
     * as the keyboard's Done does.
     */
    public void type(String id, String text) {
        View v = reach(id);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException("no field is named " + id);
        }
        if (v.isEnabled()) {
            v.requestFocus();
            ((EditText) v).setText(text);
            if (v.getParent() instanceof NumberPicker) {
                ((EditText) v).onEditorAction(EditorInfo.IME_ACTION_DONE);
            }
        }
        pump();
    }

    /** The back key: it leaves the other app that a screen asked for a result, which then gets none. */
    public void back() {
        Dialog d = dialog();
        List<View> popups = popups();
        if (request != null && !requestFrom.requester.isDestroyed()) {
            answer(Activity.RESULT_CANCELED, null);
        } else if (!popups.isEmpty()) {
            popups.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            popups.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (d != null) {
            d.onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        pump();
    }

    /** What a person sees: the activity, the shown views with ids or texts, the dialog, the last toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = current();
        out.append("== screen: ").append(a == null ? "(none: the app has no activity)" : a.getClass().getName()).append('\n');
        if (a != null) {
            describe(a.getWindow().getDecorView(), out);
        }
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            out.append("== dialog: ").append(d.getClass().getName()).append('\n');
            describe(d.getWindow().getDecorView(), out);
        }
        for (View popup : popups()) {
            out.append("== popup\n");
            describe(popup, out);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("== last toast: ").append(toast).append('\n');
        }
        for (String o : outside) {
            out.append("== sent outside the app: ").append(o).append('\n');
        }
        if (request != null) {
            out.append("== waiting for the other app's result: ").append(request.getAction()).append('\n');
        }
        for (StatusBarNotification n : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Bundle extras = n.getNotification().extras;
            out.append("== notification: \"").append(extras.getCharSequence(Notification.EXTRA_TITLE, ""))
                    .append("\" \"").append(extras.getCharSequence(Notification.EXTRA_TEXT, "")).append("\"\n");
        }
        return out.toString();
    }

    private void describe(View root, StringBuilder out) {
        List<View> views = shown(root, new ArrayList<>());
        Map<View, String> names = names(views);
        for (View v : views) {
            String id = names.get(v);
            boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
            boolean more = v instanceof ViewGroup && (v.canScrollVertically(1) || v.canScrollVertically(-1));
            if (!text && !more && (id == null || !(v.isClickable() || v instanceof TextView))) {
                continue;
            }
            out.append("  ").append(v.getClass().getSimpleName());
            if (id != null) {
                out.append(" [").append(id).append(']');
            }
            if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                out.append(" \"").append(t.toString().replace("\n", "\\n")).append('"');
                if (t.length() == 0 && ((TextView) v).getHint() != null) {
                    out.append(" (hint: ").append(((TextView) v).getHint()).append(')');
                }
                if (link(v, null) != null) {
                    Spanned s = (Spanned) t;
                    out.append(" (links:");
                    for (ClickableSpan c : s.getSpans(0, s.length(), ClickableSpan.class)) {
                        out.append(" \"").append(s.subSequence(s.getSpanStart(c), s.getSpanEnd(c))).append('"');
                    }
                    out.append(')');
                }
            }
            if (v instanceof CompoundButton) {
                out.append(((CompoundButton) v).isChecked() ? " (checked)" : " (not checked)");
            }
            if (!v.isEnabled()) {
                out.append(" (disabled)");
            }
            if (more) {
                out.append(v.canScrollVertically(-1) ? " (more above)" : "").append(v.canScrollVertically(1) ? " (more below)" : "");
            }
            out.append('\n');
        }
    }

    /** Holds a QR code with the given text before the camera of the screen that scans. */
    public void scan(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ScanCameraManager.getCurrent().offerFrame(frame);
        pump();
    }

    /**
     * Answers the app's last request to another app for a picture (ACTION_IMAGE_CAPTURE, ACTION_PICK,
     * ACTION_GET_CONTENT) with the picture in the file, as the phone's camera does (it writes the
     * picture where the app asked, or else hands back a small copy in the result, here of at most
     * 50 K pixels) or its gallery (it hands back the picture's address in the media
     * store).
     */
    public void picture(File file) throws IOException {
        if (request == null || !List.of(MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT)
                .contains(request.getAction())) {
            throw new IllegalStateException("the app asks no other app for a picture");
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        ContentResolver resolver = app.getContentResolver();
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction()) && output == null) {
            Bitmap taken = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            double scale = Math.min(1, Math.sqrt(50 * 1024.0 / (taken.getWidth() * taken.getHeight())));
            result.putExtra("data", Bitmap.createScaledBitmap(taken, (int) (taken.getWidth() * scale), (int) (taken.getHeight() * scale), true));
        } else {
            if (output == null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                output = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                result.setData(output);
            }
            try (OutputStream out = resolver.openOutputStream(output)) {
                out.write(bytes);
            }
        }
        answer(Activity.RESULT_OK, result);
        pump();
    }

    /**
     * Answers the app's last request for a file (ACTION_GET_CONTENT) as the system's file picker does
     * when a person picks the document at that address.
     */
    public void document(Uri uri) {
        if (request == null || !Intent.ACTION_GET_CONTENT.equals(request.getAction())) {
            throw new IllegalStateException("the app asks no other app for a file");
        }
        answer(Activity.RESULT_OK, new Intent().setData(uri));
        pump();
    }

    /**
     * Answers the app's last request for a ringtone (RingtoneManager.ACTION_RINGTONE_PICKER) as the
     * system's picker does when a person picks the phone's ringtone of the type asked for.
     */
    public void ringtone() {
        if (request == null || !RingtoneManager.ACTION_RINGTONE_PICKER.equals(request.getAction())) {
            throw new IllegalStateException("the app asks for no ringtone");
        }
        Uri picked = RingtoneManager.getActualDefaultRingtoneUri(app,
                request.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE));
        answer(Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        pump();
    }

    /** The other app that the screen asked for a result closes with this one. */
    private void answer(int resultCode, Intent data) {
        request = null;
        shadowOf(requestFrom.requester).callOnActivityResult(requestFrom.requestCode, resultCode, data);
    }

    /** Draws the activity and the dialog over it into a PNG file. */
    public void png(File file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            View dv = d.getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
