/*
 * Sets a launcher badge by inserting a row into that launcher's unread-count content provider,
 * keyed by component.
 */
package com.lk.baselibrary.utils.BadgerUtil;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class TeslaLauncherBadger implements LauncherBadger {
    @Override
    public List<String> getLauncherPackages() {
        return Collections.singletonList("com.teslacoilsw.launcher");
    }

    @Override
    public void setBadgeCount(
        Context context,
        ComponentName componentName,
        int badgeCount
    ) throws ShortcutBadgeException {
        ContentValues cv = new ContentValues();
        // The tag joins package and class with a slash, as "pkg/pkg.Main".
        cv.put("tag", componentName.getPackageName() + "/" + componentName.getClassName());
        cv.put("count", badgeCount);
        // The Uri returned by insert is ignored, and this method throws no ShortcutBadgeException
        // of its own.
        context.getContentResolver().insert(Uri.parse("content://com.teslacoilsw.notifier/unread_count"), cv);
    }
}
