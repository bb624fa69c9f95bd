/*
 * Holds the podium row of a step ranking: three slots, each with an avatar, badge, name and step
 * count inside its own layout. The constructor looks up all fifteen views once. bindSteps() hides
 * every slot, then fills and reveals the slot that matches each entry's rank, loading the badge
 * and avatar through Picasso.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.StepBean;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.customview.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RankingViewHolder extends RecyclerView.ViewHolder {

    CircleImageView firstAvatar, secondAvatar, thirdAvatar; //头像
    ImageView firstBadge, secondBadge, thirdBadge; //奖章
    TextView firstName, secondName, thirdName; //名字
    TextView firstSteps, secondSteps, thirdSteps; //步数
    LinearLayout firstLayout, secondLayout, thirdLayout; //控件展示


    /**
     * The last list passed to bindSteps(), kept by reference.
     */
    private List<StepBean> steps;

    /**
     * Each view is found by its id; an id missing from the inflated layout leaves that field null.
     */
    public RankingViewHolder(View convertView) {
        super(convertView);
        firstAvatar = convertView.findViewById(R.id.first_image);
        secondAvatar = convertView.findViewById(R.id.second_image);
        thirdAvatar = convertView.findViewById(R.id.third_image);

        firstBadge = convertView.findViewById(R.id.first_image_gee);
        secondBadge = convertView.findViewById(R.id.second_image_gee);
        thirdBadge = convertView.findViewById(R.id.third_image_gee);

        firstName = convertView.findViewById(R.id.first_name);
        secondName = convertView.findViewById(R.id.second_name);
        thirdName = convertView.findViewById(R.id.third_name);

        firstSteps = convertView.findViewById(R.id.first_steps);
        secondSteps = convertView.findViewById(R.id.second_steps);
        thirdSteps = convertView.findViewById(R.id.third_steps);

        firstLayout = convertView.findViewById(R.id.id_float_01);
        secondLayout = convertView.findViewById(R.id.id_float_02);
        thirdLayout = convertView.findViewById(R.id.id_float_03);

    }

    /**
     * Only the slots whose rank is carried by an entry in the list are shown. Entries ranked other
     * than 1, 2 or 3 fill no slot.
     */
    public void bindSteps(List<StepBean> steps, Context mContext) {
        this.steps = steps;

        // A null or empty list leaves all three slots hidden and loads nothing.
        if (this.steps == null || this.steps.size() == 0) {
            firstLayout.setVisibility(View.INVISIBLE);
            secondLayout.setVisibility(View.INVISIBLE);
            thirdLayout.setVisibility(View.INVISIBLE);
            return;
        }

        // Every slot is hidden first because holders are recycled; without this, a slot filled by
        // an earlier binding would stay visible when the new list lacks that rank.
        firstLayout.setVisibility(View.INVISIBLE);
        secondLayout.setVisibility(View.INVISIBLE);
        thirdLayout.setVisibility(View.INVISIBLE);


        // Entries are applied in list order, so when two entries share a rank the later one
        // overwrites the slot. Example: ranks [3, 1, 7] show the third and first slots; the entry
        // ranked 7 is skipped and the second slot stays hidden.
        for (int i = 0; i < steps.size(); i++) {
            switch (steps.get(i).getRanking()) {
                case 1:
                    Picasso.with(mContext)
                            .load(R.drawable.ic_first_gee)
                            .fit()
                            .into(firstBadge);

                    // The avatar shows thumb_boy while loading and if the image fails; fit()
                    // resizes the image to the view's measured bounds.
                    Picasso.with(mContext).load(steps.get(i).getImage())
                            .error(R.drawable.thumb_boy)
                            .placeholder(R.drawable.thumb_boy)
                            .fit()
                            .into(firstAvatar);
                    firstLayout.setVisibility(View.VISIBLE);
                    firstName.setText(steps.get(i).getName());

                    // The step count is shown with the 步 suffix, so 8000 becomes "8000步".
                    firstSteps.setText(steps.get(i).getNum() + "步");
                    Logs.debugWithTag("tagX", "第一名");
                    break;
                // The same steps as rank 1, using the second-place badge and views.
                case 2:
                    Picasso.with(mContext)
                            .load(R.drawable.ic_second_gee)
                            .fit()
                            .into(secondBadge);

                    Picasso.with(mContext).load(steps.get(i).getImage())
                            .error(R.drawable.thumb_boy)
                            .placeholder(R.drawable.thumb_boy)
                            .fit()
                            .into(secondAvatar);
                    secondLayout.setVisibility(View.VISIBLE);
                    secondName.setText(steps.get(i).getName());
                    secondSteps.setText(steps.get(i).getNum() + "步");
                    Logs.debugWithTag("tagX", "第二名");
                    break;
                case 3:
                    Picasso.with(mContext)
                            .load(R.drawable.ic_third_gee)
                            .fit()
                            .into(thirdBadge);

                    Picasso.with(mContext).load(steps.get(i).getImage())
                            .error(R.drawable.thumb_boy)
                            .placeholder(R.drawable.thumb_boy)
                            .fit()
                            .into(thirdAvatar);
                    thirdLayout.setVisibility(View.VISIBLE);
                    thirdName.setText(steps.get(i).getName());
                    thirdSteps.setText(steps.get(i).getNum() + "步");
                    Logs.debugWithTag("tagX", "第三名");
                    break;
            }
        }
    }

}
