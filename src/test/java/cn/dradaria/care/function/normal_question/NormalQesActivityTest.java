package cn.dradaria.care.function.normal_question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.function.question_list.QuestionListActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Common questions: loaded from the server; "More" opens the whole list. */
public class NormalQesActivityTest extends AppTest {

    @Test
    public void loadsTheQuestionsAndOpensTheList() {
        server.state().bindWatch("13900000098", "860000000000098", "Dad");
        server.state().watch("860000000000098").info.addProperty("avator", server.baseUrl() + "files/avatar");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000098");
        host.open(new Intent(RuntimeEnvironment.getApplication(), NormalQesActivity.class));
        assertEquals(1, server.received("categorys_and_titles").size());
        host.tap("tv_tip");
        assertTrue(host.screen(), host.current() instanceof QuestionListActivity);
    }
}
