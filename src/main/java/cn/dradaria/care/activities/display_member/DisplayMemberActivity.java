/*
 * Shows one guardian of the bound watch, taken from the MEMBER_INFO extra together with the full
 * MEMBER_LIST, and lets the viewer edit the relationship, the phone number and the positioning and
 * management permissions, hand over the admin role or remove the member. bindMemberInfo chooses
 * each row's click handler from two checks: whether the member is the current user, and whether
 * the current user is admin in the list. Every edit shows the loading indicator and calls the
 * presenter. The presenter answers through onRequestResult with a request code (1 remove, 2
 * transfer, 3 relation, 4 phone, 5 permissions) and a status where 0 means success. The presenter
 * must be injected in onCreate before bindMemberInfo, because the identity checks read the current
 * openid through it.
 */
package cn.dradaria.care.activities.display_member;

import androidx.activity.result.contract.ActivityResultContracts;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.activity.result.ActivityResult;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.choose_member.ChooseMemberActivity;
import cn.dradaria.care.activities.relationship.RelationshipActivity;
import cn.dradaria.care.activities.reset_watch.ResetWatchActivity;
import cn.dradaria.care.activities.unbind_success.UnbindSuccessActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.dao.WhiteContactInfoUtli;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import unnamed.ActivityDisplayMemberBinding;
import unnamed.ActivityStack;
import unnamed.AppHelper;
import unnamed.AppUtils;
import unnamed.DialogUtils;
import unnamed.DisplayMemberView;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ToastUtils;

