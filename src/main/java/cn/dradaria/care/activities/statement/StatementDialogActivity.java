/*
 * Shows a dialog, not cancelable by the back key or an outside touch, that names the permissions
 * in the "dont_ask_permissions" extra and offers to open the app's system settings page. onCreate
 * reads the extra and passes it to showStatementDialog. That method builds the message through
 * PermissionUtils, creates the dialog through DialogBuilder and routes both buttons to one wrapped
 * listener. The positive button opens settings and finishes, and the negative button only
 * finishes. A dismissal that is not part of a configuration change also finishes, and onDestroy
 * cancels the dialog so it does not outlive the window.
 */
package cn.dradaria.care.activities.statement;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import cn.dradaria.common.utils.Logs;
import cn.dradaria.common.utils.permission.PermissionUtils;

import cn.dradaria.care.R;

import unnamed.AppUtils;
import unnamed.WrappedClickListener;

public class StatementDialogActivity extends Activity {
    private DialogBuilder dialogBuilder;
    WrappedClickListener dialogClickListener = WrappedClickListener.wrap(new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The values -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; any
            // other value does nothing.
            if (which == -1) {
                StatementDialogActivity.this.grantPermissions();
            } else if (which == -2) {
                Logs.debugWithTag("StatementDialogActivity", "click negative button");
                StatementDialogActivity.this.closeActivity();
            }
        }
    });

    /**
     * Holds one builder and the dialog lazily created from it; createBuilder clears the old dialog
     * so the next getDialog builds from the new builder.
     */
    public static class DialogBuilder {
        public AlertDialog.Builder builder;
        private AlertDialog dialog;

        public AlertDialog.Builder createBuilder(Context context) {
            this.builder = new AlertDialog.Builder(context);
            this.dialog = null;
            return this.builder;
        }

        public AlertDialog getDialog() {
            // The lock is the class object, so it is shared by every DialogBuilder instance;
            // inside it the dialog is created at most once per builder, and getDialog returns null
            // until createBuilder has been called.
            synchronized (DialogBuilder.class) {
                if (this.dialog == null && this.builder != null) {
                    this.dialog = this.builder.create();
                }
            }
            return this.dialog;
        }
    }

    private String describePermissions(Context context, String[] strArr) {
        return PermissionUtils.getPermissionMessage(context, strArr);
    }

    private void grantPermissions() {
        Logs.debugWithTag("StatementDialogActivity", "click positive button");
        // Uses the application context rather than this activity, which is finished right after.
        PermissionUtils.openAppDetailsSettings(AppUtils.getAppContext());
        closeActivity();
    }

    private void showStatementDialog(String[] strArr) {
        String describePermissions = describePermissions(this, strArr);
        this.dialogBuilder = new DialogBuilder();
        this.dialogBuilder.createBuilder(this).setCancelable(false).setTitle(2131821786).setMessage(String.format(getString(2131821787), new Object[]{getString(R.string.app_name), describePermissions})).setPositiveButton(2131820793, this.dialogClickListener).setNegativeButton(2131821698, this.dialogClickListener);
        // All three getDialog calls return the same instance, created here on the first call.
        this.dialogBuilder.getDialog().show();
        this.dialogClickListener.attachTo(this.dialogBuilder.getDialog());
        this.dialogBuilder.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                // A configuration change dismisses the dialog through onDestroy, and finishing at
                // that point would end the screen instead of letting it be recreated.
                if (!StatementDialogActivity.this.isChangingConfigurations()) {
                    StatementDialogActivity.this.closeActivity();
                }
            }
        });
    }

    private void closeActivity() {
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(0);
        setContentView(2131493027);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            showStatementDialog(extras.getStringArray("dont_ask_permissions"));
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        DialogBuilder dialogBuilder2 = this.dialogBuilder;
        // No dialog is built when the activity was started without extras
        if (dialogBuilder2 != null) {
            dialogBuilder2.getDialog().cancel();
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any item other than this one id goes to the superclass; this id closes the screen and
        // reports the event as handled.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        closeActivity();
        return true;
    }
}
