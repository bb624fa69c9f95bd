/*
 * Covers the launcher's start: the consent dialog on a fresh start, skipping it for a signed-in
 * user, ending the process when consent is declined, and a push delivered to the start screen
 * already shown. Consent is read back from the agree_protocol flag in the default preference
 * store.
 */
package cn.dradaria.care.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;
import cn.dradaria.care.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import unnamed.PreferenceStore;

/** The first start: the launcher shows the consent dialog; agreeing leads to the login screen. */
public class StartTest extends AppTest {

    @Test
    public void agreeingToTheConsentOpensTheLoginScreen() {
        Host host = new Host();
        host.launch();
        assertEquals(SplashActivity.class, host.current().getClass());
        assertNotNull(host.find("agreement_agree"));

        host.tap("agreement_agree");

        // Agreeing must store the flag and move straight to the login screen.
        assertEquals(LoginActivity.class, host.current().getClass());
        assertTrue(PreferenceStore.getDefault().getBoolean("agree_protocol", false));
    }

    @Test
    public void aSignedInUserStartsWithoutConsentOrLogin() {
        Host host = new Host();
        // Signing in before launch must skip both the consent dialog and the login screen.
        Login.bySmsCode(host, server, "13900000091");
        host.launch();
        assertEquals(BankMainActivity.class, host.current().getClass());
        assertNull(host.dialog());
    }

    @Test
    public void decliningTheConsentEndsTheProcess() {
        Host host = new Host();
        host.launch();

        host.tap("agreement_cancel");
        host.pumpFor(300);

        // Declining must kill the app's own process, which Robolectric records, and leave the flag
        // unset.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(PreferenceStore.getDefault().getBoolean("agree_protocol", false));
    }

    @Test
    public void aPushDeliveredToTheShownStartScreenIsHandled() {
        Host host = new Host();
        host.launch();
        // FLAG_ACTIVITY_SINGLE_TOP delivers this intent to the splash screen already on top
        // instead of creating a new one, so the push reaches the running instance.
        host.open(new Intent(Intent.ACTION_VIEW, Uri.parse("npush://cn.dradaria.care/sos"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("messageId", "m52"));

        // The pushed message must be fetched exactly once, with its messageId.
        assertEquals(1, server.received("getMessageById").size());
        assertEquals("m52", server.received("getMessageById").get(0).s("messageId"));
    }
}
