/*
 * Contract for launcher-specific badge writers: each names its launcher packages and writes a
 * count for one component.
 */
package com.lk.baselibrary.utils.BadgerUtil;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface LauncherBadger {

    List<String> getLauncherPackages();

    void setBadgeCount(
        Context context,
        ComponentName componentName,
        int badgeCount
    ) throws ShortcutBadgeException;

}
