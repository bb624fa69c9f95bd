/*
 * Shows one image per SecurityGuardRuleDetailInfo in a RecyclerView, loading the first address's
 * image URL through the supplied Picasso instance. The rule list is held by reference and replaced
 * with setRules without notifying the RecyclerView. Clicks go from each holder to the public
 * itemClickListener with the binding adapter position, which getRule maps back to a rule.
 */
package com.dorrelix.location.function.security_guard;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

import com.dorrelix.location.bean.Address;
import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AddressRowBinding;

public class GuardAddressAdapter extends RecyclerView.Adapter<GuardAddressAdapter.AddressViewHolder>{

    private Context context;
    private List<SecurityGuardRuleDetailInfo> rules;
    private Picasso picasso;

    public GuardAddressAdapter(final Context context, Picasso picasso, final List<SecurityGuardRuleDetailInfo> rules) {
        this.context = context;
        this.rules = rules;
        this.picasso = picasso;
    }

    /**
     * Returns null for a null list or any position outside 0..size-1, such as the -1 a click
     * during a layout change can report.
     */
    public SecurityGuardRuleDetailInfo getRule(int pos) {
        if (null != rules && pos >= 0 && pos < rules.size()) {
            return rules.get(pos);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        SecurityGuardRuleDetailInfo ruleInfo = rules.get(position);
        List<Address> addr = ruleInfo.getAddr();
        // Stays null when the rule has no addresses; only index 0 is read, so a rule with three
        // addresses shows just the first one's image.
        String url = null;
        if (addr != null && addr.size() > 0) {
            url = addr.get(0).getImageUrl();
        }
        Log.d("ssss","url===>" + url);
        // Called on every bind, null url included, so each bind issues a new request for this
        // holder's ImageView.
        picasso.load(url).into(holder.imageView);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout v = AddressRowBinding.inflate(LayoutInflater.from(this.context),
                parent, false).getRootView();
        return new AddressViewHolder(v);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setRules(final List<SecurityGuardRuleDetailInfo> rules) {
        this.rules = rules;
    }

    @Override
    public int getItemCount() {
        return rules != null ? rules.size() : 0;
    }

    class AddressViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        private ImageView imageView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivImage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getBindingAdapterPosition gives the position within this adapter, or -1 if the
                // row is no longer bound.
                itemClickListener.onItemClick(this.itemView, this.getBindingAdapterPosition());
            }
        }
    }

    public OnItemClickListener itemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View v, int p_position);
    }


}
