/*
 * Tests the customer-service screen after logging in with a bound watch. Tapping the chat-service
 * row must start no dialer. Tapping the phone row must send an intent outside the app that carries
 * the service's tel: number.
 */
package cn.dradaria.care.function.service;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Customer service: the phone row opens the dialer with its number. */
public class ServiceActivityTest extends AppTest {

    @Test
    public void phoneServiceOpensTheDialer() {
        server.state().bindWatch("13900000096", "860000000000096", "Dad");
        server.state().watch("860000000000096").info.addProperty("avator", server.baseUrl() + "files/avatar");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000096");
        host.open(new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class));
        host.tap("QQ客服");
        // Checking before the phone row is tapped ensures that any tel: intent found afterwards
        // comes from that row alone.
        assertTrue(!host.outsideIntents().toString().contains("tel:"));
        host.tap("电话客服");
        String sent = host.outsideIntents().toString();
        assertTrue(sent, sent.contains("tel:400-000-0000"));
    }
}
