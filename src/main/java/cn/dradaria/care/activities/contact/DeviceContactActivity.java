/*
 * Shows the device's contact whitelist as grouped rows and lets the user check entries that have
 * no openid and remove them together. The presenter delivers contacts through onContactsLoaded.
 * That method copies them into contacts, rebuilds the parallel members list of selectable
 * wrappers, and regroups those wrappers for the adapter. Selection state lives in three places
 * that must stay in step: the select flag on each member, the selectedIds string list, and the
 * selectMode and allSelected flags. The title button, the select-all button and the adapter
 * callbacks all change that state. Submitting serializes selectedIds to JSON and hands it to the
 * presenter with the contact list.
 */
package cn.dradaria.care.activities.contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.add_contact.AddContactActivity;
import cn.dradaria.care.activities.display_member.DisplayMemberActivity;
import cn.dradaria.care.activities.import_contact.LetterSortContactActivity;
import cn.dradaria.care.activities.invite_member.InvitedMemActivity;
import cn.dradaria.care.activities.show_code.ShowCodeActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;

import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.WhiteContactInfoUtli;
import com.lk.baselibrary.mqtt.event.MsgEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ContactGroupAdapter;
import unnamed.ContactListAdapter;
import unnamed.DialogUtils;
import unnamed.LifecycleHolder2;
import unnamed.ListScreenBinding;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.PreferenceStore;
import unnamed.ToastUtils;
import unnamed.WhiteListPresenter;
import unnamed.WhiteListView;

