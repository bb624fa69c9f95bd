package cn.dradaria.care.activities.contact;

import android.content.Intent;

import cn.dradaria.care.activities.relationship.RelationshipActivity;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.robolectric.RuntimeEnvironment;

import stubs.server.CareServer;

/**
 * A guardian who signed in and bound a new watch as its admin ("Dad"), the way the binding flow
 * does it (relation screen after the QR scan), which leaves the app with the watch as current.
 */
public final class Family {
    /**
     * The user and watch of the last signedIn(): new ones each time, as the server lives for a
     * whole test class (a user who already has a watch would land on the main screen).
     */
    public static String PHONE;
    public static String IMEI;
    private static int watches;

    private Family() {
    }

    public static Host signedIn(CareServer server) {
        IMEI = String.valueOf(860000000000100L + ++watches);
        PHONE = String.valueOf(13900000100L + watches);
        Host host = new Host();
        Login.bySmsCode(host, server, PHONE);
        host.open(new Intent(RuntimeEnvironment.getApplication(), RelationshipActivity.class)
                .putExtra("to_add_watch", true).putExtra("bind_imei", IMEI).putExtra("device_type", 0L));
        host.tap("confirm_button");
        return host;
    }
}
