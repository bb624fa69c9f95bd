package cn.dradaria.care.net;

import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.signIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.ConnectivityManager;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** When connectivity returns, the app fetches the account's devices again, once. */
public class NetWorkStatusReceiverTest extends AppTest {

    @Test
    public void connectivityBroadcastResyncsTheDevices() {
        Host host = signIn("13900000016", "860000000000016");
        int before = server.received("related-device").size();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.pumpFor(1000);
        assertEquals(before + 1, server.received("related-device").size());
    }
}
