package cn.dradaria.care.login;

import static org.junit.Assert.assertEquals;

import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;

/** Logging in with an SMS code leads to the main screen with a watch, to binding without one. */
public class LoginTest extends AppTest {

    @Test
    public void smsCodeLoginWithAWatchOpensTheMainScreen() {
        server.state().bindWatch("13900000001", "860000000000001", "Dad");
        Host host = new Host();
        assertEquals(MainActivity.class, Login.bySmsCode(host, server, "13900000001").getClass());
    }

    @Test
    public void smsCodeLoginWithoutAWatchOpensTheBindingStart() {
        Host host = new Host();
        assertEquals(BankMainActivity.class, Login.bySmsCode(host, server, "13900000002").getClass());
    }
}
