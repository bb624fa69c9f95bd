/*
 * Tests the password change screen end to end. changePage sets the account's password on the
 * server, logs in by SMS code and opens the change screen, and submit fills the three fields and
 * taps the button. A successful change lands on the login screen, where the new password must log
 * in. A too-short new password or a wrong old one keeps the change screen open.
 */
package cn.dradaria.care.function.changepassword;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;
import cn.dradaria.care.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Changing the password with the old one: the new one logs in, a wrong old one is refused. */
public class ChangePasswordTest extends AppTest {

    /**
     * The server-side password is set before login, because the old-password field is checked
     * against it. Each test passes its own phone number so accounts stay apart.
     */
    private static Host changePage(String phone) {
        server.state().setPassword(phone, "old12345");
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        host.open(new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class));
        return host;
    }

    /**
     * The same value goes into both the new and confirm fields, so no test here covers a mismatch
     * between them.
     */
    private static void submit(Host host, String old, String pw) {
        host.type("old_password_edit", old);
        host.type("new_password_edit", pw);
        host.type("confirm_password_edit", pw);
        host.tap("submit_button");
    }

    @Test
    public void theNewPasswordLogsIn() {
        Host host = changePage("13900000041");
        submit(host, "old12345", "new12345");
        assertEquals(LoginActivity.class, host.current().getClass());
        host.tap("agreement_check_box");
        host.tap("mode_switch_button");
        host.type("account_input", "13900000041");
        host.type("password_input", "new12345");
        host.tap("login_button");
        assertEquals(BankMainActivity.class, host.current().getClass());
    }

    @Test
    public void aWrongOldPasswordOrAShortNewOneIsRefused() {
        Host host = changePage("13900000042");
        // The new password "short" has five characters. Only the screen staying open is checked,
        // not which message appears.
        submit(host, "old12345", "short");
        assertEquals(ChangePasswordActivity.class, host.current().getClass());
        // The new password is long enough here, so the refusal comes from the wrong old one. Its
        // toast text and the screen are both checked.
        submit(host, "bad12345", "new12345");
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(ChangePasswordActivity.class, host.current().getClass());
    }
}
