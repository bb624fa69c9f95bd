/*
 * Shows SMS items in a RecyclerView in two modes toggled by setSelectionMode(). In selection mode
 * each row shows a check icon, and a tap flips that item's selected flag; otherwise a long press
 * on the message text opens a popup menu for the item's id. Each row's view binding is created in
 * onCreateViewHolder, stored as the root view's tag, and read back from the tag when the row is
 * bound.
 */
package unnamed;

import cn.dradaria.care.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.bean.SmsData;

import java.util.ArrayList;
import java.util.List;

public class SmsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean selectionMode = false;
    private Context context;
    private List<SmsData> items = new ArrayList<>();
    private SmsItemBinding binding;

    public class SmsViewHolder extends RecyclerView.ViewHolder {

        public SmsViewHolder(View v) {
            super(v);
        }
    }

    public SmsAdapter(Context context) {
        this.context = context;
    }

    private void toggleSelection(int position, View view) {
        // Flips the flag on the data item itself; notifying that position rebinds the row and
        // redraws its check icon.
        items.get(position).setSelected(!items.get(position).isSelected());
        this.notifyItemChanged(position);
    }

    /**
     * 弹出菜单
     */
    private boolean showPopupMenu(SmsData smsData, View v) {
        final SmsPopupMenu menu = new SmsPopupMenu(context, smsData.getId());
        menu.show(v, 2, 0, true);
        // Returning false leaves the long click unconsumed.
        return false;
    }

    public boolean getSelectionMode() {
        return selectionMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void selectAll() {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(true);
        }
        this.notifyDataSetChanged();
    }

    public void setSelectionMode(boolean mode) {
        this.selectionMode = mode;
        this.notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself rather than a copy, then redraws every row.
     */
    public void setItems(List<SmsData> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The tag set in onCreateViewHolder returns this row's binding; the shared field only
        // holds whichever row was bound last.
        binding = (SmsItemBinding) (holder.itemView.getTag());
        final SmsData item = items.get(position);
        binding.phoneText.setText(item.getPhone());
        binding.contentText.setText(item.getContent());
        binding.dateText.setText(AppUtils.formatTimestamp(item.getSendDate()));


        if (selectionMode) {
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setImageResource(item.isSelected() ? R.drawable.s25_ic_checked : R.drawable.s25_ic_unchecked);
            // Listeners are set or cleared in both branches because rows are reused across mode
            // changes; a leftover listener would keep the old mode's behavior.
            binding.getRoot().setOnClickListener(v -> toggleSelection(position, v));
            binding.contentText.setOnLongClickListener(null);
        } else {
            binding.icon.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(null);

            binding.contentText.setOnLongClickListener(v2 -> showPopupMenu(item, v2));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        binding = SmsItemBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.getRoot().setTag(binding);

        return new SmsViewHolder(binding.getRoot());
    }
}
