package cn.dradaria.care.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.dradaria.care.login.LoginActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

import stubs.server.CareServer;

/**
 * Signs a user in the way a person does: first start, consent, phone number, SMS code from the
 * server stand-in, agreement box, log in. The screen that follows is the app's choice
 * (MainActivity with a watch bound on the server, BankMainActivity without). The person lets the
 * app post notifications, as the start command's phone does, so the main screen does not ask.
 */
public final class Login {
    private Login() {
    }

    /** Binds the watch to the phone's account on the server, then signs in: the main screen opens. */
    public static Host withWatch(CareServer server, String phone, String imei) {
        server.state().bindWatch(phone, imei, "Dad");
        Host host = new Host();
        bySmsCode(host, server, phone);
        return host;
    }

    public static Activity bySmsCode(Host host, CareServer server, String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        host.launch();
        host.tap("agreement_agree");
        host.type("account_input", phone);
        host.tap("send_code_button");
        if (host.dialog() != null) {
            host.tap("button1");
        }
        for (int i = 0; i < 50 && server.state().lastCode(phone) == null; i++) {
            host.pumpFor(100);
        }
        host.type("sms_code_input", server.state().lastCode(phone));
        host.tap("agreement_check_box");
        host.tap("login_button");
        // on a busy machine the login's answers may come after the host's quiet spell
        for (int i = 0; i < 100 && host.current() instanceof LoginActivity; i++) {
            host.pumpFor(100);
        }
        return host.current();
    }

    /** The same user signs in on another phone; gives the login's data {openid, accesstoken}. */
    public static JsonObject onAnotherPhone(CareServer server, String phone) throws Exception {
        post(server, "api/account/sendcaptcha", "phone", phone);
        return post(server, "api/account/login", "loginType", "1", "phone", phone, "code", server.state().lastCode(phone))
                .getAsJsonObject("data");
    }

    /** What another phone sends the server: a form posted to path; gives the answer. */
    public static JsonObject post(CareServer server, String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
