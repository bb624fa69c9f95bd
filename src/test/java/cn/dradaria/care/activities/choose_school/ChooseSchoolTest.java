/*
 * Checks the school step of binding a watch. With no SCHOOL_INFO, the confirm button only shows
 * the choose-first toast. With a school JSON, confirming saves the school as schoolDic in the
 * watch's server info.
 */
package cn.dradaria.care.activities.choose_school;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.contact.Family;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The last step of binding: the child's school (from the map picker) is sent to the watch. */
public class ChooseSchoolTest extends AppTest {

    private static Intent screen(String schoolInfo) {
        return new Intent(RuntimeEnvironment.getApplication(), ChooseSchoolActivity.class)
                .putExtra("bind_imei", Family.IMEI).putExtra("BIND_WATCH", true).putExtra("SCHOOL_INFO", schoolInfo);
    }

    @Test
    public void theChosenSchoolIsSaved() {
        Host host = Family.signedIn(server);
        // screen(null) opens the step with no school chosen yet.
        host.open(screen(null));
        host.tap("cs_btn_confirm");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.choodse_school_first), ShadowToast.getTextOfLatestToast());
        // The school is passed as JSON with name, address, lot and lat; only the saved name is
        // checked on the server.
        host.open(screen("{\"name\":\"No.1 School\",\"address\":\"1 School Road\",\"lot\":116.3,\"lat\":39.9}"));
        host.tap("cs_btn_confirm");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.join_success), ShadowToast.getTextOfLatestToast());
        assertEquals("No.1 School", server.state().watch(Family.IMEI).info.getAsJsonObject("schoolDic").get("name").getAsString());
    }
}
