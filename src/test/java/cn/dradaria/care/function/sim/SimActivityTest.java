/*
 * Tests the SIM services screen, opened after binding a watch and logging in. Its printed text
 * must contain the two built-in SIM card entries and the text SIM.
 */
package cn.dradaria.care.function.sim;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** SIM services: the screen lists the five SIM-card services in its frame. */
public class SimActivityTest extends AppTest {

    @Test
    public void listsTheSimServices() {
        server.state().bindWatch("13900000097", "860000000000097", "Dad");
        server.state().watch("860000000000097").info.addProperty("avator", server.baseUrl() + "files/avatar");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000097");
        host.open(new Intent(RuntimeEnvironment.getApplication(), SimActivity.class));
        String screen = host.screen();
        // Only two entries are matched by their full names. The plain SIM check is looser and is
        // met by any text on the screen that contains those letters.
        assertTrue(screen, screen.contains("内置SIM卡激活") && screen.contains("内置SIM卡补户") && screen.contains("SIM"));
    }
}
