/*
 * Tests the common-questions screen against help pages seeded on the server in two categories.
 * Opening the screen must fetch categories and titles once and show a title from the first
 * category. Tapping a category opens QuestionListActivity with only that category's questions.
 * After going back, the tip link brings the first category's question back into view.
 */
package cn.dradaria.care.function.normal_question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.function.question_list.QuestionListActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Common questions: the help pages published on the server; a category opens its questions, "More" the whole list. */
public class NormalQesActivityTest extends AppTest {

    @Test
    public void loadsTheQuestionsAndOpensTheList() {
        server.state().bindWatch("13900000098", "860000000000098", "Dad");
        server.state().watch("860000000000098").info.addProperty("avator", server.baseUrl() + "files/avatar");
        server.state().helpPage("Binding", "How do I bind a watch?", "Scan its code.");
        server.state().helpPage("Calls", "Why is a call not answered?", "Check the whitelist.");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000098");
        host.open(new Intent(RuntimeEnvironment.getApplication(), NormalQesActivity.class));
        // Counting received requests checks that opening the screen fetched the list exactly once.
        assertEquals(1, server.received("categorys_and_titles").size());
        assertNotNull(host.screen(), host.find("How do I bind a watch?"));
        host.tap("Calls");
        assertTrue(host.screen(), host.current() instanceof QuestionListActivity);
        assertNotNull(host.screen(), host.find("Why is a call not answered?"));
        // This question belongs to the other category, so its absence shows the list is filtered
        // to the tapped one.
        assertNull(host.find("How do I bind a watch?"));
        host.back();
        // Finding the Binding question again after this tap shows the tip link leads beyond the
        // single category just viewed.
        host.tap("tv_tip");
        assertNotNull(host.screen(), host.find("How do I bind a watch?"));
    }
}
