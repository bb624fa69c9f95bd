/*
 * Drives the student-data screen as a signed-in family member. It switches to edit mode and opens
 * the school field's dialog, then checks that an empty value is refused with a toast while the
 * dialog stays usable. It then enters a name, saves, and reads the stored value back from the stub
 * server's watch state.
 */
package cn.dradaria.care.activities.student_data;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.contact.Family;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The child's student data: edit mode, a field dialog that refuses an empty value, save. */
public class StudentDataTest extends AppTest {

    @Test
    public void theSchoolIsEditedAndSaved() {
        Host host = Family.signedIn(server);
        host.open(new Intent(RuntimeEnvironment.getApplication(), StudentDataActivity.class));
        host.tap("layout_second");
        // The click goes to the row's llValue view, which is looked up through R.id on the found
        // row rather than tapped by name.
        host.find("keyValue_third").findViewById(R.id.llValue).performClick();
        host.type("dialogInput", "");
        host.tap("dialogConfirm");
        assertEquals("请先输入学校名称", ShadowToast.getTextOfLatestToast());
        // The refused confirm left the dialog open, so the same dialogInput takes the real name.
        host.type("dialogInput", "No.1 School");
        host.tap("dialogConfirm");
        host.tap("layout_first");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("No.1 School", server.state().watch(Family.IMEI).kv("student").get("schoolName").getAsString());
    }
}
