/*
 * Inflates or wraps activity_period and exposes seven weekday image buttons, Monday to Sunday,
 * plus a save button. inflate defers to bind. bind resolves all eight children through required in
 * weekday order and then calls the private constructor, so no field of a returned binding is null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import androidx.appcompat.widget.AppCompatImageButton;
import android.widget.LinearLayout;

import cn.dradaria.care.R;

/** View binding of layout activity_period: the views its screen uses. */
public final class ActivityPeriodBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton btnMon;
    public final AppCompatImageButton btnTue;
    public final AppCompatImageButton btnWed;
    public final AppCompatImageButton btnThu;
    public final AppCompatImageButton btnFri;
    public final AppCompatImageButton btnSat;
    public final AppCompatImageButton btnSun;
    public final Button btnSave;

    /**
     * bind must pass the ids in this parameter order. All seven day parameters share one type, so
     * a swap still compiles but assigns a button to the wrong day.
     */
    private ActivityPeriodBinding(LinearLayout rootView, AppCompatImageButton btnMon, AppCompatImageButton btnTue, AppCompatImageButton btnWed, AppCompatImageButton btnThu, AppCompatImageButton btnFri, AppCompatImageButton btnSat, AppCompatImageButton btnSun, Button btnSave) {
        this.rootView = rootView;
        this.btnMon = btnMon;
        this.btnTue = btnTue;
        this.btnWed = btnWed;
        this.btnThu = btnThu;
        this.btnFri = btnFri;
        this.btnSat = btnSat;
        this.btnSun = btnSun;
        this.btnSave = btnSave;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPeriodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so the root gets layout parameters, and addView attaches it. A
     * true attachToParent needs a non-null parent.
     */
    public static ActivityPeriodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPeriodBinding bind(View rootView) {
        // The root must be a LinearLayout. If several ids are missing, the first in weekday order
        // is reported.
        return new ActivityPeriodBinding((LinearLayout) rootView, required(rootView, R.id.btn_mon), required(rootView, R.id.btn_tue), required(rootView, R.id.btn_wed), required(rootView, R.id.btn_thu), required(rootView, R.id.btn_fri), required(rootView, R.id.btn_sat), required(rootView, R.id.btn_sun), required(rootView, R.id.btn_save));
    }

    /**
     * V is inferred from the receiving constructor parameter, so a wrongly typed view fails with
     * ClassCastException in bind, not here.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
