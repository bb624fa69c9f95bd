/*
 * Keeps two lists of labels, the available ones it shows and the selected ones it marks, and
 * compares labels by id and tag type rather than by identity. addLabel, setLabels and select skip
 * a label that same() already finds in their list, and the remove methods find labels the same
 * way. setSelectedLabels takes its list as given. None of the changes notify the adapter, so
 * callers refresh it themselves.
 */
package cn.dradaria.care.activities.schedule;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.bean.ReminderTipInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The labels a reminder can carry, the chosen ones marked. A tap reports the label, a long press
 * asks to delete it. Labels are the same when their type and id are.
 */
public class ReminderLabelAdapter extends RecyclerView.Adapter<ReminderLabelAdapter.LabelHolder> {
    public interface OnLabelItemListener {
        void onItemClick(View view, int position, ReminderTipInfo data);

        /**
         * Both extra callbacks default to doing nothing, so a listener only has to supply
         * onItemClick.
         */
        default void onItemLongClick(View view, int position, ReminderTipInfo data) {
        }

        default void onItemRemove(View view, int position, ReminderTipInfo data) {
        }
    }

    private final Context context;
    private final List<ReminderTipInfo> labels = new ArrayList<>();
    private final List<ReminderTipInfo> selected = new ArrayList<>();
    private OnLabelItemListener listener;

    public ReminderLabelAdapter(Context context, List<ReminderTipInfo> labels) {
        this.context = context;
        setLabels(labels);
    }

    private static boolean same(ReminderTipInfo a, ReminderTipInfo b) {
        // A label with a null id matches nothing, not even itself, so it is added again every time
        // and can never be found, removed or shown as selected. Tag types match when both are null
        // or equal: id 5 with type 1 and id 5 with type 2 are different labels.
        return a.getId() != null && a.getId().equals(b.getId())
                && (a.getTagType() == null ? b.getTagType() == null : a.getTagType().equals(b.getTagType()));
    }

    /**
     * Linear scan with same(); returns the first match or -1, so every lookup walks the list.
     */
    private static int indexOf(List<ReminderTipInfo> list, ReminderTipInfo label) {
        for (int i = 0; i < list.size(); i++) {
            if (same(list.get(i), label)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnLabelItemListener(OnLabelItemListener listener) {
        this.listener = listener;
    }

    public void setOnItemListener(OnLabelItemListener listener) {
        this.listener = listener;
    }

    public void setLabels(List<ReminderTipInfo> list) {
        // Clearing first and then adding through addLabel drops duplicates within the new list:
        // given a, a twin of a with equal id and type, then b, it keeps a and b. The selected list
        // is left untouched.
        labels.clear();
        if (list != null) {
            for (ReminderTipInfo label : list) {
                addLabel(label);
            }
        }
    }

    public void setAvailableLabels(List<ReminderTipInfo> list) {
        setLabels(list);
    }

    public void addLabel(ReminderTipInfo label) {
        if (indexOf(labels, label) < 0) {
            labels.add(label);
        }
    }

    public void addAvailableLabel(ReminderTipInfo label) {
        addLabel(label);
    }

    public void removeLabel(ReminderTipInfo label) {
        int index = indexOf(labels, label);
        if (index >= 0) {
            labels.remove(index);
        }
    }

    /** Drops a deleted label from the available ones. */
    public void updateLabel(ReminderTipInfo label) {
        removeLabel(label);
    }

    public void setSelectedLabels(List<ReminderTipInfo> list) {
        selected.clear();
        if (list != null) {
            // Added as given, with no duplicate check, unlike select.
            selected.addAll(list);
        }
    }

    public List<ReminderTipInfo> getSelectedLabels() {
        // A copy, so callers that change the returned list do not change the selection.
        return new ArrayList<>(selected);
    }

    public boolean isSelected(ReminderTipInfo label) {
        return indexOf(selected, label) >= 0;
    }

    public void select(ReminderTipInfo label) {
        if (!isSelected(label)) {
            selected.add(label);
        }
    }

    public void addSelected(ReminderTipInfo label) {
        select(label);
    }

    public void unselect(ReminderTipInfo label) {
        int index = indexOf(selected, label);
        if (index >= 0) {
            selected.remove(index);
        }
    }

    public void removeSelected(ReminderTipInfo label) {
        unselect(label);
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return new LabelHolder(view);
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, int position) {
        ReminderTipInfo label = labels.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(label.getTagName());
        // Selection is looked up with same(), so a selected label from another list still marks
        // the shown label with equal id and type.
        boolean chosen = isSelected(label);
        view.setTextColor(chosen ? 0xFFFFFFFF : 0xFF2F80ED);
        view.setBackgroundColor(chosen ? 0xFF2F80ED : 0xFFE8F1FD);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition(), label);
            }
        });
        // A long press calls both onItemLongClick and onItemRemove with the same position and
        // label. It returns true to consume the event, so no click follows.
        view.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemLongClick(v, holder.getAdapterPosition(), label);
                listener.onItemRemove(v, holder.getAdapterPosition(), label);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    static class LabelHolder extends RecyclerView.ViewHolder {
        LabelHolder(View itemView) {
            super(itemView);
        }
    }
}
