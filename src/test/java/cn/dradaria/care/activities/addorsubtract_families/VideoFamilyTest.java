package cn.dradaria.care.activities.addorsubtract_families;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
        VideoFamilyResponse.UuidListBean mum = new VideoFamilyResponse.UuidListBean();
        mum.setUuid("mum-openid");
        mum.setRelationship("Mum");
        mum.setRelationship_image_id(2);
        mum.setPhone("13900000012");
        ArrayList<VideoFamilyResponse.UuidListBean> members = new ArrayList<>();
        members.add(mum);
        return new Intent(RuntimeEnvironment.getApplication(), AddOrSubtractFamilyActivity.class)
                .putParcelableArrayListExtra("memebers", members).putExtra("do_option", option);
    }

    @Test
    public void aTickedMemberIsAllowedThenRemoved() {
        Host host = Family.signedIn(server);
        JsonObject allowed = server.state().watch(Family.IMEI).kv("video_users");
        host.open(screen("add"));
        host.tap("确定");
        assertEquals("请先选择成员", ShadowToast.getTextOfLatestToast());
        host.tap("Mum");
        host.tap("确定");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(allowed.toString(), allowed.has("mum-openid"));
        host.open(screen("subtract"));
        host.tap("Mum");
        host.tap("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(allowed.toString(), allowed.has("mum-openid"));
    }
}
