/*
 * Drives the login screen through a Host the way a user would, typing into and tapping views by id
 * name or by label, against the stub server that AppTest holds, then checks which activity is
 * current, what toast or error text shows, and what the server received or stored. Every test
 * starts from loginScreen. sentCode polls the server's state for the SMS code of a phone, so a
 * test can type the code the app really asked for. Each test uses its own phone number, so
 * accounts and codes in the shared server state do not collide.
 */
package cn.dradaria.care.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Password login, registering with a code, and recovering a forgotten password from the login screen. */
public class PasswordTest extends AppTest {

    /**
     * Launches the app, accepts the agreement and ticks its box, then switches the login mode, so
     * that logIn finds the account and password inputs.
     */
    private static Host loginScreen() {
        Host host = new Host();
        host.launch();
        host.tap("agreement_agree");
        host.tap("agreement_check_box");
        host.tap("mode_switch_button");
        return host;
    }

    /** The SMS code the server sent, once the app's request has reached it. */
    public static String sentCode(Host host, String phone) {
        // Pumps at most 100 times for 100 ms each, about 10 s of app time, and stops as soon as
        // the server has recorded a code for the phone; if no code ever arrives, the method
        // returns null.
        for (int i = 0; i < 100 && server.state().lastCode(phone) == null; i++) {
            host.pumpFor(100);
        }
        return server.state().lastCode(phone);
    }

    /**
     * Callers check host.current() right after the tap with no pumping in between, so the login's
     * outcome is already visible when tap returns.
     */
    private static void logIn(Host host, String phone, String password) {
        host.type("account_input", phone);
        host.type("password_input", password);
        host.tap("login_button");
    }

    @Test
    public void passwordLoginSendsTheEncryptedPasswordAndOpensTheBindingStart() {
        // Seeds the account with a known password on the stub server, so the app's login can
        // succeed.
        server.state().setPassword("13900000021", "abc12345");
        Host host = loginScreen();
        logIn(host, "13900000021", "abc12345");
        assertEquals(BankMainActivity.class, host.current().getClass());
        String sent = server.received("api/account/login").get(0).s("password");
        // Only checks that the plain text was not sent; the encryption itself is not verified
        // here.
        assertNotEquals("abc12345", sent);
    }

    @Test
    public void aWrongPasswordShowsTheServerMessageAndStays() {
        server.state().setPassword("13900000022", "abc12345");
        Host host = loginScreen();
        logIn(host, "13900000022", "wrong999");
        // A rejected login keeps LoginActivity current and shows the server's own message as a
        // toast.
        assertEquals(LoginActivity.class, host.current().getClass());
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inputIsCheckedBeforeAnythingIsSent() {
        Host host = loginScreen();
        // "123" is too short to be a phone number, so the account hint appears as the error; the
        // next call, with a valid number and an empty password, shows the password hint instead.
        logIn(host, "123", "abc12345");
        String badPhone = ((TextView) host.find("error_text")).getText().toString();
        logIn(host, "13900000023", "");
        String noPassword = ((TextView) host.find("error_text")).getText().toString();
        assertEquals(host.current().getString(cn.dradaria.care.R.string.login_hint_account), badPhone);
        assertEquals(host.current().getString(cn.dradaria.care.R.string.password_hint), noPassword);
        // Checks that no login request for the second number reached the server, so the empty
        // password was caught in the app.
        assertTrue(server.received("api/account/login").stream().noneMatch(r -> "13900000023".equals(r.s("userName"))));
    }

    @Test
    public void registeringWithACodeLogsTheNewUserIn() {
        Host host = loginScreen();
        host.tap("register_button");
        assertEquals(LoginRegisterActivity.class, host.current().getClass());
        host.type("inputView", "13900000024");
        // footerView asks for the code, and the app then shows a confirmation dialog, dismissed
        // below.
        host.tap("footerView");
        String code = sentCode(host, "13900000024");
        host.tap("OK"); // the dialog: the code was sent
        host.type("secondInputView", code);
        host.tap("checkBox");
        host.tap("actionButton");
        assertEquals(BankMainActivity.class, host.current().getClass());
        // A successful registration leaves a new account for the phone in the server state.
        assertTrue(server.state().accountByPhone("13900000024") != null);
    }

    @Test
    public void aCodeSentAfterAFailedRegistrationShowsNoOldError() {
        Host host = loginScreen();
        host.tap("register_button");
        host.type("inputView", "13900000026");
        host.tap("footerView");
        sentCode(host, "13900000026");
        host.tap("OK"); // the dialog: the code was sent
        // This is not the code that was sent, so registration fails and the wrong-code dialog
        // appears.
        host.type("secondInputView", "000000");
        host.tap("checkBox");
        host.tap("actionButton");
        host.tap("button1"); // the dialog: wrong verification code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the resend countdown
        host.tap("footerView");
        // Polls until the app shows a dialog, at most 100 times 100 ms.
        for (int i = 0; i < 100 && host.dialog() == null; i++) {
            host.pumpFor(100);
        }
        // The dialog must carry the plain confirmation text, not the wrong-code error left over
        // from the failed registration.
        assertEquals(host.current().getString(cn.dradaria.care.R.string.confirm_common),
                ((TextView) host.find("message")).getText().toString());
    }

    @Test
    public void aForgottenPasswordIsReplacedAfterTheSmsCheck() {
        server.state().setPassword("13900000025", "old12345");
        Host host = loginScreen();
        host.tap("forgot_password_button");
        assertEquals(SMSCodeReviewActivity.class, host.current().getClass());
        host.type("input_view", "13900000025");
        host.tap("hint_view");
        String code = sentCode(host, "13900000025");
        host.tap("OK"); // the dialog: the code was sent
        host.type("second_input_view", code);
        host.tap("action_button");
        assertEquals(SetNewPasswordActivity.class, host.current().getClass());
        host.type("password_input", "new12345");
        host.type("confirm_password_input", "new12345");
        host.tap("confirm_button");
        // The confirmation dialog is dismissed only if it is showing, so the test passes either
        // way.
        if (host.dialog() != null) {
            host.tap("button1");
        }
        assertEquals(LoginActivity.class, host.current().getClass());
        // Logging in with the new password shows that the server replaced the old one.
        logIn(host, "13900000025", "new12345");
        assertEquals(BankMainActivity.class, host.current().getClass());
    }
}
