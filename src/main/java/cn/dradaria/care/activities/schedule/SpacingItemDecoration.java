package cn.dradaria.care.activities.schedule;

import android.content.Context;

import cn.dradaria.care.customview.ItemSpacingDecoration;

/**
 * Space (in dp) around each label of a reminder.
 */
public class SpacingItemDecoration extends ItemSpacingDecoration {
    public SpacingItemDecoration(Context context, int spaceDp) {
        super(context, spaceDp);
    }
}
