/*
 * Tests the child's profile screen against the test server, signing in either through
 * Family.signedIn or by SMS code for accounts bound in the server state. It covers the name
 * dialog, a member unbinding, a refused unbind, an admin reset with a verification code, and an
 * avatar URL that never answers. until and untilReplacedOnTheMainThread pump in 100 ms steps up to
 * a cap, so a slow answer only costs time and a missing one fails with the screen dump.
 */
package cn.dradaria.care.activities.children_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.activities.contact.Family;
import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.care.activities.reset_watch.ResetWatchActivity;
import cn.dradaria.care.activities.unbind_success.UnbindSuccessActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** The child's profile page: the name is changed in a dialog, an empty one is refused; unbinding. */
public class ChildDetailTest extends AppTest {

    /**
     * Resolves a string resource, so taps and toast checks follow the app's own texts.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Lets the app run until the given screen is in front (answers from the server may take a while). */
    public static void until(Host host, Class<?> screen) {
        // At most 100 steps of 100 ms, so up to 10 s of pumped time; the loop stops as soon as the
        // screen is in front.
        for (int i = 0; i < 100 && host.current().getClass() != screen; i++) {
            host.pumpFor(100);
        }
        assertEquals(host.screen(), screen, host.current().getClass());
    }

    /** Lets the app run until the picture shown changes, then checks that Glide's thread touched no view. */
    public static void untilReplacedOnTheMainThread(Host host, ImageView picture) {
        Drawable before = picture.getDrawable();
        // Compares by identity: the wait ends when a different Drawable object is set, after at
        // most 150 steps of 100 ms, that is 15 s.
        for (int i = 0; i < 150 && picture.getDrawable() == before; i++) {
            host.pumpFor(100);
        }
        // One more pump runs anything posted along with the new picture before the checks.
        host.pump();
        assertNotSame(before, picture.getDrawable());
        // Any entry logged under the GlideExecutor tag fails the test.
        assertTrue(ShadowLog.getLogsForTag("GlideExecutor").isEmpty());
    }

    private static Intent screen() {
        return new Intent(RuntimeEnvironment.getApplication(), EditChildrenDetailActivity.class);
    }

    @Test
    public void theChildsNameIsChanged() {
        Host host = Family.signedIn(server);
        host.open(screen());
        host.tap("ecd_name_item");
        // An empty name must be refused by toast before a real name is accepted and saved on the
        // server.
        host.type("input_text", "");
        host.tap(text(R.string.confirm));
        assertEquals(text(R.string.child_name_empty), ShadowToast.getTextOfLatestToast());
        host.tap("ecd_name_item");
        host.type("input_text", "Lily");
        host.tap(text(R.string.confirm));
        assertEquals(text(R.string.set_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Lily", server.state().watch(Family.IMEI).info.get("name").getAsString());
    }

    @Test
    public void aMemberUnbindsTheOnlyWatchAndIsBackAtTheStartPage() {
        String imei = "860000000000401";
        // Mom is bound first, so the account that signs in is the watch's second member.
        server.state().bindWatch("13900000401", imei, "Mom");
        server.state().bindWatch("13900000402", imei, "Grandma");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000402");
        host.open(screen());
        host.tap("ecd_unbind_item");
        assertNotNull(host.find(text(R.string.unbind_confirm_message)));
        host.tap(text(R.string.confirm));
        // This account has no other watch, so after unbinding the app must return to
        // BankMainActivity.
        until(host, BankMainActivity.class);
        assertEquals(text(R.string.unbind_success), ShadowToast.getTextOfLatestToast());
        // The account's openid must be gone from the watch's members.
        assertFalse(server.state().watch(imei).members.containsKey(server.state().accountByPhone("13900000402").get("openid").getAsString()));
    }

    @Test
    public void anUnbindTheServerRefusesKeepsTheScreenAndShowsWhy() {
        String imei = "860000000000405";
        server.state().bindWatch("13900000405", imei, "Mom");
        server.state().bindWatch("13900000406", imei, "Grandma");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000406");
        // Removing the member after sign-in makes the server refuse the unbind; its message must
        // be toasted and the screen kept.
        server.state().watch(imei).members.remove(server.state().accountByPhone("13900000406").get("openid").getAsString());
        host.open(screen());
        host.tap("ecd_unbind_item");
        host.tap(text(R.string.confirm));
        // Waits up to 10 s for that toast.
        for (int i = 0; i < 100 && !"not bound to this watch".equals(ShadowToast.getTextOfLatestToast()); i++) {
            host.pumpFor(100);
        }
        assertEquals("not bound to this watch", ShadowToast.getTextOfLatestToast());
        assertEquals(EditChildrenDetailActivity.class, host.current().getClass());
    }

    @Test
    public void theAdminResetsTheWatchWithACodeAndIsBackWithTheOtherWatch() {
        server.state().bindWatch("13900000403", "860000000000403", "Dad");
        // The account is bound to one watch and signs in with a second, so unbinding goes through
        // ResetWatchActivity.
        Host host = Login.withWatch(server, "13900000403", "860000000000404");
        host.open(screen());
        host.tap("ecd_unbind_item");
        assertEquals(ResetWatchActivity.class, host.current().getClass());
        host.tap("message_text_field");
        // Waits up to 10 s for the dialog that follows the code request.
        for (int i = 0; i < 100 && host.dialog() == null; i++) {
            host.pumpFor(100);
        }
        host.tap("OK"); // closes the dialog: the verification code was sent
        // lastCode reads the code the server sent to this phone.
        host.type("phone_input_field", server.state().lastCode("13900000403"));
        host.tap("submit_button_field");
        until(host, UnbindSuccessActivity.class);
        host.back();
        until(host, MainActivity.class);
        // After the reset, the member counts of the two watches must add up to one.
        assertEquals(1, server.state().watch("860000000000403").members.size() + server.state().watch("860000000000404").members.size());
    }

    @Test
    public void aRemoteAvatarThatAnswersLateIsShownWithoutTouchingTheViewOffTheMainThread() throws Exception {
        // Port 0 binds a free port; nothing reads from this socket, so the avatar request gets no
        // reply.
        try (ServerSocket slowHost = new ServerSocket(0)) {
            server.state().bindWatch("13900052005", "860000005200005", "Mom");
            // The watch's avator field points at that socket.
            server.state().watch("860000005200005").info.addProperty("avator", "http://127.0.0.1:" + slowHost.getLocalPort() + "/avatar");
            Host host = new Host();
            Login.bySmsCode(host, server, "13900052005");
            ImageView avatar = host.open(screen()).findViewById(R.id.ecd_avatar_image);
            untilReplacedOnTheMainThread(host, avatar);
        }
    }
}
