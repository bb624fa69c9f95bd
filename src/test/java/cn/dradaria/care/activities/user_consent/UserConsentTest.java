/*
 * Opens the consent screen of the add-watch flow with the extras it reads for binding. The first
 * test taps next before agreeing and expects the tips text and no navigation. It then agrees and
 * expects RelationshipActivity with the same IMEI passed on. The second test taps the privacy link
 * text and checks the WebViewActivity's action bar title and up arrow.
 */
package cn.dradaria.care.activities.user_consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.content.Intent;
import android.view.View;

import cn.dradaria.care.activities.relationship.RelationshipActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.lk.baselibrary.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Binding a new watch waits for the agreement box, then goes on to choosing the relation; its links open the pages. */
public class UserConsentTest extends AppTest {

    @Test
    public void nextNeedsTheAgreementThenOpensTheRelationChoice() {
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000081");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserConsentActivity.class);
        intent.putExtra("to_add_watch", true);
        intent.putExtra("bind_imei", "860000000000081");
        // device_type is passed as a long extra.
        intent.putExtra("device_type", 1L);
        intent.putExtra("bind_status", "0");
        host.open(intent);
        host.tap("next_button");
        // With the box unchecked, next shows tips_text and keeps the user on this screen.
        assertEquals(View.VISIBLE, host.find("tips_text").getVisibility());
        assertEquals(UserConsentActivity.class, host.current().getClass());
        host.tap("agree_check_box");
        host.tap("next_button");
        assertEquals(RelationshipActivity.class, host.current().getClass());
        assertEquals("860000000000081", host.current().getIntent().getStringExtra("bind_imei"));
    }

    @Test
    public void thePrivacyLinkOpensAPageWithItsTitleAndABackArrow() {
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000082");
        // Only the two extras the link test needs are passed here.
        host.open(new Intent(RuntimeEnvironment.getApplication(), UserConsentActivity.class)
                .putExtra("to_add_watch", true).putExtra("bind_imei", "860000000000082"));
        host.tap("Watch Privacy Policy");

        assertEquals(WebViewActivity.class, host.current().getClass());
        ActionBar bar = host.current().getActionBar();
        assertEquals("Watch Privacy Policy", bar.getTitle());
        // The bit test checks that DISPLAY_HOME_AS_UP is among the display options, which is what
        // shows the back arrow.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }
}
