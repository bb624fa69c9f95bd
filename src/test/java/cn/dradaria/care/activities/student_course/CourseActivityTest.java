/*
 * Adds a course to the timetable and submits it, then reloads a stored timetable whose course
 * names contain dashes and underscores. The field helper finds the name input whether the id names
 * the EditText itself or a container around it.
 */
package cn.dradaria.care.activities.student_course;

import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The timetable: a course added in an empty cell, then the timetable saved to the server. */
public class CourseActivityTest extends AppTest {

    /**
     * Searches depth-first: returns v if it is an EditText, else the first EditText among its
     * children in order, or null if there is none. A view that is not a group ends the loop at
     * once.
     */
    private static EditText field(android.view.View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void addsACourseAndSavesTheTimetable() {
        server.state().bindWatch("13900000089", "860000000000089", "Dad");
        server.state().watch("860000000000089").info.addProperty("avator", server.baseUrl() + "files/avatar");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000089");
        host.open(new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class));

        ((ViewGroup) host.find("course_view")).getChildAt(0).performClick();
        // Pumps so the editor opened by clicking the first, empty cell is shown before save is
        // tapped.
        host.pump();
        host.tap("tv_save");
        // Saving with an empty course name must be refused with a toast.
        assertEquals("课程名称不能为空！", ShadowToast.getTextOfLatestToast());
        field(host.find("et_course_name")).setText("Maths");
        host.tap("tv_save");
        // The saved course must take the test back to the timetable, which now shows Maths.
        assertTrue(host.screen(), host.current() instanceof CourseActivity && host.screen().contains("Maths"));

        host.tap("tv_submit");
        // Submitting posts the timetable to /schedule, and the received requests must mention
        // Maths.
        String sent = server.received("/schedule").toString();
        assertTrue(sent, sent.contains("Maths"));
    }

    @Test
    public void reloadsCourseNamesWithDashAndUnderscore() {
        server.state().bindWatch("13900052042", "86000005204242", "Dad");
        // The stored value has dashes and underscores both inside the names P-E and Art_Craft and
        // between its other parts. Each name must still appear whole.
        server.state().watch("86000005204242").kv("schedule").addProperty("schedule", "1_1_P-E-2_1_Art_Craft");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900052042");
        host.open(new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class));

        // waitFor is given the quoted Art_Craft text to wait on; the screen it returns is then
        // checked for both names.
        String screen = waitFor(host, "\"Art_Craft\"");
        assertTrue(screen, screen.contains("\"P-E\"") && screen.contains("\"Art_Craft\""));
    }
}
