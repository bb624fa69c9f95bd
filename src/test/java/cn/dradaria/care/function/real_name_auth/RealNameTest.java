/*
 * Tests the real-name verification screen, opened after an SMS-code login. One test submits the
 * form repeatedly, filling one more field each time. Each toast must name the first field still
 * missing or invalid: the name, then the ID number, then the front photo. The other test seeds a
 * certification with status 1 on the account before opening the screen. The saved name must then
 * be filled in, and the submit button must show the verified label and be disabled.
 */
package cn.dradaria.care.function.real_name_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Real-name verification: the form's checks, and an earlier submission shown locked. */
public class RealNameTest extends AppTest {

    private static Host realNamePage(String phone) {
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        host.open(new Intent(RuntimeEnvironment.getApplication(), RealNameActivity.class));
        return host;
    }

    @Test
    public void theFormIsCheckedFieldByField() {
        Host host = realNamePage("13900000071");
        // Nothing is filled yet, so the empty name is the first problem reported.
        host.tap("btn_submit");
        assertEquals("姓名不能为空,请输入姓名", ShadowToast.getTextOfLatestToast());
        host.type("et_name", "Li Lei");
        // A four-digit ID number fails the format check; the 18-digit number typed next passes it.
        host.type("et_id_card", "1234");
        host.tap("btn_submit");
        assertEquals("身份证号错误,请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        host.type("et_id_card", "110101199001011234");
        host.tap("btn_submit");
        // With a valid name and ID number, the missing front photo is the next check to fail.
        assertEquals("请先添加身份证正面照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEarlierSubmissionIsShownAndLocked() {
        JsonObject c = new JsonObject();
        c.addProperty("realName", "Li Lei");
        c.addProperty("IDCard", "110101199001011234");
        c.addProperty("status", 1);
        server.state().account("13900000072").add("certification", c);
        Host host = realNamePage("13900000072");
        assertEquals("Li Lei", ((TextView) host.find("et_name")).getText().toString());
        assertEquals("已实名认证", ((Button) host.find("btn_submit")).getText().toString());
        assertFalse(host.find("btn_submit").isEnabled());
    }
}
