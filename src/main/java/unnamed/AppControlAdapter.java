/*
 * Adapts a list of AppInfo to item_app_control rows and forwards row taps and switch changes, by
 * adapter position, to two optional listeners. The list is held by reference, so its owner must
 * call the adapter's notify methods after changing it. Listeners may be set at any time, because
 * they are read only when an event fires.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.AppInfo;

/**
 * The watch's apps: name, allowed periods and an on/off switch; a tap on the row opens its periods.
 */
public class AppControlAdapter extends RecyclerView.Adapter<AppControlAdapter.Holder> {
    /**
     * The caller's list itself; getItemCount and onBindViewHolder read it directly.
     */
    private final List<AppInfo> apps;
    private final android.content.Context context;
    private OnItemClickListener itemClickListener;
    private OnSwitchChangedListener switchChangedListener;

    public AppControlAdapter(List<AppInfo> apps, android.content.Context context) {
        this.apps = apps;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.switchChangedListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app_control, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppInfo app = apps.get(position);
        holder.name.setText(app.getName());
        holder.useTime.setText(app.getUseTime());
        // The old listener is removed before setChecked, so resetting a recycled row's switch
        // reports no change, neither for the app it showed before nor for this one.
        holder.appSwitch.setOnCheckedChangeListener(null);
        // Status is an Integer: null and any value other than 1 show the switch off. Status 0 and
        // a null status, for example, both appear unchecked.
        holder.appSwitch.setChecked(app.getStatus() != null && app.getStatus() == 1);
        holder.appSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            if (switchChangedListener != null) {
                // The position is read when the event fires, not captured at bind time, so it
                // stays correct after moves. It can be RecyclerView.NO_POSITION (-1) while the row
                // is being removed.
                switchChangedListener.onSwitchChanged(holder.getAdapterPosition(), checked);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Looks up the three views once per inflated row, so onBindViewHolder only sets values.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView useTime;
        final CompoundButton appSwitch;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.app_name);
            useTime = itemView.findViewById(R.id.app_use_time);
            appSwitch = itemView.findViewById(R.id.app_switch);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnSwitchChangedListener {
        void onSwitchChanged(int position, boolean isSwitchOn);
    }
}