public class DisplayMemberActivity extends BasePresenterActivity<DisplayMemberPresenter> implements DisplayMemberView {
    private static final String TAG = "DisplayMemberActivity";
    private ActivityDisplayMemberBinding binding;
    /**
     * Member shown on this screen, read once in onCreate; its id is sent with every update
     * request.
     */
    private WhiteContactInfoUtli member;
    /**
     * All guardians of the device, possibly null; used to find the viewer's own identity and
     * passed on to the member chooser.
     */
    private ArrayList<WhiteContactInfoUtli> members;
    /**
     * Positioning permission flag; toggled by showManagement and sent as ",positioning".
     */
    private boolean manageOpen = false;
    /**
     * Management permission flag; toggled by showDisplay and sent as ",management".
     */
    private boolean displayOpen = false;
    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * result API requires; an OK result from the reset screen closes this screen as well.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
        @Override
        public void onResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                finish();
            }
        }
    });
    private final ActivityResultLauncher<Intent> relationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
        @Override
        public void onResult(ActivityResult result) {
            // The relationship screen returns relation_name and relationship_image_id, and the
            // image id defaults to 1 when absent. The title, description, label and avatar change
            // before the server replies, and the reply arrives as request code 3.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                String relation = intent.getStringExtra("relation_name");
                int relationShipImageId = intent.getIntExtra("relationship_image_id", 1);
                String relationName = AppHelper.getRelationName(getApplicationContext(), relationShipImageId, relation);
                binding.relationText.setText(relationName);
                setRelationText(relationName);
                showTitle(relationName);
                binding.avatarImage.setImageResource(AppHelper.getRelationImage(context, relationShipImageId));
                showLoading(R.string.loading);
                presenter.updateRelation(relationShipImageId, relation, member.getId());
            } else {
                Logs.infoWithTag(TAG, "no update relation");
            }

        }
    });
    private final ActivityResultLauncher<Intent> chooseMemberLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
        @Override
        public void onResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                // The chosen USER_ID is sent as the id of the new admin; the reply arrives as
                // request code 2, which closes this screen on success.
                final String deviceId = intent.getStringExtra("USER_ID");
                showLoading(R.string.loading);
                presenter.transferAdmin(deviceId);
            } else {
                Logs.infoWithTag(TAG, "no member select");
            }

        }
    });

    /**
     * The new number is shown at once, and request code 4 reports the outcome.
     */
    private void changePhone(String phone) {
        binding.phoneText.setText(phone);
        showLoading(R.string.loading);
        presenter.changePhone(phone, member.getId());
    }

    private void onRelationclick(View view) {
        openRelationship();
    }

    private void onAvatarClick(View view) {
        openRelationship();
    }

    /**
     * Only wired for the member's own row; the dialog opens with the current number and hands the
     * edited value to changePhone.
     */
    private void showPhoneDialog(View view) {
        DialogUtils.showPrefilledRowDialog(
                context, getString(R.string.phone_number), member.getPhone(), (String newValue) -> {
                    changePhone(newValue);
                });
    }

    private static void showPermissionTip(View view) {
        ToastUtils.showWarning(R.string.cannot_edit_cell_phone_number);
    }

    private static void showTransferTip(View view) {
        ToastUtils.show(R.string.cannot_set_yourself_as_admin);
    }

    private static void showRemoveTip(View view) {
        ToastUtils.show(R.string.cannot_set_yourself_as_admin);
    }

    /**
     * Flips the positioning flag and shows the ai drawable when it is on and the other drawable
     * when it is off. It then pushes the whole permission set, so every tap makes one server
     * request.
     */
    private void showManagement(Drawable ai, Drawable yes, View view) {
        manageOpen = !manageOpen;
        Drawable target = manageOpen ? ai : yes;
        binding.positioningPermissionView.setBackground(target);
        refreshPermissions();
    }

    /**
     * Same as showManagement, but for the management flag and row.
     */
    private void showDisplay(Drawable ai, Drawable no, View view) {
        displayOpen = !displayOpen;
        Drawable target = displayOpen ? ai : no;
        binding.managementPermissionView.setBackground(target);
        refreshPermissions();
    }

    private static void showPositioningTip(View view) {
        ToastUtils.show(R.string.location_tracking_disabled);
    }

    /**
     * Builds the list in a fixed order from the flags. Example: positioning on and management off
     * for a non-admin member gives "basic,positioning"; with both on it gives
     * "basic,positioning,management".
     */
    private void refreshPermissions() {
        // Permissions are sent to the server as a comma-separated list
        String permissions = "basic";
        if (manageOpen) {
            permissions += ",positioning";
        }
        if (displayOpen) {
            permissions += ",management";
        }

        if (member.getIdentity().equals("admin")) {
            permissions += ",admin";
        }
        presenter.changePermissions(permissions, member.getId());
        showLoading(R.string.loading);
    }

    /**
     * The title embeds the relation name and is skipped when the activity has no title bar.
     */
    private void showTitle(String relation) {
        if (titlebar != null) {
            titlebar.setTitleText(getString(R.string.permissions_for_relation,relation), getColor(R.color.white));
        }
    }

    /**
     * Only the member themself or an admin viewer may change the relationship; anyone else gets a
     * warning toast.
     */
    private void openRelationship() {
        if (isSelf() || isViewerAdmin()) {
            Intent intent = new Intent(context, RelationshipActivity.class);
            relationLauncher.launch(intent);
        } else {
            ToastUtils.showWarning(R.string.setting_relationship_not_allow);
        }
    }

    /**
     * Picks one of four layouts from whether the member is admin and whether the member is the
     * viewer, and colours the fixed phrases with black_primary. Example: with youAre at 3 chars,
     * relation at 3 and primary at 5, the admin-and-self text has 3+1+3+1+5 = 13 chars; span1
     * covers 0..3 and span2 covers 8..13.
     */
    private void setRelationText(String relation) {
        String youAre = getString(R.string.me_are);
        String primary = getString(R.string.managing_the_watch);
        // Two span objects are needed because setting the same span object again on a Spannable
        // moves it instead of adding a second range.
        ForegroundColorSpan span1 = new ForegroundColorSpan(getColor(R.color.black_primary));
        ForegroundColorSpan span2 = new ForegroundColorSpan(getColor(R.color.black_primary));
        SpannableString spanTextContent = null;
        if (member.getIdentity().equals("admin")) {
            if (isSelf()) {
                String contenttext = youAre + " " + relation + " " + primary;
                spanTextContent = new SpannableString(contenttext);
                spanTextContent.setSpan(span1, 0, youAre.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spanTextContent.setSpan(span2, spanTextContent.length() - primary.length(), spanTextContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                String contenttext = youAre + " " + relation;
                spanTextContent = new SpannableString(contenttext);
                spanTextContent.setSpan(span1, 0, youAre.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            if (isSelf()) {
                String contenttext = relation + " " + primary;
                spanTextContent = new SpannableString(contenttext);
                spanTextContent.setSpan(span1, spanTextContent.length() - primary.length(), spanTextContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                spanTextContent = new SpannableString(relation);
            }
        }
        binding.relationDescText.setText(spanTextContent);
    }

    /**
     * Wires every row from member: avatar and relation, phone, the three permission rows and the
     * two buttons. When no MEMBER_INFO extra was passed it only logs and leaves the rows unwired.
     */
    private void bindMemberInfo() {
        if (member == null) {
            Logs.warnWithTag(TAG, "no member info");
            return;
        }
        // The relationship image id goes through AppUtils.toInt before the image and the name are
        // looked up.
        int rid = AppHelper.getRelationImage(context, AppUtils.toInt(member.getRelationship_image_id()));
        binding.avatarImage.setImageResource(rid);
        binding.avatarLayout.setOnClickListener(v -> onAvatarClick(v));
        final String newRelation = AppHelper.getRelationName(this, AppUtils.toInt(member.getRelationship_image_id()), member.getName());
        setRelationText(newRelation);
        showTitle(newRelation);
        binding.relationText.setText(newRelation);
        binding.relationLayout.setOnClickListener(v -> onRelationclick(v));


        binding.phoneText.setText(member.getPhone());
        // Only the member themself may edit the phone number; everyone else gets a tip.
        if (isSelf()) {
            binding.phoneLayout.setOnClickListener(v -> showPhoneDialog(v));
        } else {
            binding.phoneLayout.setOnClickListener(v -> showPermissionTip(v));
        }

        Logs.debugWithTag(TAG, "permission:" + member.getPermissions() + ",phone=" + member.getPhone() + ",isSelf:" + isSelf() + ",isSelfAdmin:" + isSelfAdmin() + ",size:" + (members == null ? 0 : members.size()));
        final Drawable ai = getDrawable(R.drawable.ai);
        final Drawable yes = getDrawable(R.drawable.yes);
        Drawable bg_gray2 = getDrawable(R.drawable.bg_gray_2);
        // For an admin member all three permission rows are greyed and read-only, and tapping them
        // only shows a tip.
        if (member.getIdentity().equals("admin")) {
            binding.positioningPermissionView.setBackground(bg_gray2);
            binding.managementPermissionView.setBackground(bg_gray2);
            binding.basicPermissionView.setBackground(bg_gray2);
            binding.positioningPermissionLayout.setOnClickListener(v -> showTransferTip(v));
            binding.managementPermissionLayout.setOnClickListener(v -> showRemoveTip(v));

        } else {
            binding.basicPermissionView.setBackground(yes);
            // The flags are parsed from the member's permission string, so later toggles start
            // from the stored state.
            this.manageOpen = AppHelper.hasPositioningPermission(member.getPermissions());
            this.displayOpen = AppHelper.hasManagementPermission(member.getPermissions());
            // Only an admin viewer gets toggling handlers; other viewers see the same state but
            // get a tip on tap.
            if (isViewerAdmin()) {
                binding.positioningPermissionView.setBackground(manageOpen ? ai : yes);
                binding.managementPermissionView.setBackground(displayOpen ? ai : yes);
                binding.positioningPermissionLayout.setOnClickListener(v -> showManagement(ai, yes, v));
                binding.managementPermissionLayout.setOnClickListener(v -> showDisplay(ai, yes, v));
            } else {
                binding.positioningPermissionView.setBackground(manageOpen ? ai : yes);
                binding.managementPermissionView.setBackground(displayOpen ? ai : yes);
                binding.positioningPermissionLayout.setOnClickListener(v -> showPositioningTip(v));
                binding.managementPermissionLayout.setOnClickListener(v -> showPositioningDisabledTip(v));
            }

        }
        binding.basicPermissionLayout.setOnClickListener(v -> showManagementTip(v));
        // Transfer is offered only to an admin looking at their own entry.
        binding.transferAdminButton.setVisibility(isSelfAdmin() ? View.VISIBLE : View.GONE);
        binding.transferAdminButton.setOnClickListener(v -> chooseMember(v));

        // Removal is offered to an admin viewer for any member, and to any member for their own
        // entry.
        if (isViewerAdmin() || isSelf()) {
            binding.removeMemberButton.setVisibility(View.VISIBLE);
        } else {
            binding.removeMemberButton.setVisibility(View.GONE);
        }
        binding.removeMemberButton.setOnClickListener(v -> onResetClick(v));

    }

    /**
     * Finds the viewer's own entry in members by openid; the loop variable shadows the member
     * field, so the identity read is the list entry's. Returns false when the list is null or
     * empty, or has no entry for the viewer.
     */
    private boolean isViewerAdmin() {
        if (members != null && members.size() > 0) {
            for (WhiteContactInfoUtli member : members) {
                if (presenter.getCurrentOpenId().equals(member.getOpenid())) {
                    return member.getIdentity().equals("admin");
                }
            }
        }
        return false;
    }

    private boolean isSelf() {
        return presenter.getCurrentOpenId().equals(member.getOpenid());
    }

    private static void showPositioningDisabledTip(View view) {
        ToastUtils.show(R.string.location_tracking_disabled);
    }

    private static void showManagementTip(View view) {
        ToastUtils.show(R.string.cannot_set_yourself_as_admin);
    }


    /**
     * Needs at least two guardians so there is someone to hand the role to; the list and the
     * device name go to the chooser.
     */
    private void chooseMember(View view) {
        if (this.members != null && this.members.size() >= 2) {
            Intent intent = new Intent(this, ChooseMemberActivity.class);
            intent.putParcelableArrayListExtra("MEMBER_LIST", members);
            intent.putExtra("DEVICE_NAME", presenter.getDeviceName());
            chooseMemberLauncher.launch(intent);
        } else {
            ToastUtils.show(R.string.can_be_set_when_there_are_more_than_two_guardians);
        }
    }

    /**
     * True only when the shown member is the viewer and holds the admin identity.
     */
    private boolean isSelfAdmin() {
        return presenter.getCurrentOpenId().equals(member.getOpenid()) && member.getIdentity().equals("admin");
    }

    /**
     * Passes the shown member's openid, and the presenter uses it to choose between unbinding the
     * viewer and deleting another contact. The reply arrives as request code 1.
     */
    private void removeSelfMember() {
        presenter.removeMember(member.getOpenid(), member.getId());
        showLoading(R.string.loading);
    }

    /**
     * An admin removing themself goes to the reset screen when reset is enabled; every other case
     * asks for confirmation in a dialog first.
     */
    private void onResetClick(View view) {
        if (isSelfAdmin() && AppUtils.isResetWatchEnabled()) {
            Intent intent = new Intent(context, ResetWatchActivity.class);
            intent.putExtra("open_id",member.getOpenid());
            launcher.launch(intent);
        } else {
            DialogUtils.showTwoButtonDialog(
                    context,
                    getString(R.string.person_opened_the_phone_lock_remove),
                    getString(R.string.remove_the_phone_lock_watch_cannot_retrieve_data),
                    () -> removeSelfMember());
        }
    }

    @Override
    public int getTitleRes() {
        return R.string.display_members;
    }

    @Override
    public void onRequestResult(int requestCode, int code, String message) {
        // Loading is hidden before the status check, so failures clear it too; any non-zero status
        // only shows the returned message.
        hideLoading();
        Logs.debugWithTag(TAG, "code=" + code + ",request=" + requestCode + ",message=" + message);
        if (code != 0) {
            ToastUtils.showText(message);
            return;
        }
        // After removing oneself the device change is recorded and the unbind success screen
        // replaces this one.
        if (requestCode == 1) {
            ToastUtils.show(R.string.already_removed);
            if (isSelf()) {
                ChangeBindDeviceEvent changeBindDeviceEvent = new ChangeBindDeviceEvent();
                changeBindDeviceEvent.setChange(true);
                EventBus.getDefault().post(changeBindDeviceEvent);
                hideLoading(true);
                startActivity(new Intent(context, UnbindSuccessActivity.class));
            }
            // Reached for both self and other removals, so this screen always closes after a
            // successful removal.
            finish();
        } else if (requestCode == 4) {
            ToastUtils.show(R.string.changed);
        } else if (requestCode == 5) {
            ToastUtils.show(R.string.updated);
        } else if (requestCode == 3) {
            ToastUtils.show(R.string.relationship_saved);
        } else if (requestCode == 2) {
            ToastUtils.show(R.string.transferred_specified_person);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindMemberInfo. Injection must also come before
        // bindMemberInfo, because isSelf and isViewerAdmin read the openid through the presenter.
        binding = ActivityDisplayMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DisplayMemberComponent.builder()
                .activityModule(new LifecycleHolder2(this, this))
                .presenterModule(new NetworkModule())
                .appComponent(MyApplication.getAppComponent())
                .build().inject(this);
        member = getIntent().getParcelableExtra("MEMBER_INFO");
        members = getIntent().getParcelableArrayListExtra("MEMBER_LIST");
        bindMemberInfo();
    }

    @Override
    protected void onDestroy() {
        finish();
        ActivityStack.remove(this);
        super.onDestroy();
    }
}
