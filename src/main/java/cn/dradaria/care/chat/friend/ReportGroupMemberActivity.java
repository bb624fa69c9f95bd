/*
 * A screen that shows a report-group-member layout under a title bar whose left button closes it.
 * onCreate inflates the view binding and sets it as content, and initData2 sets the title text and
 * colour and wires the back button.
 */
package cn.dradaria.care.chat.friend;

import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;

import com.lk.baselibrary.base.RxBaseActivity;

import databinding.ActivityReportGroupMemberBinding;

public class ReportGroupMemberActivity extends RxBaseActivity {

    private ActivityReportGroupMemberBinding binding;

    @Override
    public void initView() {

    }

    @Override
    public void initData2() {
        // The method reference fits a listener that takes the clicked View.
        titlebar.setBtnLeftClickListener(this::onBackClicked);
        // Context.getColor(int) needs API level 23 or higher.
        titlebar.setTitle(getString(R.string.report_group_member),
                getColor(R.color.common_text_color));
    }

    /**
     * The view argument is unused. finish() closes this screen so the one beneath it on the back
     * stack shows again.
     */
    private void onBackClicked(View ignoredView) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated after super.onCreate and before setContentView, so binding is non-null only
        // from this point on.
        binding = ActivityReportGroupMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
