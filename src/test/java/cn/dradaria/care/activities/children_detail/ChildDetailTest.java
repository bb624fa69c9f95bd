package cn.dradaria.care.activities.children_detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.contact.Family;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The child's profile page: the name is changed in a dialog, an empty one is refused. */
public class ChildDetailTest extends AppTest {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void theChildsNameIsChanged() {
        Host host = Family.signedIn(server);
        host.open(new Intent(RuntimeEnvironment.getApplication(), EditChildrenDetailActivity.class));
        host.tap("ecd_name_item");
        host.type("input_text", "");
        host.tap(text(R.string.confirm));
        assertEquals(text(R.string.child_name_empty), ShadowToast.getTextOfLatestToast());
        host.tap("ecd_name_item");
        host.type("input_text", "Lily");
        host.tap(text(R.string.confirm));
        assertEquals(text(R.string.set_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Lily", server.state().watch(Family.IMEI).info.get("name").getAsString());
    }
}
