/*
 * Renders guard rules as RecyclerView rows with a name, an on/off switch icon, a day set, a time
 * range and a Wi-Fi name, taken from each rule's time rules and addresses. formatTimePeriod turns
 * a string of '1'/'0' day flags into weekday names or a workdays or weekend label. Rows report two
 * kinds of click: the whole row to itemClickListener and the switch icon to
 * ruleButtonClickListener, both with the binding adapter position that getRule maps back to a
 * rule. setRules swaps the list without notifying the RecyclerView.
 */
package com.dorrelix.location.function.security_guard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

import com.dorrelix.location.bean.Address;
import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.bean.TimeRule;

import java.util.List;

import unnamed.FragmentRowBinding;

public class SecurityGuardRuleAdapter extends RecyclerView.Adapter<SecurityGuardRuleAdapter.RuleViewHolder>{

    private final Context context;
    private List<SecurityGuardRuleDetailInfo> rules;

    public SecurityGuardRuleAdapter(final Context context, final List<SecurityGuardRuleDetailInfo> rules) {
        this.context = context;
        this.rules = rules;
    }

    /**
     * Null for a null list or a position outside the list, including -1.
     */
    public SecurityGuardRuleDetailInfo getRule(int pos) {
        if (null != rules && pos >= 0 && pos < rules.size()) {
            return rules.get(pos);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RuleViewHolder holder, int position) {
        SecurityGuardRuleDetailInfo bean = rules.get(position);

        holder.nameView.setText(bean.getRuleName());

        // Every field is reset before being filled because holders are recycled; without this, a
        // rule with no time rules or addresses would show the previous row's values.
        holder.statusView.setImageResource(R.drawable.ic_switch_off);
        holder.periodView.setText("");
        holder.timeRangeView.setText("");
        holder.addressView.setText("");

        List<TimeRule> ts = bean.getTimeRule();
        if (ts != null && ts.size() > 0 ){

            // The switch icon follows only the first time rule's status: 1 means on, and any other
            // value means off.
            if (ts.get(0).getRuleStatus() == 1) {
                holder.statusView.setImageResource(R.drawable.ic_switch_on);
            } else {
                holder.statusView.setImageResource(R.drawable.ic_switch_off);
            }

            // Each pass overwrites the same two views, so a rule with time rules A then B ends up
            // showing B's days and range.
            for (TimeRule t : ts) {
                String timeRange = t.getEnterTime() + "-" + t.getLeaveTime();
                holder.periodView.setText(formatTimePeriod(t.getTimePeriod()));
                holder.timeRangeView.setText(timeRange);
            }
        }

        List<Address> addressList = bean.getAddr();
        if (addressList != null){
            // Same overwrite pattern: the last address's SSID is what remains shown.
            for (Address a : addressList) {
                holder.addressView.setText(a.getWifiSsid());
            }
        }

    }

    @Override
    public RuleViewHolder onCreateViewHolder(ViewGroup p_parent, int p_viewType) {
        ConstraintLayout v = FragmentRowBinding.inflate(LayoutInflater.from(context),
                p_parent, false).getRootView();
        return new RuleViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return rules != null ? rules.size() : 0;
    }

    class RuleViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        public TextView periodView;
        public TextView nameView;
        public TextView timeRangeView;
        public TextView addressView;
        public ImageView statusView;

        public RuleViewHolder(View p_itemView) {
            super(p_itemView);
            periodView = p_itemView.findViewById(R.id.tvPeriod);
            timeRangeView = p_itemView.findViewById(R.id.tvTimeRange);
            addressView = p_itemView.findViewById(R.id.tvWifiName);
            nameView = p_itemView.findViewById(R.id.tvName);
            statusView = p_itemView.findViewById(R.id.ivSwitch);
            p_itemView.setOnClickListener(this);
            // The switch icon has its own listener, so a tap on it is handled here and does not
            // also count as a row click.
            p_itemView.findViewById(R.id.ivSwitch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ruleButtonClickListener != null){
                        ruleButtonClickListener.onRuleButtonClick(view, getBindingAdapterPosition());
                    }
                }
            });

        }

        @Override
        public void onClick(View p_v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this.itemView, this.getBindingAdapterPosition());
            }
        }
    }

    /**
     * Index i of timePeriod maps to weeks[i]; each '1' appends that name and a comma, and
     * isAllWorkDay becomes true when index 5 or 6 is set. Example: "1111100" gives five names and
     * no index 5 or 6, so the workdays string; "0000011" gives weeks[5] and weeks[6] with the flag
     * set, so the weekend string; "1010000" gives "weeks[0],weeks[2]" once the trailing comma is
     * cut.
     */
    private String formatTimePeriod(String timePeriod) {
        String result="";
        StringBuffer stringBuffer = new StringBuffer();
        String[] weeks = context.getResources().getStringArray(R.array.weekDays);
        boolean isAllWorkDay = false;
        try {
            // A null timePeriod, or one longer than the weeks array, throws inside the try, and
            // the method returns the empty string.
            for (int i = 0; i < timePeriod.length(); i++) {
                if (timePeriod.charAt(i)=='1') {
                    stringBuffer.append(weeks[i]);
                    stringBuffer.append(",");
                    if (i == 5 || i == 6) {
                        isAllWorkDay = true;
                    }
                }
            }
            // Splitting an empty buffer yields one empty element, so no days set gives length 1
            // and falls through to an empty result.
            String[] tems = stringBuffer.toString().split(",");
            //判断工作日
            if (tems.length == 5 && !isAllWorkDay) {
                result = context.getResources().getString(R.string.loc_workdays);
            } else {
                //判断周末
                if (tems.length == 2 && isAllWorkDay && tems[0].equals(weeks[5]) && tems[1].equals(weeks[6])) {
                    result = context.getResources().getString(R.string.loc_weekend);
                } else {
                    result = stringBuffer.toString();
                    if (!TextUtils.isEmpty(result)) {
                        // Drops the trailing comma the loop leaves after the last name.
                        result = result.substring(0, result.length() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setItemClickListener(OnItemClickListener p_listener) {
        itemClickListener = p_listener;
    }

    public void setRules(List<SecurityGuardRuleDetailInfo> rules) {
        this.rules = rules;
    }

    public OnItemClickListener itemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View v, int p_position);
    }

    private OnRuleButtonClickListener ruleButtonClickListener = null;

    public void setRuleButtonClickListener(OnRuleButtonClickListener listener){
        ruleButtonClickListener = listener;
    }

    public interface OnRuleButtonClickListener{
        void onRuleButtonClick(View view, int position);
    }

}
