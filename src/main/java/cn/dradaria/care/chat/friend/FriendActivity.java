/*
 * Shows a chat's members in a six-column grid and lets the user clear the chat or leave a group
 * after a confirmation dialog. AppUtils.isAvailable() picks one of two modes. In session mode,
 * FriendPresenter fetches the members for the session_info extra. In the other mode, the group
 * info, device and members arrive as intent extras. FriendComponent injects the dependencies,
 * including the presenter, in initView. Results come back through the FriendView callbacks
 * showMembers, showError and onActionResult. A successful clear or exit sets dataChanged, which
 * turns any later back navigation into RESULT_OK for the caller.
 */
package cn.dradaria.care.chat.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.dradaria.care.activities.unbind_success.UnbindSuccessActivity;
import cn.dradaria.care.response.AllChatInfoResponse;
import cn.dradaria.care.tinychat.bean.SessionData;
import cn.dradaria.care.tinychat.bean.TinyChatMember;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ChatMemberAdapter;
import unnamed.DialogUtils;
import unnamed.FriendView;
import unnamed.GridItemDecoration;
import unnamed.ListDialogBinding;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class FriendActivity extends RxBaseActivity implements FriendView {
  /**
   * Package-private so FriendActivityInjector can assign it during injection, like database,
   * presenter and picasso.
   */
  UserManager chatRepository;

  MyDataBase database;

  FriendPresenter presenter;

  Picasso picasso;

  private ListDialogBinding binding;

  private AllChatInfoResponse.GroupInfo groupInfo;

  private AllChatInfoResponse.GroupChatDevice groupDevice;

  private ArrayList<AllChatInfoResponse.GroupChatMember> groupMembers;

  private String lastMessageId;

  private ChatMemberAdapter memberAdapter;

  private SessionData sessionData;

  /**
   * Set only after a successful clear or exit result. Both back paths turn it into RESULT_OK.
   */
  private boolean dataChanged = false;

  @Override
  public void initView() {
    // FriendLifecycleHost receives this activity as both the view and the lifecycle source, so the
    // presenter built here calls back into this instance.
    FriendComponent.builder()
        .appComponent(MyApplication.getAppComponent())
        .lifecycleModule(new FriendLifecycleHost(this, this))
        .build()
        .inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ListDialogBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // initData3 calls the presenter in session mode, so injection must already have run. initViews
    // then depends on groupMembers and groupDevice, which initData3 fills in the other mode.
    initData3();
    initViews();
  }

  private void initData3() {
    new ArrayList<>();
    if (AppUtils.isAvailable()) {
      sessionData = getIntent().getParcelableExtra("session_info");
      // Members arrive later through showMembers, which writes into memberAdapter, so that adapter
      // has to exist by the time the response is delivered.
      presenter.loadMembers(sessionData);
    } else {
      groupInfo = getIntent().getParcelableExtra("group_chat_info");
      groupDevice = getIntent().getParcelableExtra("group_chat_device");
      groupMembers = getIntent().getParcelableArrayListExtra("group_chat_members");
      lastMessageId = getIntent().getStringExtra("last_message_id");
      // The log dereferences both groupInfo and groupMembers, so both extras are required in this
      // mode.
      Logs.debugWithTag(
          "FriendActivity",
          "initData(), members:" + groupInfo.getMembers() + ",size:" + groupMembers.size());
    }
  }

  private void initViews() {
    final GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
    binding.recyclerView.setLayoutManager(layoutManager);
    if (AppUtils.isAvailable()) {
      // Starts empty. showMembers fills it with the members the presenter loads.
      memberAdapter = new ChatMemberAdapter(context);
      binding.recyclerView.setAdapter(memberAdapter);
    } else {
      memberAdapter = new ChatMemberAdapter(context, groupMembers, groupDevice);
      binding.recyclerView.setAdapter(memberAdapter);
    }

    binding.recyclerView.addItemDecoration(
        new GridItemDecoration(activity, 2131100497, 4));
    binding.button.setOnClickListener(this::showClearConfirm);
  }

  private void clearChatMessages() {
    // The progress bar stays up until onActionResult hides it. Both presenter paths call
    // onActionResult on success and on failure.
    showProgressBar(2131821653);
      if (AppUtils.isAvailable()) {
        presenter.clearMessages(sessionData);
      } else{
        // lastMessageId taken from the intent is passed on to the group delete request.
        presenter.exitGroupChat(groupInfo, lastMessageId);
      }
  }

  private void showClearConfirm(View v) {
    DialogUtils.showTwoButtonDialog(
        context,
        getString(2131820948),
        getString(2131820949),
        () -> {
          clearChatMessages();
        });
  }

  @Override
  public void initData2() {
    titlebar.setBtnLeftClickListener(this::onBackClicked);
    titlebar.setTitleText(
        getString(2131822222), getColor(2131099826));
  }

  private void onBackClicked(View v) {
    if (dataChanged) {
      setResult(RESULT_OK);
    }
    finish();
  }

  @Override
  public void showMembers(List<TinyChatMember> children) {
    memberAdapter.setChatMembers(children);
  }

  @Override
  public void setPresenter(FriendPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onActionResult(int action, int errorCode, String errorMsg) {
    hideProgressBar();
    // Any nonzero code means failure: the message is shown, and neither the event, the navigation
    // nor dataChanged is touched.
    if (errorCode != 0) {
      ToastUtils.showToast(errorMsg);
      return;
    }

    // Action 1 posts a ChangeBindDeviceEvent with change set to true on the default EventBus, then
    // opens UnbindSuccessActivity and closes this screen.
    if (action == 1) {
      ToastUtils.showToastRes(2131821085);
      final ChangeBindDeviceEvent deviceEvent = new ChangeBindDeviceEvent();
      deviceEvent.setChange(true);
      // post event
      EventBus.getDefault().post(deviceEvent);
      // startActivity
      startActivity(new Intent(context, UnbindSuccessActivity.class));
      finish();
    }else if(action == 7){
      // Action 7 is what FriendPresenter reports for both clearing and exiting. The screen stays
      // open and only records the change for the back result.
      ToastUtils.showToastRes(2131820950);
      dataChanged = true;
    }
  }

  @Override
  public void showError(String message) {
    ToastUtils.showToast(message);
  }

  @Override
  public void onBackPressed() {
    // Mirrors onBackClicked so that system back also reports the change.
    if (dataChanged) {
      setResult(RESULT_OK);
    }
    super.onBackPressed();
  }
}
