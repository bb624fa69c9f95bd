/*
 * Shows PushRegistration items as contact rows: alias as the name, token as the phone number and
 * the enabled flag as a checked or unchecked icon. The list is kept by reference, so the owner can
 * flip flags and call notifyItemChanged to redraw a row. Each holder gets a back reference to its
 * adapter, so row clicks reach the listener with the row's current position. regId carries the
 * row's section letter, which getPositionForSection scans for.
 */
package cn.dradaria.care.activities.import_contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.dradaria.care.R;

import unnamed.ContactItemBinding;
import unnamed.PushRegistration;

public class ContactSortAdapter extends RecyclerView.Adapter<ContactSortAdapter.ContactViewHolder> {

    private LayoutInflater inflater;
    private List<PushRegistration> items;
    /**
     * Each ContactViewHolder reaches it through the adapter that created the holder.
     */
    private OnItemClickListener clickListener;
    private ContactItemBinding binding;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public ContactSortAdapter(Context context, List<PushRegistration> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }


    /**
     * A linear scan that returns the first row whose upper-cased regId starts with the given
     * character, or -1 if no row does. Section 'B' matches the first row with regId "B", and '#'
     * matches rows grouped under "#". It relies on every regId being non-empty.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = items.get(i).getRegId().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {

        holder.itemBinding.nameText.setText(items.get(position).getAlias());
        holder.itemBinding.phoneText.setText(items.get(position).getToken());
        if (items.get(position).isEnabled()) {
            holder.itemBinding.checkIcon.setImageResource(R.mipmap.login_checkbox_hl);
        } else {
            holder.itemBinding.checkIcon.setImageResource(R.mipmap.login_checkbox_unhl);
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        // Each new holder overwrites this field, so rows read their own holder's itemBinding
        // rather than this field.
        binding = ContactItemBinding.inflate(inflater,parent,false);

        ContactViewHolder holder = new ContactViewHolder(binding.getRoot());
        // each holder keeps its own binding so recycled views show their own row
        holder.itemBinding = binding;
        holder.adapter = this;
        return holder;
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ContactItemBinding itemBinding;
        ContactSortAdapter adapter;

        public ContactViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (adapter != null && adapter.clickListener != null) {
                // getAdapterPosition is read at click time, so the position stays correct after
                // rows move.
                adapter.clickListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
