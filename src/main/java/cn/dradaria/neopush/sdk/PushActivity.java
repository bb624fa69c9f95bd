/*
 * Forwards a push message that reached this activity as an intent to the app's own push receiver,
 * then closes at once without showing anything. It rebuilds a RECEIVE_MESSAGE broadcast intent
 * that carries the incoming extras. It asks the package manager which receivers accept that
 * intent, instantiates the first one from this package by reflection and calls its onReceive
 * directly.
 */
package cn.dradaria.neopush.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;

import unnamed.NubiaLog;

public class PushActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NubiaLog.logInfoTagged("pushtrace","PushActivity oncreate");
        final Intent rawIntent = getIntent();
        try {
            NubiaLog.logInfo("PushMessageHandler onHandleIntent=" + getPackageName());
            // Any other action, or no intent at all, goes straight to finish.
            if (rawIntent != null && "cn.dradaria.neopush.RECEIVE_MESSAGE".equals(rawIntent.getAction())) {
                Intent intent = new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE");
                intent.setPackage(getPackageName());
                intent.putExtras(rawIntent);
                List<ResolveInfo> receivers = getPackageManager().queryBroadcastReceivers(intent, 32);
                ActivityInfo foundReceiver = null;
                if (receivers != null) {
                    for (ResolveInfo receiver : receivers) {
                        // Only a receiver declared by this same package is used, and the loop
                        // stops at the first match.
                        if (receiver.activityInfo != null && receiver.activityInfo.packageName.equals(getPackageName())) {
                            foundReceiver = receiver.activityInfo;
                            NubiaLog.logInfo("PushMessageHandler hasActivityInfo");
                            break;
                        }
                    }
                }

                if (foundReceiver != null) {

                    // The receiver class needs a public no-argument constructor and must extend
                    // PushMessageReceiver; otherwise the exception is caught and only logged.
                    PushMessageReceiver pushMessageReceiver = (PushMessageReceiver) Class.forName(foundReceiver.name).newInstance();
                    pushMessageReceiver.onReceive(getApplicationContext(),
                            intent);
                }
            }
        } catch (Exception e) {
            NubiaLog.logInfo("PushMessageHandler onHandleIntent="+e.getMessage());
        }
        // Runs on every path, including failure, so the activity never stays open.
        finish();
    }
}
