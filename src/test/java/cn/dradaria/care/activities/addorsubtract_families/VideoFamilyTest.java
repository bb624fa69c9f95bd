/*
 * Opens the family-selection screen in add or subtract mode with two members, Mum and Dad, and
 * checks the relation icons, the tick toggling per row and the server's video_users list after
 * confirming. Rows are found through the member's text and its parent view, and drawables are
 * compared by the resource id they were created from.
 */
package cn.dradaria.care.activities.addorsubtract_families;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.contact.Family;
import cn.dradaria.care.bean.VideoFamilyResponse;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Who may video-call the watch: members are ticked and added to, or removed from, the list. */
public class VideoFamilyTest extends AppTest {

    private Intent screen(String option) {
        // Both members get relation image id 2 and the same phone. Their uuids are the lowercased
        // name plus "-openid", which is how the server keys them in video_users.
        ArrayList<VideoFamilyResponse.UuidListBean> members = new ArrayList<>();
        for (String name : new String[]{"Mum", "Dad"}) {
            VideoFamilyResponse.UuidListBean member = new VideoFamilyResponse.UuidListBean();
            member.setUuid(name.toLowerCase() + "-openid");
            member.setRelationship(name);
            member.setRelationship_image_id(2);
            member.setPhone("13900000012");
            members.add(member);
        }
        // The extra keys "memebers" and "do_option" must match the names the activity reads.
        // do_option is "add" or "subtract".
        return new Intent(RuntimeEnvironment.getApplication(), AddOrSubtractFamilyActivity.class)
                .putParcelableArrayListExtra("memebers", members).putExtra("do_option", option);
    }

    /** The tick drawable of the row that shows that member. */
    private static int tick(Host host, String name) {
        View row = (View) host.find(name).getParent();
        // getCreatedFromResId gives the resource id the ImageView's drawable was loaded from, so
        // ticks can be compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.ri_check_image)).getDrawable()).getCreatedFromResId();
    }

    /** The relation icon of the row that shows that member. */
    private static int icon(Host host, String name) {
        View row = (View) host.find(name).getParent();
        return shadowOf(((ImageView) row.findViewById(R.id.ri_icon_image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachRowShowsTheIconOfTheMembersRelation() {
        Host host = Family.signedIn(server);
        Intent intent = screen("add");
        // a member who joined by code has no relation image id (0)
        intent.<VideoFamilyResponse.UuidListBean>getParcelableArrayListExtra("memebers").get(1).setRelationship_image_id(0);
        host.open(intent);
        // Image id 2 is expected to map to relation_mom, and id 0 to fall back to the default
        // avatar.
        assertEquals(R.drawable.relation_mom, icon(host, "Mum"));
        assertEquals(R.drawable.relation_avatar_default, icon(host, "Dad"));
    }

    @Test
    public void aTickedMemberIsAllowedThenRemoved() {
        Host host = Family.signedIn(server);
        // The server's object is fetched once and checked after each step, so the test relies on
        // the server updating this same object.
        JsonObject allowed = server.state().watch(Family.IMEI).kv("video_users");
        host.open(screen("add"));
        host.tap("确定");
        // Confirming with nothing ticked only shows a prompt.
        assertEquals("请先选择成员", ShadowToast.getTextOfLatestToast());
        host.tap("Mum");
        host.tap("Dad");
        // Tapping Dad twice ticks then unticks him, so only Mum is sent.
        host.tap("Dad");
        // each row keeps its own member and tick
        assertEquals(R.drawable.member_checked, tick(host, "Mum"));
        assertEquals(R.drawable.member_unchecked, tick(host, "Dad"));
        host.tap("确定");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(allowed.toString(), allowed.has("mum-openid"));
        assertFalse(allowed.toString(), allowed.has("dad-openid"));
        // Subtract mode opens a fresh screen; ticking Mum and confirming must remove her uuid from
        // the list.
        host.open(screen("subtract"));
        host.tap("Mum");
        host.tap("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(allowed.toString(), allowed.has("mum-openid"));
    }
}
