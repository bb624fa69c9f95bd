/*
 * Shows one list of contacts as rows of avatar, relationship name and phone, and turns taps into
 * callbacks that depend on select mode. A row whose identity is "default" is a placeholder drawn
 * as an add-new entry with a plus icon, no phone, no tick box and no delete button. In select mode
 * only rows with an empty openid respond to a tap, telling the select listener and redrawing that
 * row; outside it a tap goes to the item click listener, and rows of type 2 show a delete button.
 * The list is used as given, so item changes made by the listeners appear when a row is redrawn.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.dao.WhiteContactInfoUtli;

import java.util.List;

import cn.dradaria.care.R;

/**
 * One group of the contact list (admins, members, other numbers). In select mode the rows
 * without an app account (empty openid) show a tick box.
 */
public class ContactGroupAdapter extends RecyclerView.Adapter<ContactGroupAdapter.Holder> {
    private final List<WhiteContactInfoUtli> items;
    private final Context context;
    /**
     * Changed only through setSelectMode, which redraws every row because the tick and delete
     * visibility depend on it.
     */
    private boolean selectMode;
    private OnSelectChangeListener onSelectChangeListener;
    private OnItemClickListener onItemClickListener;
    private OnDeleteListener onDeleteListener;

    public ContactGroupAdapter(List<WhiteContactInfoUtli> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        onSelectChangeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        onDeleteListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_contact_member, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WhiteContactInfoUtli item = items.get(position);
        // Placeholder rows skip the relationship lookup for their texts and icon.
        boolean placeholder = "default".equals(item.getIdentity());
        // Both the relationship name and the avatar come from this one number, parsed from the
        // item's string field.
        int relation = AppUtils.parseIntSafe(item.getRelationship_image_id());
        holder.name.setText(placeholder ? context.getString(R.string.tip_member_addnew)
                : AppHelper.getRelationshipName(context, relation, item.getName()));
        holder.phone.setText(placeholder ? "" : item.getPhone());
        holder.avatar.setImageResource(placeholder ? R.drawable.pluse_icon : AppHelper.getRelationshipResId(context, relation));
        // Computed per bind and captured by the click handler, so it holds the mode at bind time;
        // setSelectMode rebinds every row to keep it current.
        boolean selectable = selectMode && !placeholder && TextUtils.isEmpty(item.getOpenid());
        holder.select.setVisibility(selectable ? View.VISIBLE : View.GONE);
        // The tick image follows the select flag even while hidden, so it is already right when
        // select mode shows it.
        holder.select.setImageResource(item.isSelect() ? R.drawable.shape_delete_contact_select : R.drawable.shape_delete_conact_unselect);
        // Delete appears only outside select mode, on real rows of type 2.
        holder.delete.setVisibility(!selectMode && !placeholder && item.getType() == 2 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (selectable) {
                if (onSelectChangeListener != null) {
                    // Passes the flag as it stands before the tap; the row is redrawn afterwards
                    // so a flag changed by the listener shows at once.
                    onSelectChangeListener.onSelectChanged(item, item.isSelect());
                }
                // Uses the holder's current position rather than the bound one, so the right row
                // refreshes even if the list shifted since binding.
                notifyItemChanged(holder.getAdapterPosition());
            } else if (!selectMode && onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (onDeleteListener != null) {
                onDeleteListener.onDeleteClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty group.
        return items == null ? 0 : items.size();
    }

    /**
     * Finds the five row views once per holder so later binds reuse them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView phone;
        final ImageView select;
        final TextView delete;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.member_avatar);
            name = itemView.findViewById(R.id.member_name);
            phone = itemView.findViewById(R.id.member_phone);
            select = itemView.findViewById(R.id.member_select);
            delete = itemView.findViewById(R.id.member_delete);
        }
    }

    public interface OnSelectChangeListener {
        void onSelectChanged(WhiteContactInfoUtli item, boolean isSelected);
    }

    public interface OnItemClickListener {
        void onItemClick(WhiteContactInfoUtli item);
    }

    public interface OnDeleteListener {
        void onDeleteClick(WhiteContactInfoUtli item);
    }

    /**
     * Implemented by the screen that hosts the list; no row action calls it.
     */
    public interface OnActionListener {
    }
}
