package cn.dradaria.care.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import com.lk.baselibrary.dao.room.MyDataBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import stubs.device.AntiLostTag;

import unnamed.UserManager;

/**
 * The start command's program (see README): runs the app from its launcher activity and lets a
 * person use it on a nubia phone on Wi-Fi (where the app takes its own push channel). After each
 * step it prints the screen; it reads one step a line from standard input (see STEPS).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Console {
    private static final String STEPS = "steps: tap ID|ID#N|TEXT, press ID|TEXT, draw ID X,Y X,Y ..., type ID TEXT, scan TEXT,"
            + " bluetooth on|off, tag near|away,"
            + " open CLASS [KEY=VALUE KEY:int|long|bool|double=VALUE KEY:watch ...], back, wait SECONDS, png FILE, screen, quit";

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        ShadowBuild.setManufacturer("nubia");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Host host = new Host();
        AntiLostTag tag = new AntiLostTag();
        host.launch();
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        System.out.print("> ");
        System.out.flush();
        while ((line = in.readLine()) != null) {
            line = line.trim();
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        host.tap(line.substring(4).trim());
                        break;
                    case "press":
                        host.press(line.substring(6).trim());
                        break;
                    case "draw":
                        String[] at = line.split("\\s+");
                        float[][] points = new float[at.length - 2][];
                        for (int i = 2; i < at.length; i++) {
                            String[] xy = at[i].split(",");
                            points[i - 2] = new float[] {Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
                        }
                        host.draw(at[1], points);
                        break;
                    case "open":
                        host.open(intent(app, line.split("\\s+")));
                        break;
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "scan":
                        host.scan(line.substring(5).trim());
                        break;
                    case "back":
                        host.back();
                        break;
                    case "bluetooth":
                        Bluetooth.turn(words[1].equals("on"));
                        host.pump();
                        break;
                    case "tag":
                        if (words[1].equals("near")) {
                            tag.near();
                        } else {
                            tag.away();
                        }
                        host.pump();
                        break;
                    case "wait":
                        host.pumpFor((long) (Double.parseDouble(words[1]) * 1000));
                        break;
                    case "png":
                        host.png(new File(words[1]));
                        System.out.println("saved " + words[1]);
                        break;
                    case "screen":
                    case "":
                        host.pump();
                        break;
                    case "quit":
                        return;
                    default:
                        System.out.println(STEPS);
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print(host.screen());
            if (ShadowProcess.wasKilled(Process.myPid())) {
                System.out.println("== the app killed its own process");
                return;
            }
            System.out.print("> ");
            System.out.flush();
        }
    }

    /**
     * The intent of "open CLASS [KEY=VALUE ...]", as the system's activity manager starts a screen:
     * CLASS is a screen of the manifest (its name or the end of it); an extra is a string, or an
     * int, long, bool or double (KEY:TYPE=VALUE), or the current watch's stored row (KEY:watch).
     */
    private static Intent intent(Application app, String[] words) throws PackageManager.NameNotFoundException {
        String cls = null;
        for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(words[1]) || a.name.endsWith("." + words[1])) {
                cls = a.name;
            }
        }
        if (cls == null) {
            throw new IllegalArgumentException("no screen of the manifest is named " + words[1]);
        }
        Intent intent = new Intent().setClassName(app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int i = 2; i < words.length; i++) {
            String[] pair = words[i].split("=", 2);
            String[] typed = pair[0].split(":", 2);
            String key = typed[0], value = pair.length > 1 ? pair[1] : "";
            switch (typed.length > 1 ? typed[1] : "") {
                case "int":
                    intent.putExtra(key, Integer.parseInt(value));
                    break;
                case "long":
                    intent.putExtra(key, Long.parseLong(value));
                    break;
                case "bool":
                    intent.putExtra(key, Boolean.parseBoolean(value));
                    break;
                case "double":
                    intent.putExtra(key, Double.parseDouble(value));
                    break;
                case "watch":
                    intent.putExtra(key, new UserManager(MyDataBase.getInstance(app)).getCurrentDevice());
                    break;
                default:
                    intent.putExtra(key, value);
            }
        }
        return intent;
    }
}
