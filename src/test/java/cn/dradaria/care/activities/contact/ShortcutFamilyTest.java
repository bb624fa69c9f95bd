/*
 * Opens the family-number editor with the "numberset" extra, which holds the shortcut keys already
 * in use (here only "1"). Saving on the spinner's first position is refused with the key-taken
 * toast. Saving again after moving to position 1 succeeds, and the server stores number "2", so
 * the first position maps to key "1" and the second to key "2".
 */
package cn.dradaria.care.activities.contact;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import java.util.HashSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A family number on one of the watch's shortcut keys: a key already taken is refused. */
public class ShortcutFamilyTest extends AppTest {

    @Test
    public void aFamilyNumberIsPutOnAFreeShortcutKey() {
        Host host = Family.signedIn(server);
        // The keys in use go in as a HashSet, which the intent carries as a Serializable extra.
        HashSet<String> taken = new HashSet<>();
        taken.add("1");
        host.open(new Intent(RuntimeEnvironment.getApplication(), EditHomeFamilyActivity.class).putExtra("numberset", taken));
        host.type("ehf_name_input", "Granny");
        host.type("ehf_phone_input", "13300000001");
        host.tap("ehf_save_button");
        assertEquals("已添加该快捷键的亲情号，请选择其他快捷键", ShadowToast.getTextOfLatestToast());
        ((Spinner) host.find("ehf_shortcut_spinner")).setSelection(1);
        host.tap("ehf_save_button");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The saved number shows that the second spinner position means shortcut key "2".
        assertEquals("2", server.state().watch(Family.IMEI).list("family").get(0).get("number").getAsString());
    }
}
