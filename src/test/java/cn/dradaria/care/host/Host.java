package cn.dradaria.care.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.ScanCameraManager;

/**
 * The host's part of running the app under Robolectric: it starts the launcher activity, starts the
 * activities the app asks for (keeping their stack, results and lifecycle), lets the main looper
 * run in step with real time so that answers from background threads arrive, and finds, taps,
 * types into, describes and draws what is on the screen. Used by the start command and the tests.
 */
public final class Host {
    private static final long QUIET_MS = 700;
    private static final long MAX_MS = 20000;

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity requester;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Activity requester, int requestCode) {
            this.controller = controller;
            this.requester = requester;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> outside = new ArrayList<>();

    public Host() {
        // The host has no media decoder: every sound the app plays opens as an empty one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // A service of the app's own manifest that the app binds is created and hands its onBind binder.
        System.setProperty("robolectric.bindRealServices", "true");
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
            main.idleFor(Duration.ofNanos(now - last));
            last = now;
            busy |= handleActivities();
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
                remove(i);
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
        if (type == null) {
            outside.add(intent.toUri(0));
            return;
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
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                remove(stack.size() - 1);
            }
        } else if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().getClass() == type
                        && ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || i == stack.size() - 1)) {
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

    private Entry top() {
        return stack.get(stack.size() - 1);
    }

    private void remove(int index) {
        Entry e = stack.remove(index);
        Activity a = e.controller.get();
        boolean wasTop = index == stack.size();
        if (!a.isDestroyed()) {
            e.controller.pause().stop().destroy();
        }
        if (e.requester != null && !e.requester.isDestroyed()) {
            ShadowActivity child = shadowOf(a);
            shadowOf(e.requester).callOnActivityResult(e.requestCode, child.getResultCode(), child.getResultIntent());
        }
        if (wasTop && !stack.isEmpty() && !current().isFinishing()) {
            top().controller.restart().resume();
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

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            roots.add(d.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /** A shown view whose id name or text is the given one; the dialog is searched first. */
    public View find(String idOrText) {
        for (View root : roots()) {
            View v = find(root, idOrText);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private View find(View v, String key) {
        if (!v.isShown()) {
            return null;
        }
        if (key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    public void tap(String idOrText) {
        View v = find(idOrText);
        if (v == null) {
            throw new IllegalArgumentException("nothing shown is named " + idOrText);
        }
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                // a row of a list: the list hands the tap on as its item click
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                pump();
                return;
            }
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : v).performClick();
        pump();
    }

    public void type(String id, String text) {
        View v = find(id);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException("no field is named " + id);
        }
        v.requestFocus();
        ((EditText) v).setText(text);
        pump();
    }

    public void back() {
        Dialog d = dialog();
        if (d != null) {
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
            describe(a.getWindow().getDecorView(), out, "  ");
        }
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            out.append("== dialog: ").append(d.getClass().getName()).append('\n');
            describe(d.getWindow().getDecorView(), out, "  ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("== last toast: ").append(toast).append('\n');
        }
        for (String o : outside) {
            out.append("== sent outside the app: ").append(o).append('\n');
        }
        return out.toString();
    }

    private void describe(View v, StringBuilder out, String indent) {
        if (!v.isShown()) {
            return;
        }
        String id = idName(v);
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        if (text || (id != null && (v.isClickable() || v instanceof TextView))) {
            out.append(indent).append(v.getClass().getSimpleName());
            if (id != null) {
                out.append(" [").append(id).append(']');
            }
            if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                out.append(" \"").append(t.toString().replace("\n", "\\n")).append('"');
                if (t.length() == 0 && ((TextView) v).getHint() != null) {
                    out.append(" (hint: ").append(((TextView) v).getHint()).append(')');
                }
            }
            if (v instanceof CompoundButton) {
                out.append(((CompoundButton) v).isChecked() ? " (checked)" : " (not checked)");
            }
            if (!v.isEnabled()) {
                out.append(" (disabled)");
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), out, indent);
            }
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
