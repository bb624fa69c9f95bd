/*
 * Shows a list of ConfigTimeRule entries in a RecyclerView, one row per rule, with the rule's
 * name, a status icon, optional morning and afternoon time ranges and a weekday summary.
 * onCreateViewHolder inflates a row binding and stores it as the row view's tag, and
 * onBindViewHolder reads it back to fill the row for a position. Row taps and status-icon taps go
 * to listeners registered through the two setters, and each listener gets the row position
 * captured at bind time. replaceRules swaps the whole list in place and asks for every row to be
 * rebound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.bean.ConfigTimeRule;
import cn.dradaria.care.bean.IntervalData;

import java.util.ArrayList;
import java.util.List;

public class TimeRuleAdapter extends RecyclerView.Adapter<TimeRuleAdapter.ViewHolder> {
   /**
    * Holds whichever row binding was most recently created or bound; each create and each bind
    * overwrites it, so it refers to only one row at a time.
    */
   private TimeRuleItemBinding binding;
   private TimeRuleAdapter.OnItemClickListener itemClickListener;
   private TimeRuleAdapter.OnStatusChangeListener statusListener;
   /**
    * The constructor keeps the list it is given by reference without copying it, and replaces a
    * null argument with an empty list.
    */
   private final List<ConfigTimeRule> rules;

   public TimeRuleAdapter(List<ConfigTimeRule> list) {
      if (list == null) {
         list = new ArrayList<ConfigTimeRule>();
      }
      this.rules = list;
   }

   private void dispatchItemClick(int position, View view) {
      itemClickListener.onItemClick(view, position);
   }

   public ConfigTimeRule getRule(int position) {
      return this.rules.get(position);
   }

   public int getItemCount() {
      return this.rules.size();
   }

   public void onBindViewHolder(TimeRuleAdapter.ViewHolder holder, final int position) {
      final ConfigTimeRule rule = this.rules.get(position);
      // the binding was stored as the item view's tag in onCreateViewHolder
      this.binding = (TimeRuleItemBinding)holder.itemView.getTag();
      this.binding.title.setText(rule.getName());
      Context context = holder.itemView.getContext();
      this.binding.statusIcon.setImageDrawable(AppHelper.getStatusDrawable(context, rule.getStatus()));
      IntervalData amInterval = rule.getIntervalByName("am");
      // The morning range is shown only when that interval exists and its status is 1; a missing
      // interval or any other status hides the text with GONE, so it takes no space in the row.
      if (amInterval != null && amInterval.getStatus() == 1) {
         this.binding.amText.setVisibility(View.VISIBLE);
         this.binding.amText.setText(context.getString(2131820812, amInterval.getBeginTime(), amInterval.getEndTime()));
      } else {
         this.binding.amText.setVisibility(View.GONE);
      }

      IntervalData pmInterval = rule.getIntervalByName("pm");
      if (pmInterval != null && pmInterval.getStatus() == 1) {
         this.binding.pmText.setVisibility(View.VISIBLE);
         this.binding.pmText.setText(context.getString(2131821806, pmInterval.getBeginTime(), pmInterval.getEndTime()));
      } else {
         this.binding.pmText.setVisibility(View.GONE);
      }

      this.binding.weekText.setText(AppHelper.formatWeekDays(context, rule.getWeek()));
      // The row click handler is attached only if a listener is already set when the row is bound;
      // this bind gives rows bound before that point no handler.
      if (this.itemClickListener != null) {
         holder.itemView.setOnClickListener( view-> dispatchItemClick(position, view));
      }

      this.binding.statusIcon.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            if (statusListener != null) {
               // Asks to enable the rule when its status is 0 and to disable it for any other
               // status; the adapter itself does not change the rule.
               statusListener.onStatusToggled(position, rule.getStatus() == 0);
            }

         }
      });
   }

   public TimeRuleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      TimeRuleItemBinding itemBinding = TimeRuleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      this.binding = itemBinding;
      this.binding.getRoot().setTag(this.binding);
      return new TimeRuleAdapter.ViewHolder(this.binding.getRoot());
   }

   /**
    * Passing the adapter's own list keeps its contents, because it is copied before clear runs.
    * Every row is rebound afterwards.
    */
   public void replaceRules(List<ConfigTimeRule> list) {
      List<ConfigTimeRule> copy = new ArrayList<ConfigTimeRule>(list);
      // The rules field is final, so the list is refilled in place, which means the list the
      // constructor received changes as well.
      this.rules.clear();
      this.rules.addAll(copy);
      this.notifyDataSetChanged();
   }

   public void setOnItemClickListener(TimeRuleAdapter.OnItemClickListener listener) {
      this.itemClickListener = listener;
   }

   public void setOnStatusChangeListener(TimeRuleAdapter.OnStatusChangeListener listener) {
      this.statusListener = listener;
   }

   public interface OnItemClickListener {
      void onItemClick(View view, int position);
   }

   public interface OnStatusChangeListener {
      void onStatusToggled(int position, boolean enable);
   }

   static class ViewHolder extends RecyclerView.ViewHolder {
      ViewHolder(View itemView) {
         super(itemView);
      }
   }
}
