package cn.dradaria.care.host;

import java.lang.reflect.Field;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.CareServer;

/**
 * Base of the app's tests: one server stand-in (with its broker) for the test class, the app
 * pointed at it, and after each test the app's singletons dropped, since Robolectric keeps static
 * state between the tests of one JVM while it gives each test a new application and new files.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static CareServer server;
    private static Thread.UncaughtExceptionHandler crashHandler;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CareServer.start(0).pointApp();
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void dropSingletons() throws Exception {
        Object mqtt = get("unnamed.MqttManager", "instance");
        if (mqtt != null) {
            mqtt.getClass().getMethod("disconnect2").invoke(mqtt);
        }
        Object db = get("com.lk.baselibrary.dao.room.MyDataBase", "dataBaseInstance");
        if (db != null) {
            db.getClass().getMethod("close").invoke(db);
        }
        for (String[] f : new String[][] {
                {"unnamed.MqttManager", "instance"},
                {"com.lk.baselibrary.dao.room.MyDataBase", "dataBaseInstance"},
                {"unnamed.PreferenceStore", "instance"},
                {"unnamed.PreferenceStore", "dataStore"},
                {"cn.dradaria.common.utils.CarePreferences", "dataStore"},
                {"unnamed.UserManager", "currentImei"},
                {"unnamed.UserManager", "videoImei"},
                {"unnamed.UserManager", "deviceMsg"},
                {"unnamed.BleManager", "instance"},
                {"unnamed.BleAutoConnector", "instance"},
                {"org.greenrobot.eventbus.EventBus", "defaultInstance"}}) {
            field(f[0], f[1]).set(null, null);
        }
        ((Stack<?>) get("unnamed.ActivityStack", "stack")).clear();
        // each test's application chains its crash handler onto the one before
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        EventBus.clearCaches();
    }

    private static Object get(String type, String name) throws Exception {
        return field(type, name).get(null);
    }

    private static Field field(String type, String name) throws Exception {
        Field f = Class.forName(type).getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
