/*
 * Drives the app through Host against the stub CareServer, logging in by SMS code and then
 * checking what server pushes do on screen and in the local database. Each test uses its own phone
 * number, and imei derives a watch from it, so server-side accounts and bindings do not collide
 * between tests. Watch events and login notices are delivered asynchronously, so tests pump the
 * host for 1500 ms before checking the screen. Two tests check request rules directly: signing,
 * and logout on an expired token.
 */
package cn.dradaria.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.dradaria.care.chat.watch_msg.WatchMessageActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;
import cn.dradaria.care.login.LoginActivity;
import cn.dradaria.care.video_call.VideoChatViewActivity;

import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.CareServer;
import unnamed.ApiEndpoints;
import unnamed.DeviceTokenEvent;

/**
 * What the server sends on the user's topic reaches the screen in front (dialogs, the login, the
 * call screen), and the session rules the requests rest on (token, signature, code 1002).
 */
public class WatchApplicationTest extends AppTest {

    @Test
    public void requestsCarryTheSessionTokenAndASignature() throws Exception {
        Login.bySmsCode(new Host(), server, "13900000101");
        // Login may query the account more than once, so the newest recorded request is the one
        // checked.
        List<CareServer.Req> queries = server.received("api/account/query");
        CareServer.Req query = queries.get(queries.size() - 1);
        assertEquals(server.state().accountByPhone("13900000101").get("accesstoken").getAsString(), query.token);
        // The nonce must be exactly 32 lowercase hex characters.
        assertTrue(query.p.get("nonce").matches("[0-9a-f]{32}"));
        assertEquals(ApiEndpoints.getAppSecret(), query.p.get("appKey"));
        // sign = sha256 of the sorted "key=value&" over the body's fields, timestamp, nonce and appKey, then the secret.
        StringBuilder signed = new StringBuilder();
        // The TreeMap sorts the keys so the signed string does not depend on field order, and sign
        // itself is left out. For fields b=2, a=1 and sign=x the input is "a=1&b=2&" followed by
        // the secret.
        for (Map.Entry<String, String> e : new TreeMap<>(query.p).entrySet()) {
            if (!e.getKey().equals("sign")) {
                signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signed.append(ApiEndpoints.getPushSecret()).toString().getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, ...) reads the digest as positive, and %064x pads it back to 64 hex digits
        // when it starts with zero bytes.
        assertEquals(String.format("%064x", new BigInteger(1, digest)), query.p.get("sign"));
    }

    @Test
    public void signingInOnAnotherPhoneLogsThisOneOff() throws Exception {
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000102");
        // A second login of the same phone elsewhere makes the server push a notice to this
        // phone's user topic.
        Login.onAnotherPhone(server, "13900000102");
        host.pumpFor(1500);
        assertTrue(host.screen(), host.screen().contains("您的账号已在其他设备登录"));
        host.tap("确定");
        assertEquals(LoginActivity.class, host.current().getClass());
        // The logout clears every stored user record, not just the session.
        assertTrue(MyDataBase.getInstance(MyApplication.getAppContext()).getUserInfoDao().getAll().isEmpty());
        // the logged-off user's topic is left: a later message on it no longer reaches this phone
        Login.onAnotherPhone(server, "13900000102");
        host.pumpFor(1500);
        assertFalse(host.screen(), host.screen().contains("您的账号已在其他设备登录"));
    }

    @Test
    public void aPushTokenIsRegisteredForTheUser() {
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000103");
        // Posting the event after login must send the client id and alias to the server; the brand
        // is not checked.
        EventBus.getDefault().post(new DeviceTokenEvent("brand", "cid-1", "alias-1"));
        host.pump();
        JsonObject account = server.state().accountByPhone("13900000103");
        assertEquals("cid-1", account.get("push_cid").getAsString());
        assertEquals("alias-1", account.get("push_alias").getAsString());
    }

    @Test
    public void anAnswerWithCode1002LogsOut() {
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000104");
        // Removing the server's token makes the next request fail, and the test expects a "login
        // expired" toast, the login screen and an empty user table.
        server.state().accountByPhone("13900000104").remove("accesstoken");
        // Binding a watch by typing its IMEI is only a way to trigger an authenticated request.
        host.tap("qr_code_button");
        host.tap("input_imei_text");
        host.type("input_text", imei("13900000104"));
        host.tap(host.current().getString(R.string.confirm));
        assertEquals(LoginActivity.class, host.current().getClass());
        assertEquals("login expired", ShadowToast.getTextOfLatestToast());
        assertTrue(MyDataBase.getInstance(MyApplication.getAppContext()).getUserInfoDao().getAll().isEmpty());
    }

    @Test
    public void anSosFromTheWatchShowsItsAlert() {
        Host host = loggedInWithWatch("13900000105");
        // An SOS with an empty payload still shows the watch's name, set up in loggedInWithWatch,
        // in the alert.
        server.state().watchEvent(imei("13900000105"), "sos", new JsonObject());
        host.pumpFor(1500);
        assertTrue(host.screen(), host.screen().contains("【Tom】触发SOS"));
        host.tap(host.current().getString(R.string.confirm));
        // Confirming dismisses the alert.
        assertFalse(host.screen(), host.screen().contains("触发SOS"));
    }

    @Test
    public void aCallFromTheWatchOpensTheCallScreen() {
        Host host = loggedInWithWatch("13900000108");
        // The call is addressed to this user's openid; the call screen must receive the watch's
        // IMEI as video_imei.
        server.state().watchCall(imei("13900000108"), server.state().accountByPhone("13900000108").get("openid").getAsString());
        host.pumpFor(1500);
        assertEquals(VideoChatViewActivity.class, host.current().getClass());
        assertEquals(imei("13900000108"), host.current().getIntent().getStringExtra("video_imei"));
    }

    @Test
    public void aWatchNoticeOpensTheWatchMessages() {
        Host host = loggedInWithWatch("13900000109");
        JsonObject notice = new JsonObject();
        // Scene 7, topic 1 is expected to show the text of R.string.watchScene7Topic1, and
        // confirming opens the watch messages for that IMEI.
        notice.addProperty("scene", 7);
        notice.addProperty("topic", 1);
        server.state().watchEvent(imei("13900000109"), "electricity", notice);
        host.pumpFor(1500);
        assertTrue(host.screen(), host.screen().contains(host.current().getString(R.string.watchScene7Topic1)));
        host.tap(host.current().getString(R.string.confirm));
        assertEquals(WatchMessageActivity.class, host.current().getClass());
        assertEquals(imei("13900000109"), host.current().getIntent().getStringExtra("bind_imei"));
    }

    @Test
    public void theAdminRoleForAWatchNotYetOnThisPhoneIsShown() {
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000110");
        // The watch is bound on the server after login, so the phone has not loaded it when the
        // event arrives.
        server.state().watch(imei("13900000110")).info.addProperty("name", "Tom");
        server.state().bindWatch("13900000110", imei("13900000110"), "Dad");
        server.state().watchEvent(imei("13900000110"), "identityTransfered", new JsonObject());
        host.pumpFor(1500);
        assertTrue(host.screen(), host.screen().contains(host.current().getString(R.string.identity_transfer_tips, "Tom")));
    }

    /** The user's own watch, which no other test binds. */
    private static String imei(String phone) {
        // For example, "13900000105" gives "861390000010501", 15 digits.
        return "86" + phone + "01";
    }

    private static Host loggedInWithWatch(String phone) {
        // The watch is named and bound before login, so the login loads it into the phone's device
        // list.
        server.state().watch(imei(phone)).info.addProperty("name", "Tom");
        server.state().bindWatch(phone, imei(phone), "Dad");
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        return host;
    }
}