public class DeviceContactActivity
    extends BasePresenterActivity<WhiteListPresenter>
    implements WhiteListView,
        ContactGroupAdapter.OnSelectChangeListener,
        ContactGroupAdapter.OnItemClickListener,
        ContactGroupAdapter.OnDeleteListener,
        ContactGroupAdapter.OnActionListener {
  StatusView statusView;
  ProgressBar progressBar;
  RecyclerView recyclerView;
  View selectBar;
  LinearLayout bottomLayout;
  TextView tipText;
  /**
   * True while the list shows checkboxes; toggled by the title button and also set by
   * selectUnbound and selectTypeTwo.
   */
  private boolean selectMode = false;
  private ContactListAdapter adapter;
  /**
   * Passed as the second argument of every adapter.setSelectMode call; the title button sets it
   * true when entering selection, and selectUnbound resets it to false.
   */
  private boolean refreshAdapter = false;
  /**
   * Replaced on each load by the result of groupContacts and handed to the adapter through
   * setGroups.
   */
  private List<List<WhiteContactInfoUtli>> groups = new ArrayList<>();
  /**
   * Contacts exactly as the presenter delivered them; buildMemberList copies them in order, so
   * index i here matches index i in members.
   */
  List<WhiteContactInfo> contacts = new ArrayList<>();
  /**
   * One wrapper per contact, in the same order; groupContacts puts these same objects into the
   * groups, so changing their select flag changes what the rows show.
   */
  List<WhiteContactInfoUtli> members = new ArrayList<>();
  /**
   * Whether the select-all button is in its all-selected state; flipped by its click handler and
   * set by updateSelectAllButton.
   */
  private boolean allSelected;
  private ListScreenBinding binding;

  /**
   * Ids of checked members, stored as strings built with "" + id; submitSelection serializes this
   * list as the JSON payload.
   */
  private final List<String> selectedIds = new ArrayList<>();

  /**
   * Returns true unconditionally, so every isManageRestricted() branch runs: the right title button
   * stays hidden and the bottom layout is gone.
   */
  private boolean isManageRestricted() {
    return true;
  }

  /**
   * Both title-bar click callbacks are empty; all the work happens in the right button's own click
   * listener.
   */
  private void setupTitleBar() {
    titlebar.setTitleBarClickListener(
        new TitlebarView.OnTitlebarClickListener() {
          @Override
          public void onLeftClick() {}

          @Override
          public void onRightClick() {}
        });

    titlebar.setBtnRightClickListener(
        new View.OnClickListener() {
          @SuppressLint("WrongViewCast")
          @Override
          public void onClick(View v) {
            // There is nothing to select when the list is empty or when allContactsBound finds no
            // member without an openid.
            if (contacts.size() == 0 || allContactsBound()) {
              return;
            }
            // Entering selection turns the right button into text, hides the bottom buttons and
            // shows the selection bar; leaving it restores the plus icon, swaps the bars back and
            // resets the select-all label.
            if (!selectMode) {
              selectMode = true;
              allSelected = false;
              refreshAdapter = true;
              titlebar.setRightTextValue(true, "\u53d6\u6d88");

              bottomLayout.setVisibility(View.INVISIBLE);
              selectBar.setVisibility(View.VISIBLE);
            } else {
              titlebar.setRightBtnImage(R.drawable.pluse_icon);
              selectMode = false;
              refreshAdapter = false;
              titlebar.setRightBtn(true);
              selectBar.setVisibility(View.GONE);
              bottomLayout.setVisibility(View.VISIBLE);

              FilletButton button = findViewById(R.id.selectShadow);
              button.setText("\u5168\u9009");
              button.refresh();
            }
            // Runs on both branches: it always empties selectedIds and, when leaving, unchecks
            // every member before telling the adapter.
            setSelectionMode(selectMode);
          }
        });
    if (isManageRestricted()) {
      titlebar.setRightBtn(false);
    }
  }

  /**
   * Returns true when members is empty or when every member has a non-empty openid; one member
   * without an openid makes it false, e.g. openids ["a", ""] give false.
   */
  private boolean allContactsBound() {
    if (members.size() != 0) {
      for (int i = 0; i < members.size(); i++) {
        if (TextUtils.isEmpty(members.get(i).getOpenid())) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * The adapter starts with the empty groups list; onContactsLoaded later passes it the real data
   * through setGroups.
   */
  private void setupAdapter() {
    adapter = new ContactListAdapter(groups, context);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);
    adapter.setOnSelectChangeListener(this);
    adapter.setOnItemClickListener(this);
    adapter.setOnDeleteListener(this);
    adapter.setOnActionListener(this);
  }

  private void setupBottomButtons() {
    FilletButton selectShadowBtn = findViewById(R.id.selectShadow);
    selectShadowBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // From the not-all-selected state the click checks every member without an openid;
        // otherwise selectTypeTwo(false) clears all checks. allSelected is flipped after either
        // branch, so the next click takes the other path.
        refreshAdapter = true;
        if (!allSelected) {
          selectShadowBtn.setText("\u5168\u4e0d\u9009");
          selectUnbound(true);
        } else {
          selectShadowBtn.setText("\u5168\u9009");
          selectTypeTwo(false);
        }
        allSelected = !allSelected;
        selectShadowBtn.refresh();
      }
    });

    findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
      private void confirmSubmit() {
        submitSelection();
      }

      @Override
      public void onClick(View v) {
        // An empty selection only gets a toast; otherwise a confirmation dialog shows the number
        // of selected ids, and submitSelection runs only when the user confirms.
        if (selectedIds.size() == 0) {
          ToastUtils.showResource(DeviceContactActivity.this, R.string.no_select_text);
          return;
        }
        String tip = getString(R.string.watch_remove_tip, selectedIds.size());
        DialogUtils.showConfirmDialog(DeviceContactActivity.this, getString(R.string.confirm_to_remove), tip, () -> confirmSubmit());
      }
    });
  }

  @Override
  public void onSelectChanged(WhiteContactInfoUtli item, boolean isSelected) {
    toggleContactSelection(item, isSelected);
  }

  /**
   * Acts only in selection mode and only on members without an openid. A checked item is unchecked
   * and its id removed, provided selectedIds is not empty. An unchecked item is checked and its id
   * added only when the adapter reports isSelected as false. The select-all button then shows
   * all-selected when the count of ids equals the count of unbound members, e.g. 3 of 3.
   */
  private void toggleContactSelection(WhiteContactInfoUtli item, boolean isSelected) {
    String openId = item.getOpenid();
    // Holds the members with an empty openid, the only ones that can be checked.
    List<WhiteContactInfoUtli> boundMembers = filterUnbound(members);
    if (selectMode && TextUtils.isEmpty(openId)) {
      if (item.isSelect() && selectedIds.size() != 0) {
        item.setSelect(false);
        selectedIds.remove("" + item.getId());
      } else {
        if (!item.isSelect() && !isSelected) {
          item.setSelect(true);
          selectedIds.add("" + item.getId());
        }
      }
      if (boundMembers != null) {
        updateSelectAllButton(selectedIds.size() == boundMembers.size());
      }
    }
  }

  /**
   * Linear search by equals that returns the first matching index; it returns 0 when nothing
   * matches, the same value as a match at the first position.
   */
  private int indexOfContact(WhiteContactInfo info) {

    if (contacts.size() != 0) {
      for (int i = 0; i < contacts.size(); i++) {
        if (info.equals(contacts.get(i))) {
          return i;
        }
      }
    }
    return 0;
  }

  /**
   * Copies the wrapper's fields onto a new WhiteContactInfo, because the presenter's deleteContact
   * takes that type.
   */
  private WhiteContactInfo toContactInfo(WhiteContactInfoUtli item) {
    WhiteContactInfo info = new WhiteContactInfo();
    info.setAvator(item.getAvator());
    info.setId(item.getId());
    info.setIdentity(item.getIdentity());
    info.setImei(item.getImei());
    info.setLong_id(item.getLong_id());
    info.setName(item.getName());
    info.setOpenid(item.getOpenid());
    info.setPhone(item.getPhone());
    info.setRelationship_image_id(item.getRelationship_image_id());
    info.setTime(item.getTime());
    info.setType(item.getType());
    return info;
  }

  /**
   * Runs after a bulk removal. It leaves selection mode and clears both lists before reloading.
   * Unless loadMembers has already refilled contacts through onContactsLoaded, the list is hidden,
   * statusView is set to status 2 and the right button is hidden.
   */
  @Override
  public void onContactsDeleted() {
    resetSelectionMode();
    selectUnbound(false);
    contacts.clear();
    members.clear();

    (((WhiteListPresenter) presenter)).loadMembers();
    if (contacts.isEmpty()) {
      recyclerView.setVisibility(View.GONE);
      statusView.setStatus(2, false);
    }
    titlebar.setRightBtn(contacts.size() != 0);
  }

  /**
   * Sends the whole contacts list plus the selected ids as a JSON array, e.g. ["12","15"], then
   * turns off the adapter's selection mode using the current refreshAdapter value.
   */
  public void submitSelection() {
    Gson gson = new Gson();
    String json = gson.toJson(selectedIds);
    ((WhiteListPresenter) presenter).deleteContacts(contacts, json);
    adapter.setSelectMode(false, refreshAdapter);
  }

  /**
   * Resets only the flag and the two bars, not selectedIds or the member checks; callers pair it
   * with setSelectionMode(false) or selectUnbound(false) for that.
   */
  public void resetSelectionMode() {
    selectMode = false;
    selectBar.setVisibility(View.GONE);
    bottomLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onDeleteClick(WhiteContactInfoUtli item) {
    WhiteContactInfo info = toContactInfo(item);
    presenter.deleteContact(info);
  }

  @Override
  public void onItemClick(WhiteContactInfoUtli item) {
    // Rows with identity "default" go to ShowCodeActivity; every other row passes the tapped
    // member and the type-1 members to DisplayMemberActivity.
    if (item.getIdentity().equals("default")) {
      Intent intent = new Intent(this, ShowCodeActivity.class);
      startActivity(intent);
    } else {
      Intent intent = new Intent(this, DisplayMemberActivity.class);
      intent.putExtra("MEMBER_INFO", item);
      intent.putParcelableArrayListExtra("MEMBER_LIST", filterMembers(members));
      startActivity(intent);
    }
  }

  public void showEmptyMessage() {
    ToastUtils.showRes(R.string.tip_member_addnew);
  }

  /**
   * Shows the list and hides the progress bar whether or not any data arrived, then applies the
   * restricted layout.
   */
  @Override
  public void onLoadFinished() {
    recyclerView.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
    updateListVisibility();
  }

  /**
   * The order matters: contacts must be replaced before buildMemberList reads it, and
   * groupContacts reads the rebuilt members. With no contacts groupContacts returns no groups, and
   * a toast prompts the user to add a member.
   */
  @Override
  public void onContactsLoaded(List<WhiteContactInfo> data) {
    contacts.clear();
    contacts.addAll(data);
    buildMemberList();
    groups = groupContacts(members);
    adapter.setGroups(groups);
    if (contacts.size() != 0) {
      recyclerView.setVisibility(View.VISIBLE);
      titlebar.setRightBtnImage(R.drawable.pluse_icon);
    } else {
      showEmptyMessage();
    }
    if (isManageRestricted()) {
      titlebar.setRightBtn(false);
    }
  }

  /**
   * Rebuilds members from contacts in the same order with every select flag cleared, so a reload
   * drops any earlier selection.
   */
  private void buildMemberList() {
    members.clear();
    if (contacts.size() != 0) {
      for (int i = 0; i < contacts.size(); i++) {
        WhiteContactInfo info = contacts.get(i);
        WhiteContactInfoUtli util = new WhiteContactInfoUtli();
        util.setAvator(info.getAvator());
        util.setImei(info.getImei());
        util.setPhone(info.getPhone());
        util.setName(info.getName());
        util.setSelect(false);
        util.setType(info.getType());
        util.setId(info.getId());
        util.setIdentity(info.getIdentity());
        util.setRelationship_image_id(info.getRelationship_image_id());
        util.setOpenid(info.getOpenid());
        util.setTime(info.getTime());
        util.setPermissions(info.getPermissions());
        members.add(util);
      }
    }
  }

  private void updateListVisibility() {
    if (isManageRestricted()) {
      bottomLayout.setVisibility(View.GONE);
      titlebar.setRightTextWithColor(getString(R.string.tip_slave_cannot_manage), getColor(R.color.navImportantColor));
      tipText.setVisibility(View.GONE);
    } else {
      bottomLayout.setVisibility(View.VISIBLE);
      tipText.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Keeps only type-1 entries and returns an empty list for null or empty input; it returns an
   * ArrayList because putParcelableArrayListExtra needs one.
   */
  private ArrayList<WhiteContactInfoUtli> filterMembers(List<WhiteContactInfoUtli> mems) {
    ArrayList<WhiteContactInfoUtli> filtered = new ArrayList<>();
    if (mems != null && mems.size() != 0) {
      for (int i = 0; i < mems.size(); i++) {
        if (mems.get(i).getType() == 1) {
          filtered.add(mems.get(i));
        }
      }
    }
    return filtered;
  }

  /**
   * Expects a non-null list; TextUtils.isEmpty treats a null openid as empty, so members with a
   * null openid are kept too.
   */
  private List<WhiteContactInfoUtli> filterUnbound(List<WhiteContactInfoUtli> mems) {
    List<WhiteContactInfoUtli> filtered = new ArrayList<>();
    for (int i = 0; i < mems.size(); i++) {
      if (TextUtils.isEmpty(mems.get(i).getOpenid())) {
        filtered.add(mems.get(i));
      }
    }
    return filtered;
  }

  /**
   * Builds at most three groups, in this order: type-1 admins, the other type-1 entries followed
   * by one add entry, and type-2 participants. Empty admin and participant groups are dropped, but
   * the middle group is present whenever the input is non-empty because it holds the add entry.
   * Other types are left out. Example: one admin and two type-2 entries give [[admin], [add], [p1,
   * p2]].
   */
  private List<List<WhiteContactInfoUtli>> groupContacts(List<WhiteContactInfoUtli> mems) {
    List<List<WhiteContactInfoUtli>> result = new ArrayList<>();

    List<WhiteContactInfoUtli> admins = new ArrayList<>();
    // This local list hides the field of the same name and holds only type-1 non-admins.
    List<WhiteContactInfoUtli> members = new ArrayList<>();
    List<WhiteContactInfoUtli> participants = new ArrayList<>();

    if (mems == null || mems.size() == 0) {
      return result;
    }
    for (int i = 0; i < mems.size(); i++) {
      if (mems.get(i).getType() == 1) {
        if (mems.get(i).getIdentity().equals("admin")) {
          admins.add(mems.get(i));
        } else {
          members.add(mems.get(i));
        }
      } else if (mems.get(i).getType() == 2) {
        participants.add(mems.get(i));
      }
    }
    if (admins.size() != 0) {
      result.add(admins);
    }
    // Placeholder entry; clicking it opens the share-code screen
    WhiteContactInfoUtli addButton = new WhiteContactInfoUtli();

    // The add entry goes only into the groups, not into the members field, so selection and
    // filterMembers never see it.
    addButton.setType(1);
    addButton.setIdentity("default");
    members.add(addButton);
    result.add(members);
    if (participants.size() != 0) {
      result.add(participants);
    }
    return result;
  }

  @Override
  public int getTitleRes() {
    return R.string.title_add_member;
  }

  /**
   * Always empties selectedIds; when disabling, it also unchecks every member so the rows redraw
   * unchecked.
   */
  public void setSelectionMode(boolean enabled) {
    selectMode = enabled;
    selectedIds.clear();
    if (!enabled) {
      for (int i = 0; i < members.size(); i++) {
        members.get(i).setSelect(false);
      }
    }
    adapter.setSelectMode(enabled, refreshAdapter);
  }

  /**
   * Keeps allSelected and the button label consistent, so the next select-all click takes the
   * right branch.
   */
  public void updateSelectAllButton(boolean allMembersSelected) {
    FilletButton selectShadowBtn = findViewById(R.id.selectShadow);
    if (!allMembersSelected) {
      allSelected = false;
      selectShadowBtn.setText("\u5168\u9009");
    } else {
      allSelected = true;
      selectShadowBtn.setText("\u5168\u4e0d\u9009");
    }
    selectShadowBtn.refresh();
  }

  /**
   * Handles the three buttons wired in onCreate. The retry button opens AddContactActivity with
   * type 1 and the device's imei and type. The secondary button calls prepareImport and then opens
   * the letter-sorted contact import.
   */
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.primary_button) {
      startActivityByClass(InvitedMemActivity.class);
    } else if (id == R.id.secondary_button) {
      prepareImport();
      Intent intent = new Intent(this, LetterSortContactActivity.class);
      intent.putExtra("imei", presenter.getDeviceImei());
      startActivity(intent);
    } else if (id == R.id.retry_button) {
      Intent intent = new Intent(this, AddContactActivity.class);
      intent.putExtra("type", 1);
      intent.putExtra("imei", presenter.getDeviceImei());
      intent.putExtra("device_type", (long) presenter.getDeviceInfo().getDeviceType());

      startActivity(intent);
    }
  }

  public void prepareImport() {
  }

  /**
   * With true it checks every member that lacks an openid and records its id; with false it only
   * empties selectedIds and leaves the member flags unchanged. Either way selectMode takes the
   * argument and refreshAdapter becomes false.
   */
  public void selectUnbound(boolean select) {
    selectMode = select;
    refreshAdapter = false;
    selectedIds.clear();
    if (select) {
      for (int i = 0; i < members.size(); i++) {
        if (TextUtils.isEmpty(members.get(i).getOpenid())) {
          members.get(i).setSelect(true);
          selectedIds.add("" + members.get(i).getId());
        }
      }
    }
    adapter.setSelectMode(selectMode, refreshAdapter);
  }

  /**
   * Keeps selection mode on whatever the argument: false unchecks all members, and true checks the
   * type-2 members.
   */
  public void selectTypeTwo(boolean select) {
    selectMode = true;
    selectedIds.clear();
    if (!select) {
      for (int i = 0; i < members.size(); i++) {
        members.get(i).setSelect(false);
      }
    } else {
      for (int i = 0; i < members.size(); i++) {
        if (members.get(i).getType() == 2) {
          members.get(i).setSelect(true);
          selectedIds.add(members.get(i).getId());
        }
      }
    }
    adapter.setSelectMode(selectMode, refreshAdapter);
  }

  /**
   * Delivered on the main thread through the EventBus registration made in onCreate. On an
   * identity transfer it drops all selection, clears the lists, reloads and asks the presenter to
   * set the identity to admin.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void msgEvent(MsgEvent event) {
    if (event.getType().equals("identityTransfered")) {
      if (presenter != null) {
        resetSelectionMode();
        setSelectionMode(false);
        contacts.clear();
        members.clear();
        selectedIds.clear();

        ((WhiteListPresenter) presenter).loadMembers();
        ((WhiteListPresenter) presenter).updateIdentity("admin");
        if (contacts.isEmpty()) {
          statusView.setStatus(2, false);
        }
      }
    }
  }

  /**
   * The EventBus registration here is undone in onDestroy. Views are bound before the setup calls,
   * because those calls use recyclerView, the bars and the select-all button.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    binding = ListScreenBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    recyclerView = binding.recyclerView;
    progressBar = binding.progressBar;
    statusView = binding.statusView;
    // The binding's emptyLayout is used as the bottom button area, contentLayout as the selection
    // bar and titleView as the tip text.
    bottomLayout = binding.emptyLayout;
    selectBar = binding.contentLayout;
    tipText = binding.titleView;
    binding.primaryButton
        .setOnClickListener(
            new View.OnClickListener() {
              public void onClick(View v) {
                DeviceContactActivity.this.onClick(v);
              }
            });
    binding.secondaryButton
        .setOnClickListener(
            new View.OnClickListener() {
              public void onClick(View v) {
                DeviceContactActivity.this.onClick(v);
              }
            });

    binding.retryButton
        .setOnClickListener(
            new View.OnClickListener() {
              public void onClick(View v) {
                DeviceContactActivity.this.onClick(v);
              }
            });

    DaggerDeviceContactComponent.builder()
        .activityModule(new LifecycleHolder2(this, this))
        .networkModule(new NetworkModule())
        .appComponent(MyApplication.getAppComponent())
        .build()
        .inject(this);
    setupTitleBar();
    setupAdapter();
    setupBottomButtons();

    PreferenceStore.getDefault().getInt("LOGIN_TYPE", -1);
    // After 500 ms, if the launching intent sets set_phone_number, this opens the editor for the
    // first contact, which needs contacts to be loaded by then; with no contacts it closes the
    // screen and shows a toast. type2 is 1 when the first contact's openid equals the logged-in
    // user's openid, otherwise 2.
    Handler handler = new Handler();
    handler.postDelayed(
        new Runnable() {
          public void run() {
            if (DeviceContactActivity.this.getIntent().getBooleanExtra("set_phone_number", false)) {
              if (contacts.size() != 0) {
                WhiteContactInfo params = contacts.get(0);
                String userOpenId = MyApplication.getAppComponent().getUserManager().getUser().getOpenid();
                Intent intent =
                    new Intent(DeviceContactActivity.this.context, AddContactActivity.class);
                int type2 = userOpenId.equals(params.getOpenid()) ? 1 : 2;
                intent.putExtra("type", 2);
                intent.putExtra("type2", type2);
                intent.putExtra("id", params.getId());
                intent.putExtra(
                    "imei",
                    MyApplication.getAppComponent()
                        .getUserManager()
                        .getDevice()
                        .getImei());
                intent.putExtra("relationship_image_id", params.getRelationship_image_id());
                intent.putExtra("name", params.getName());
                intent.putExtra("phone", params.getPhone());
                intent.putExtra("device_type", (long) MyApplication.getAppComponent()
                    .getUserManager()
                    .getDevice()
                    .getDeviceType());
                // Request code 1111 makes onActivityResult close this screen when the editor
                // returns, whatever its result code.
                startActivityForResult(intent, 1111);
              } else {
                DeviceContactActivity.this.finish();
                DeviceContactActivity.this.showToast("网络不佳，请重试");
              }
            }
          }
        },
        500);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1111) {
      DeviceContactActivity.this.finish();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Each resume leaves selection mode and unchecks everything, so coming back from another screen
   * never keeps an old selection.
   */
  @Override
  protected void onResume() {
    super.onResume();
    resetSelectionMode();
    setSelectionMode(false);
    updateListVisibility();
  }

  /**
   * The index is looked up before removal because members mirrors contacts by position. Any
   * exception thrown while removing from selectedIds is caught and ignored. After the reload
   * request, an empty list sets status 2 and leaves selection mode.
   */
  @Override
  public void onContactDeleted(WhiteContactInfo item) {
    int index = indexOfContact(item);
    contacts.remove(item);
    try {
      if (index <= selectedIds.size()) {
        selectedIds.remove(members.get(index).getId());
      }
    } catch (Exception ignored) {
    }
    members.remove(index);
    ((WhiteListPresenter) presenter).loadMembers();
    if (contacts.isEmpty()) {
      statusView.setStatus(2, false);
      resetSelectionMode();
      setSelectionMode(false);
    }

    titlebar.setRightBtn(contacts.size() != 0);
  }
}
