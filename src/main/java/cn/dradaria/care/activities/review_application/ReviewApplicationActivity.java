/*
 * Lets a user review the application identified by attention_id for the watch in bind_imei, then
 * approve it with a relationship and a set of permissions or reject it. The request details arrive
 * as intent extras, RelationshipActivity can replace the relationship, and two toggles add
 * optional permissions. Approving and rejecting both go through the injected presenter, which
 * answers in onResult. On success the source message is marked handled, and the screen returns
 * RESULT_OK carrying msg_position.
 */
package cn.dradaria.care.activities.review_application;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.relationship.RelationshipActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;

import unnamed.AppHelper;
import unnamed.ItemMainBinding;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.ResultListener;
import unnamed.ReviewApplicationPresenter;

public class ReviewApplicationActivity extends BasePresenterActivity<ReviewApplicationPresenter>
        implements ResultListener{

    private ItemMainBinding binding;

    /**
     * Relationship index and custom name; both start from intent extras and are replaced when
     * RelationshipActivity returns RESULT_OK.
     */
    private int relationImageId;
    private String relationName;

    /**
     * Toggle state for the optional permissions; buildPermissions reads this flag and
     * managementSelected.
     */
    private boolean positioningSelected = false;

    private boolean managementSelected = false;

    private String imei;
    private String attentionId;
    private String accountName;
    private String msgId;
    /**
     * Position of the originating message, echoed back in the result intent.
     */
    private int msgPosition;

     /**
      * On RESULT_OK the new relationship is read from the result, with relationship_image_id
      * defaulting to 1 here against 0 for the starting intent extra. Any other result keeps the
      * current relationship and only logs.
      */
     private final ResultHandler<Intent> relationLauncher = registerForResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultCallback<ActivityResult>() {
                @Override
                public void onResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        relationName = data.getStringExtra("relation_name");
                        relationImageId = data.getIntExtra("relationship_image_id", 1);
                        binding.nameView.setText(AppHelper.getRelationshipName(getApplicationContext(), relationImageId, relationName));
                        binding.avatarImage.setImageResource(AppHelper.getRelationshipResId(context, relationImageId));
                    } else {
                        Logs.infoWithTag("ReviewApplicationActivity", "no change relation");
                    }
                }
            }
    );


    @Override
    public int getTitleRes() {
        return R.string.attention_app_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must finish before any click can reach presenter.
        ReviewApplicationComponent.builder().setActivityModule(new LifecycleHolder2(this, this))
                .setLifecycleModule(new NetworkModule())
                .setAppComponent(MyApplication.getAppComponent())
                .build().inject(this);

        imei = getIntent().getStringExtra("bind_imei");
        attentionId = getIntent().getStringExtra("attention_id");
        relationImageId = getIntent().getIntExtra("relationship_image_id", 0);
        relationName = getIntent().getStringExtra("relation_name");
        accountName = getIntent().getStringExtra("account_name");
        msgPosition = getIntent().getIntExtra("msg_position", 0);
        msgId = getIntent().getStringExtra("msg_id");
        Logs.debugWithTag("ReviewApplicationActivity", "params:imei="
                + imei + ",attentionId=" + attentionId + ",relationIndex=" + relationImageId + ",relationName=" + relationName + ",accountName=" + accountName + ",pos=" + msgPosition + ",msgId=" + msgId);

        initViews();
    }

    /**
     * Both toggles start unselected, so both backgrounds start as the normal shape; each click
     * flips one flag and swaps one background. contentLayout controls positioning, shown on
     * messageView, and containerLayout controls management, shown on timeView.
     */
    private void initViews() {
        binding.avatarImage.setImageResource(AppHelper.getRelationshipResId(context, relationImageId));
        binding.nameView.setText(AppHelper.getRelationshipName(context, relationImageId, relationName));
        binding.titleView.setText(accountName);
        binding.frameLayout.setOnClickListener(this::openRelationship);
        Drawable selectedBg = getDrawable(R.drawable.shape_selected_button);
        Drawable normalBg = getDrawable(R.drawable.shape_normal_button);
        binding.messageView.setBackground(positioningSelected ? selectedBg : normalBg);
        binding.timeView.setBackground(managementSelected ? selectedBg : normalBg);
        binding.contentLayout.setOnClickListener(v -> {
            positioningSelected = !positioningSelected;
            binding.messageView.setBackground(positioningSelected ? selectedBg : normalBg);
        });
        binding.containerLayout.setOnClickListener(v -> {
            managementSelected = !managementSelected;
            binding.timeView.setBackground(managementSelected ? selectedBg : normalBg);
        });
        binding.confirmButton.setOnClickListener(this::submitApplication);
        binding.cancelButton.setOnClickListener(this::rejectApplication);
    }

    private void openRelationship(View v) {
        Intent intent = new Intent(context, RelationshipActivity.class);
        relationLauncher.deliver(intent);
    }

    /**
     * Always starts with "basic" and adds the selected permissions in a fixed order: management
     * alone gives "basic,management", and both give "basic,positioning,management".
     */
    private String buildPermissions() {
        String permissions = "basic";
        if (positioningSelected) {
            permissions += ",positioning";
        }
        if (managementSelected) {
            permissions += ",management";
        }
        return permissions;
    }

    /**
     * Shows loading and leaves hiding it to onResult; rejectApplication does the same.
     */
    private void submitApplication(View v) {
        showLoading(R.string.loading);
        presenter.agreeApplication(imei, attentionId, relationImageId, relationName, buildPermissions());
    }

    private void rejectApplication(View v) {
        showLoading(R.string.loading);
        presenter.refuseApplication(imei, attentionId);
    }

    /**
     * A non-zero code only hides loading and keeps the screen open for another try. On success the
     * message is marked handled when msgId is present, and then type 0 and type 1 take the same
     * path: hide loading with true, return RESULT_OK carrying msg_position, and finish after a
     * delay. Any other type leaves loading shown.
     */
    @Override
    public void onResult(int type, int code, String msg) {
        if (code != 0) {
            hideLoading();
            return;
        }
        if (!TextUtils.isEmpty(msgId)) {
            presenter.markMessageHandled(msgId);
        }

        if (type == 0) {
            hideLoading(true);
            Intent intent = new Intent();
            intent.putExtra("msg_position", msgPosition);
            setResult(RESULT_OK, intent);
            finishDelayed();
        } else if (type == 1) {
            hideLoading(true);
            Intent intent = new Intent();
            intent.putExtra("msg_position", msgPosition);
            setResult(RESULT_OK, intent);
            finishDelayed();
        }
    }
}
