/*
 * Opens the statement dialog for a permission denied for good. Its message must name the app, and
 * its positive button must open the app's settings page and finish the screen.
 */
package cn.dradaria.care.activities.statement;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Permissions denied for good: the statement names them and leads to the app's settings. */
public class StatementDialogTest extends AppTest {

    @Test
    public void thePositiveButtonOpensTheAppSettings() {
        Host host = new Host();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatementDialogActivity.class);
        // The permission names arrive as a String array extra; this test passes just one.
        intent.putExtra("dont_ask_permissions", new String[] {Manifest.permission.CAMERA});
        StatementDialogActivity screen = (StatementDialogActivity) host.open(intent);
        String message = ((TextView) host.dialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains(screen.getString(cn.dradaria.care.R.string.app_name)));
        // button1 is the dialog's positive button.
        host.tap("button1");
        assertTrue(host.outsideIntents().toString(), host.outsideIntents().toString().contains("APPLICATION_DETAILS_SETTINGS"));
        assertTrue(screen.isFinishing());
    }
}
