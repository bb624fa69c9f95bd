/*
 * Binds the title, status icon, two interval texts and week text of a do-not-disturb rule row. The
 * constructor looks up each view through ViewFinder.findRequiredView, whose result type is taken
 * from the field it is assigned to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of item_time_rule: a do-not-disturb rule's name, its switch, its intervals and days.
 */
public final class TimeRuleItemBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final ImageView statusIcon;
    public final TextView amText;
    public final TextView pmText;
    public final TextView weekText;

    private TimeRuleItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        title = ViewFinder.findRequiredView(rootView, R.id.rule_title);
        statusIcon = ViewFinder.findRequiredView(rootView, R.id.rule_status_icon);
        amText = ViewFinder.findRequiredView(rootView, R.id.rule_am_text);
        pmText = ViewFinder.findRequiredView(rootView, R.id.rule_pm_text);
        weekText = ViewFinder.findRequiredView(rootView, R.id.rule_week_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate exists. addView needs a non-null parent when attachToParent
     * is true, and the root must be a LinearLayout for the cast.
     */
    public static TimeRuleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_time_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TimeRuleItemBinding((LinearLayout) root);
    }
}
