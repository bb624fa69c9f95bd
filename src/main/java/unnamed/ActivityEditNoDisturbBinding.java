/*
 * Inflates activity_edit_no_disturb with no parent and resolves sixteen child views in the
 * constructor through ViewFinder.findRequiredView. The views are the name row, morning and
 * afternoon begin and end rows with their switches, the repeat row, and save and delete. There is
 * no bind method, so a binding can only come from a fresh inflation, never from an existing view
 * tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of activity_edit_no_disturb: name, morning and afternoon intervals with their switches,
 * repeat days, save and delete.
 */
public final class ActivityEditNoDisturbBinding {
    private final LinearLayout rootView;
    public final View layoutName;
    public final TextView tvName;
    public final View layoutAmBegin;
    public final TextView tvAmBegin;
    public final View layoutAmEnd;
    public final TextView tvAmEnd;
    /**
     * Typed as a plain View, as is switchPm, so callers must cast to the concrete switch class to
     * read or set its state.
     */
    public final View switchAm;
    public final View layoutPmBegin;
    public final TextView tvPmBegin;
    public final View layoutPmEnd;
    public final TextView tvPmEnd;
    public final View switchPm;
    public final View layoutRepeat;
    public final TextView tvRepeat;
    public final View btnSave;
    public final View btnDelete;

    /**
     * Private; inflate is its only caller. Every field is assigned here before getRoot can be
     * reached.
     */
    private ActivityEditNoDisturbBinding(LinearLayout rootView) {
        this.rootView = rootView;
        layoutName = ViewFinder.findRequiredView(rootView, R.id.layout_name);
        tvName = ViewFinder.findRequiredView(rootView, R.id.tv_name);
        layoutAmBegin = ViewFinder.findRequiredView(rootView, R.id.layout_am_begin);
        tvAmBegin = ViewFinder.findRequiredView(rootView, R.id.tv_am_begin);
        layoutAmEnd = ViewFinder.findRequiredView(rootView, R.id.layout_am_end);
        tvAmEnd = ViewFinder.findRequiredView(rootView, R.id.tv_am_end);
        switchAm = ViewFinder.findRequiredView(rootView, R.id.switch_am);
        layoutPmBegin = ViewFinder.findRequiredView(rootView, R.id.layout_pm_begin);
        tvPmBegin = ViewFinder.findRequiredView(rootView, R.id.tv_pm_begin);
        layoutPmEnd = ViewFinder.findRequiredView(rootView, R.id.layout_pm_end);
        tvPmEnd = ViewFinder.findRequiredView(rootView, R.id.tv_pm_end);
        switchPm = ViewFinder.findRequiredView(rootView, R.id.switch_pm);
        layoutRepeat = ViewFinder.findRequiredView(rootView, R.id.layout_repeat);
        tvRepeat = ViewFinder.findRequiredView(rootView, R.id.tv_repeat);
        btnSave = ViewFinder.findRequiredView(rootView, R.id.btn_save);
        btnDelete = ViewFinder.findRequiredView(rootView, R.id.btn_delete);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEditNoDisturbBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes have no parent to build layout
        // parameters from. The cast requires the layout root to be a LinearLayout, otherwise
        // ClassCastException is thrown.
        return new ActivityEditNoDisturbBinding((LinearLayout) inflater.inflate(R.layout.activity_edit_no_disturb, null, false));
    }
}
