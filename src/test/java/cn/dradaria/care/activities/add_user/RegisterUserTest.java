/*
 * Opens the add-user screen for a watch with no users, first submits a mismatched confirmation
 * phone to check the error toast, then submits matching phones. It then checks that the server
 * created an account for the entered phone and made it both a member and the admin of the watch.
 */
package cn.dradaria.care.activities.add_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.lk.baselibrary.dao.DeviceInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** After binding a watch nobody has yet, the user registers name and phone and becomes its admin. */
public class RegisterUserTest extends AppTest {
    private static final String PHONE = "13900000031";
    private static final String IMEI = "860000000000031";

    @Test
    public void theFirstUserOfAWatchBecomesItsAdmin() {
        Host host = new Host();
        Login.bySmsCode(host, server, PHONE);
        DeviceInfo watch = new DeviceInfo();
        watch.setImei(IMEI);
        watch.setName("Lily");
        watch.setPhone("13300000009");
        // An account count of 0 sets up the watch with no users, the case this screen registers a
        // first user for.
        watch.setAccountNum(0);
        host.open(new Intent(RuntimeEnvironment.getApplication(), AddUserMsgActivity.class).putExtra("deviceinfo", watch));
        host.type("add_user_name", "Dad");
        host.type("add_user_phone", "13500000031");
        // The confirmation differs in its last digit, which must be rejected before any binding
        // happens.
        host.type("add_user_confirm_phone", "13500000032");
        host.tap("add_user_submit");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_user_phone_mismatch), ShadowToast.getTextOfLatestToast());
        host.type("add_user_confirm_phone", "13500000031");
        host.tap("add_user_submit");
        assertEquals("设备绑定成功！", ShadowToast.getTextOfLatestToast());
        // The new account belongs to the phone entered in the form, not to the phone used to log
        // in.
        String openid = server.state().accountByPhone("13500000031").get("openid").getAsString();
        assertTrue(server.state().watch(IMEI).members.containsKey(openid));
        assertEquals(openid, server.state().watch(IMEI).admin());
        // the watch's name and phone are the watch's, not the new admin's relation to it
        assertEquals("Lily 13300000009", server.state().watch(IMEI).info.get("name").getAsString() + " " + server.state().watch(IMEI).info.get("phone").getAsString());
    }
}
