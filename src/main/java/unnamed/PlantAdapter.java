/*
 * Shows a step ranking list, one StepBean per row, through a StepRankItemBinding. onBindViewHolder
 * sends rows flagged isLocalDevice to bindLocalItem, which shows a worded rank or an unranked
 * notice and picks an avatar fallback from the device's stored sex. Every other row goes to
 * bindRemoteItem, which shows the plain rank number. Avatars load through Picasso into each row's
 * image view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.bean.StepBean;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PlantAdapter extends RecyclerView.Adapter<PlantAdapter.ViewHolder> {
    private final Context context;
    private List<StepBean> items;

    /**
     * Overwritten on every onCreateViewHolder, so it holds only the most recently inflated row;
     * the bind methods read the holder's own binding instead.
     */
    private StepRankItemBinding binding;

    public void bindLocalItem(PlantAdapter.ViewHolder holder, StepBean item) {
        StepRankItemBinding binding = holder.binding;

        // Both views are made visible again because a recycled holder may last have been bound as
        // a remote row, which hides rankLabel.
        binding.rankNumberText.setVisibility(View.VISIBLE);
        binding.rankLabel.setVisibility(View.VISIBLE);

        // A ranking of 0 marks the local device as outside the ranking and shows the unranked
        // notice in a separate color.
        if (item.getRanking() == 0) {
            binding.rankLabel.setTextColor(context.getResources().getColor(2131099758));
            binding.rankLabel.setText("未进入排行榜");
        } else {
            binding.rankLabel.setVisibility(View.VISIBLE);
            String text = "第X名";
            // Fills the template with a Chinese numeral for rankings 1 through 10; for example
            // ranking 3 yields 第三名.
            switch (item.getRanking()) {
                case 1:
                    text = text.replace("X", "一");
                    break;
                case 2:
                    text = text.replace("X", "二");
                    break;
                case 3:
                    text = text.replace("X", "三");
                    break;
                case 4:
                    text = text.replace("X", "四");
                    break;
                case 5:
                    text = text.replace("X", "五");
                    break;
                case 6:
                    text = text.replace("X", "六");
                    break;
                case 7:
                    text = text.replace("X", "七");
                    break;
                case 8:
                    text = text.replace("X", "八");
                    break;
                case 9:
                    text = text.replace("X", "九");
                    break;
                case 10:
                    text = text.replace("X", "十");
                    break;
            }

            binding.rankLabel.setTextColor(context.getResources().getColor(2131100482));
            binding.rankLabel.setText(text);
        }

        // Looks up stored device info by the item's IMEI in the application's database, on the
        // main thread where RecyclerView binds rows.
        DeviceInfo historyInfo = MyApplication.getAppComponent().getDataBase().getDeviceInfoDao().getById(item.getImei());
        if (historyInfo != null) {
            final String sex = historyInfo.getSex();
            // A stored sex of "boy" picks the first drawable for both placeholder and error; any
            // other value picks the second.
            Picasso.with(context)
                    .load(item.getImage())
                    .error(sex.equals("boy") ? 2131231138 : 2131231195)
                    .placeholder(sex.equals("boy") ? 2131231138 : 2131231195)
                    .fit()
                    .into(binding.avatarImage);

        } else {
            // With no stored device info, the first drawable is used for both placeholder and
            // error.
            Picasso.with(context)
                    .load(item.getImage())
                    .error(2131231138)
                    .placeholder(2131231138)
                    .fit()
                    .into(binding.avatarImage);
        }

        // Local rows blank the numeric rank with a space, since their rank is shown in rankLabel.
        binding.rankNumberText.setText(" ");
        binding.nameText.setText(item.getName());
        binding.stepsText.setText(item.getNum() + " 步");
    }

    private void bindRemoteItem(PlantAdapter.ViewHolder holder, StepBean item) {
        StepRankItemBinding binding = holder.binding;

        // Hidden with GONE, so the label takes no space and the number shows the raw ranking, e.g.
        // 12 as "12".
        binding.rankLabel.setVisibility(View.GONE);
        binding.rankNumberText.setText((item.getRanking()) + "");

        binding.stepsText.setText(item.getNum() + " 步");
        binding.nameText.setText(item.getName());

        Picasso.with(context)
                .load(item.getImage())
                .error(2131231138)
                .placeholder(2131231138)
                .fit()
                .into(binding.avatarImage);
    }

    public PlantAdapter(Context context, List<StepBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(PlantAdapter.ViewHolder holder, int position) {

        // With a null or empty list nothing is bound, and the holder keeps its previous contents.
        if (items == null || items.size() == 0) {
            return;
        }
        final StepBean plantStep = items.get(position);

        if (plantStep.isLocalDevice()) {
            bindLocalItem(holder, plantStep);
        } else {
            bindRemoteItem(holder, plantStep);
        }
    }

    @Override
    public PlantAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = StepRankItemBinding.inflate(inflater, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        // Each holder keeps the binding of its own row
        holder.binding = binding;

        return holder;
    }

    public void setItems(List<StepBean> items) {
        this.items = items;
        // Replaces the list reference itself and redraws all rows, since no item-level change is
        // reported.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by onCreateViewHolder right after construction, not by the constructor.
         */
        StepRankItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
