/*
 * Binds a list of App records to RecyclerView rows, each showing an icon loaded through Picasso, a
 * formatted name, a status-dependent action image and a background chosen by the row's place in
 * the list. The list reference is kept as given and may be null, in which case the adapter reports
 * zero items. Clicks come only from each row's action button and are forwarded, with the row's
 * current adapter position, to the one listener set on the adapter.
 */
package cn.dradaria.care.activities.morefunction;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.App;

import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AppNameFormatter;
import unnamed.ItemAppBinding;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    private final Context context;
    private final Picasso picasso;
    private List<App> apps;
    /**
     * Read by each view holder when its button is clicked, so a listener set after rows exist
     * still gets their clicks; while it is null, clicks are dropped.
     */
    public OnItemClickListener itemClickListener = null;

    public AppListAdapter(Context context, Picasso picasso, List<App> apps) {
        this.context = context;
        this.apps = apps;
        this.picasso = picasso;
    }

    /**
     * Returns null for a null list or for a position outside 0..size-1, including the -1 that
     * getBindingAdapterPosition gives for a row no longer in the adapter.
     */
    public App getApp(int position) {

        if (apps == null) {
            return null;
        }

        if (position < 0 || position >= apps.size()) {
            return null;
        }

        return apps.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        App app = apps.get(position);

        holder.nameView.setText(AppNameFormatter.format(app.getAppId(), app.getAppName()));
        // Status 2 selects one action image, and any other status value selects the other.
        if (app.getStatus() == 2) {
            holder.actionButton.setImageResource(2131623986);
        } else {
            holder.actionButton.setImageResource(2131623987);
        }

        if (!TextUtils.isEmpty(app.getAppIcon()))
            picasso.load(app.getAppIcon())
                    .placeholder(2131623937)
                    .error(2131623937)
                    .fit()
                    .into(holder.iconView);
        else {
            // Cancelling first keeps a Picasso load still pending from this holder's earlier
            // binding from later overwriting the fallback icon on a recycled view.
            picasso.cancelRequest(holder.iconView);
            holder.iconView.setImageResource(2131623937);
        }
        // Position 0 is tested first, so a one-item list gets the first-row background rather than
        // the last-row one; with three items, rows 0, 1 and 2 get first, middle and last.
        if (position == 0) {
            holder.rootLayout.setBackground(ContextCompat.getDrawable(context, 2131231646));
        } else if (position == getItemCount() - 1) {
            holder.rootLayout.setBackground(ContextCompat.getDrawable(context, 2131231644));
        } else {
            holder.rootLayout.setBackground(ContextCompat.getDrawable(context, 2131231645));
        }

    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAppBinding binding = ItemAppBinding.inflate(LayoutInflater.from(context), parent, false);
        View root = binding.getRoot();
        return new AppViewHolder(root);
    }


    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Only swaps the reference; nothing here notifies RecyclerView, so the caller must trigger a
     * refresh.
     */
    public void setApps(List<App> apps) {
        this.apps = apps;
    }


    @Override
    public int getItemCount() {
        return apps != null ? apps.size() : 0;
    }

    class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout rootLayout;
        ImageView iconView;
        TextView nameView;
        AppCompatImageButton actionButton;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            actionButton = itemView.findViewById(R.id.ib_action);
            actionButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(actionButton, getBindingAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
