package cn.dradaria.care.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

/**
 * The start command's program (see README): runs the app from its launcher activity and lets a
 * person use it. After each step it prints the screen; it reads one step a line from standard input:
 * tap ID|TEXT, type ID TEXT, scan TEXT, back, wait SECONDS, png FILE, screen, quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Console {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        Host host = new Host();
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
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "scan":
                        host.scan(line.substring(5).trim());
                        break;
                    case "back":
                        host.back();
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
                        System.out.println("steps: tap ID|TEXT, type ID TEXT, scan TEXT, back, wait SECONDS, png FILE, screen, quit");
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
}
