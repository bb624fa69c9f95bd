package cn.dradaria.care.activities.import_address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.AuthInfo;
import unnamed.ItemAddressBinding;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    /**
     * One listener per AddressAdapter instance; the last one set wins.
     */
    private OnItemClickListener clickListener;
    private final LayoutInflater inflater;
    /**
     * Holds the very list passed in, so later changes to it show after a notify call.
     */
    private List<AuthInfo> items;
    private ItemAddressBinding binding;

    public AddressAdapter(Context context, List<AuthInfo> Countries) {
        this.inflater = LayoutInflater.from(context);
        this.items = Countries;
    }

    /**
     * Returns the index of the first entry whose name starts with letter, or -1 if none does. On a
     * list sorted by one-letter labels, this index is the start of that letter's section.
     */
    public int findPositionForLetter(int letter) {
        for(int i = 0; i < this.getItemCount(); ++i) {
            if (this.items.get(i).getName().toUpperCase().charAt(0) == letter) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.binding.countryName.setText(this.items.get(position).getCode());
        holder.binding.countryCode.setText(this.items.get(position).getKey());
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Also stored on the holder, which onBindViewHolder reads.
        this.binding = ItemAddressBinding.inflate(this.inflater, parent, false);
        AddressViewHolder holder = new AddressViewHolder(this.binding.getRoot());
        holder.binding = this.binding;
        holder.adapter = this;
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // binding of the item view this holder was created for
        private ItemAddressBinding binding;
        // adapter that created this holder
        private AddressAdapter adapter;

        public AddressViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (this.adapter != null && this.adapter.clickListener != null) {
                // getAdapterPosition gives the current position, which can differ from the one at
                // bind time.
                this.adapter.clickListener.onItemClick(this.itemView, this.getAdapterPosition());
            }

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
