/*
 * Checks the step leader board for two accounts, each bound to its own watch. The watch with more
 * steps takes first place, and the signed-in user's own watch is shown by a worded rank. All
 * server state is seeded before signing in, so the board's first load already sees both watches.
 */
package cn.dradaria.care.activities.moc_pacerborad;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The step leader board: the podium, and the worded rank of the user's own watch. */
public class MocBoradActivityTest extends AppTest {

    @Test
    public void showsThePodiumAndOwnRank() {
        server.state().bindWatch("13900000083", "860000000000083", "Dad");
        server.state().watch("860000000000083").info.addProperty("avator", server.baseUrl() + "files/avatar");
        server.state().bindWatch("13900000084", "860000000000084", "Mum");
        server.state().watch("860000000000084").info.addProperty("avator", server.baseUrl() + "files/avatar");
        server.state().watch("860000000000083").info.addProperty("name", "Tom");
        server.state().watch("860000000000084").info.addProperty("name", "Amy");
        // Amy's watch gets 5000 steps against Tom's 3000, so Amy must head the podium and Tom must
        // follow.
        server.state().addSteps("860000000000083", 3000);
        server.state().addSteps("860000000000084", 5000);
        Host host = new Host();
        // Signing in with the number bound to Tom's watch makes that watch the user's own, so the
        // rank label must speak for second place.
        Login.bySmsCode(host, server, "13900000083");
        host.open(new Intent(RuntimeEnvironment.getApplication(), MocBoradActivity.class));
        assertEquals("Amy", ((TextView) host.find("first_name")).getText().toString());
        assertEquals("Tom", ((TextView) host.find("second_name")).getText().toString());
        assertEquals("第二名", ((TextView) host.find("rank_label")).getText().toString());
    }
}
