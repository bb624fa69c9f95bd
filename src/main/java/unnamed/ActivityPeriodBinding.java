package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dradaria.care.R;

/** View binding of layout activity_period: the views its screen uses. */
public final class ActivityPeriodBinding {
    private final LinearLayout rootView;
    public final ImageView btnMon;
    public final ImageView btnTue;
    public final ImageView btnWed;
    public final ImageView btnThu;
    public final ImageView btnFri;
    public final ImageView btnSat;
    public final ImageView btnSun;
    public final Button btnSave;

    private ActivityPeriodBinding(LinearLayout rootView, ImageView btnMon, ImageView btnTue, ImageView btnWed, ImageView btnThu, ImageView btnFri, ImageView btnSat, ImageView btnSun, Button btnSave) {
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

    public static ActivityPeriodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPeriodBinding bind(View rootView) {
        return new ActivityPeriodBinding((LinearLayout) rootView, required(rootView, R.id.btn_mon), required(rootView, R.id.btn_tue), required(rootView, R.id.btn_wed), required(rootView, R.id.btn_thu), required(rootView, R.id.btn_fri), required(rootView, R.id.btn_sat), required(rootView, R.id.btn_sun), required(rootView, R.id.btn_save));
    }

    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
