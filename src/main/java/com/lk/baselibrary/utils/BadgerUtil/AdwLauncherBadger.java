/*
 * Sets a launcher badge by broadcasting a COUNTER_CHANGED intent that carries the component's
 * package, class and count.
 */
package com.lk.baselibrary.utils.BadgerUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

import unnamed.IntentUtils;

public class AdwLauncherBadger implements LauncherBadger {
    @Override
    public List<String> getLauncherPackages() {
        // This badger applies only to this one launcher package.
        return Collections.singletonList("com.anddoes.launcher");
    }

    @Override
    public void setBadgeCount(Context context, ComponentName componentName, int badgeCount)
            throws ShortcutBadgeException {
        Intent intent = new Intent("com.anddoes.launcher.COUNTER_CHANGED");

        intent.putExtra("package", componentName.getPackageName());
        intent.putExtra("count", badgeCount);
        intent.putExtra("class", componentName.getClassName());

        // If IntentUtils.hasReceiver reports no receiver, this throws ShortcutBadgeException
        // naming the intent, and nothing is broadcast.
        if (!IntentUtils.hasReceiver(context, intent)) {
            throw new ShortcutBadgeException("unable to resolve intent: " + intent.toString());
        }

        context.sendBroadcast(intent);
    }
}
