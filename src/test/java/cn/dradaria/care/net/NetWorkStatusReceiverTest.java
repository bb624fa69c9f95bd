/*
 * Checks what the app does when a connectivity broadcast arrives: it asks the server again for the
 * account's related devices, and if a watch was unbound on the server while the app heard nothing,
 * it drops the watch locally and returns to the login screen. The offline state is produced by
 * disconnecting MQTT, and the unbinding is sent straight to the stub server over HTTP as another
 * phone would.
 */
package cn.dradaria.care.net;

import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;
import cn.dradaria.care.login.LoginActivity;

import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.MqttManager;

/** When connectivity returns, the app fetches the account's devices again, once. */
public class NetWorkStatusReceiverTest extends AppTest {

    @Test
    public void connectivityBroadcastResyncsTheDevices() {
        Host host = signIn("13900000016", "860000000000016");
        // Counts earlier requests, so only those caused by the broadcast are compared below.
        int before = server.received("related-device").size();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.pumpFor(1000);
        // Exactly one more request: one broadcast causes a single fetch.
        assertEquals(before + 1, server.received("related-device").size());
    }

    @Test
    public void aWatchTakenWhileOfflineIsDroppedAndTheLastOneLeadsToTheLogin() throws Exception {
        server.state().bindWatch("13900000017", "860000000000017", "Mum");
        // The second account signs in on the same watch that the first one bound, so the first is
        // the admin who can remove it.
        Host host = signIn("13900000018", "860000000000017");
        MqttManager.getInstance().disconnect2(); // offline: the phone hears nothing of what follows
        JsonObject admin = Login.onAnotherPhone(server, "13900000017");
        // The admin's DELETE on the related-device path removes the second account's link to the
        // watch on the server.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "getway/accounts/" + admin.get("openid").getAsString()
                + "/related-device?imei=860000000000017&accesstoken=" + admin.get("accesstoken").getAsString()
                + "&openid=" + server.state().accountByPhone("13900000018").get("openid").getAsString()).openConnection();
        c.setRequestMethod("DELETE");
        assertEquals(200, c.getResponseCode());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Pumps at most 50 times 100 ms, stopping once the login screen is current.
        for (int i = 0; i < 50 && !(host.current() instanceof LoginActivity); i++) host.pumpFor(100);
        assertEquals(LoginActivity.class, host.current().getClass());
        // The local device table is left empty after the last watch is dropped.
        assertTrue(MyDataBase.getInstance(MyApplication.getAppContext()).getDeviceInfoDao().getAll().isEmpty());
    }
}
