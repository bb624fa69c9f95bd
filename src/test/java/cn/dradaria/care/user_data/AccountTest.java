/*
 * Exercises the account and security page, which accountPage reaches by logging in by SMS code and
 * opening UserDataActivity directly. Each test taps the page's views, walks through the screens
 * those taps open, dismisses a dialog when one shows, and then checks the activity that is
 * current, the account's fields in the server state, or the local Room tables. Steps that need an
 * SMS code read it with PasswordTest.sentCode. Each test uses its own phone number.
 */
package cn.dradaria.care.user_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.activities.user_data.CheckPasswordActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;
import cn.dradaria.care.login.LoginActivity;
import cn.dradaria.care.login.PasswordTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.lk.baselibrary.dao.room.MyDataBase;

/** The account and security page: push switch, logging out, changing the password, cancelling the account. */
public class AccountTest extends AppTest {

    /**
     * Opens the page by an intent, skipping the navigation from the main screen.
     */
    private static Host accountPage(String phone) {
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        host.open(new Intent(RuntimeEnvironment.getApplication(), UserDataActivity.class));
        return host;
    }

    @Test
    public void thePushSwitchIsStoredOnTheServer() {
        Host host = accountPage("13900000031");
        // Each tap flips the stored push_status: the first gives 2 and the second gives 1 again.
        host.tap("tongzhi_layout_id");
        assertEquals(2, server.state().accountByPhone("13900000031").get("push_status").getAsInt());
        host.tap("tongzhi_layout_id");
        assertEquals(1, server.state().accountByPhone("13900000031").get("push_status").getAsInt());
    }

    @Test
    public void loggingOutEndsTheSessionAndClearsTheStoredUser() {
        Host host = accountPage("13900000032");
        host.tap("logout_id");
        // button1 is the confirming button of the logout dialog.
        host.tap("button1");
        assertEquals(LoginActivity.class, host.current().getClass());
        // The server's account no longer has an access token, so the session has ended there.
        assertFalse(server.state().accountByPhone("13900000032").has("accesstoken"));
        assertTrue(MyDataBase.getInstance(RuntimeEnvironment.getApplication()).getUserInfoDao().getAll().isEmpty());
    }

    @Test
    public void changingThePasswordNeedsTheSmsCodeAndLeadsToLogin() {
        Host host = accountPage("13900000033");
        host.tap("password_layout_id");
        assertEquals(SetPasswordActivity.class, host.current().getClass());
        host.tap("send_code_button");
        // The dialog after sending the code is dismissed only if it shows.
        if (host.dialog() != null) {
            host.tap("button1");
        }
        // sentCode waits until the server has recorded the code the app requested.
        host.type("code_input", PasswordTest.sentCode(host, "13900000033"));
        host.tap("next_button");
        assertEquals(ResetpasswordActivity.class, host.current().getClass());
        host.type("password_edit", "new12345");
        host.type("confirm_password_edit", "new12345");
        host.tap("submit_button");
        if (host.dialog() != null) {
            host.tap("button1");
        }
        assertEquals(LoginActivity.class, host.current().getClass());
        // The agreement dialog that PasswordTest's loginScreen accepts is not tapped again here.
        host.tap("agreement_check_box");
        host.tap("mode_switch_button");
        host.type("account_input", "13900000033");
        host.type("password_input", "new12345");
        host.tap("login_button");
        assertEquals(BankMainActivity.class, host.current().getClass());
    }

    @Test
    public void cancellingTheAccountChecksPasswordAndSmsCodeThenDeletesIt() {
        // accountPage logs in by SMS, so the password that cancelling checks has to be seeded
        // first.
        server.state().setPassword("13900000034", "abc12345");
        Host host = accountPage("13900000034");
        host.tap("check_update_layout_id");
        assertEquals(CheckPasswordActivity.class, host.current().getClass());
        host.type("password_edit", "abc12345");
        host.tap("confirm_button");
        assertEquals(DestroyAccountActivity.class, host.current().getClass());
        host.tap("j_button");
        assertEquals(SecurityVerificationActivity.class, host.current().getClass());
        host.tap("small_title_text");
        if (host.dialog() != null) {
            host.tap("button1");
        }
        // The code is typed only after the server has recorded it.
        host.type("input_edit", PasswordTest.sentCode(host, "13900000034"));
        host.tap("btn_left");
        assertEquals(LoginActivity.class, host.current().getClass());
        // After cancelling, the server no longer has any account for the phone.
        assertNull(server.state().accountByPhone("13900000034"));
    }

    @Test
    public void withAWatchTheAccountCannotBeCancelledBeforeUnbinding() {
        server.state().bindWatch("13900000035", "860000000000035", "Dad");
        Host host = accountPage("13900000035");
        host.tap("check_update_layout_id");
        // With a bound watch, the same tap opens the unbinding screen instead of the password
        // check.
        assertEquals(cn.dradaria.care.activities.user_data.DestoryAccountUnbindActivity.class, host.current().getClass());
        // the device refresh keeps the watch's owner an admin
        assertTrue(MyDataBase.getInstance(RuntimeEnvironment.getApplication()).getUserInfoDao().getAll().get(0).getIsAdmin());
    }
}
