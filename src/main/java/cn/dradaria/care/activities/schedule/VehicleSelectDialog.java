/*
 * Shows the transport tags' names as a single-choice list with the current choice checked. Each
 * tap is recorded as the new choice and reported to the listener. The list and the choice are set
 * before show, and each show builds a new dialog.
 */
package cn.dradaria.care.activities.schedule;

import android.app.AlertDialog;
import android.content.Context;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.ReminderTipInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the means of transport of the school reminder from a single-choice list.
 */
public class VehicleSelectDialog {
    public interface OnVehicleSelectListener {
        void onVehicleSelected(ReminderTipInfo data);
    }

    private final Context context;
    private List<ReminderTipInfo> vehicles = new ArrayList<>();
    private ReminderTipInfo selected;
    private OnVehicleSelectListener listener;
    private AlertDialog dialog;

    public VehicleSelectDialog(Context context, List<ReminderTipInfo> vehicles) {
        this.context = context;
        setVehicles(vehicles);
    }

    public void setVehicles(List<ReminderTipInfo> vehicles) {
        // Null becomes an empty list. A non-null list is kept by reference, so later changes to it
        // appear on the next show.
        this.vehicles = vehicles == null ? new ArrayList<>() : vehicles;
    }

    public void setSelected(ReminderTipInfo vehicle) {
        selected = vehicle;
    }

    public void setOnVehicleSelectListener(OnVehicleSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] names = new String[vehicles.size()];
        int checked = -1;
        // The checked row is the last one whose name equals the selected tag's name, matched by
        // name, not identity. With no match it stays -1 and nothing is checked. With names Bus,
        // Bike, Bus and Bus selected, row 2 is checked.
        for (int i = 0; i < names.length; i++) {
            names[i] = vehicles.get(i).getTagName();
            if (selected != null && names[i] != null && names[i].equals(selected.getTagName())) {
                checked = i;
            }
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.transportation)
                .setSingleChoiceItems(names, checked, (d, which) -> {
                    // Tapping a row updates the choice without closing the dialog; the caller
                    // dismisses it.
                    selected = vehicles.get(which);
                    if (listener != null) {
                        listener.onVehicleSelected(selected);
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        // Only the dialog from the latest show is reachable here; before any show this does
        // nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
