package cn.dradaria.care.host;

import android.app.Activity;

import stubs.server.CareServer;

/**
 * Signs a user in the way a person does: first start, consent, phone number, SMS code from the
 * server stand-in, agreement box, log in. The screen that follows is the app's choice
 * (MainActivity with a watch bound on the server, BankMainActivity without).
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
        return host.current();
    }
}
