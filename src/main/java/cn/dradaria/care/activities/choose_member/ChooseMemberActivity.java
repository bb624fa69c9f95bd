/*
 * Lets the user pick one member from a contact list passed in by the launching intent, and returns
 * that member's id to the caller. onCreate reads the list and the device name, setupMemberList
 * fills in the hint and the RecyclerView, and setupTitleBar wires the cancel and save buttons.
 * Tapping a row toggles its selection, and only one member can be selected at a time. Save returns
 * the selected id as "USER_ID" with RESULT_OK, or shows a toast when nothing is selected.
 */
package cn.dradaria.care.activities.choose_member;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.dao.WhiteContactInfoUtli;

import java.util.List;

import unnamed.ChooseMemberBinding;
import unnamed.ContactAdapter2;
import unnamed.DividerItemDecoration;
import unnamed.ToastUtils;

public class ChooseMemberActivity extends BaseActivity {

    private ChooseMemberBinding binding;
    /**
     * Parcelable list from the "MEMBER_LIST" extra. The adapter and the click handlers share this
     * same list, so selection flags set on its entries are what the adapter draws.
     */
    private List<WhiteContactInfoUtli> memberList;
    private ContactAdapter2 memberAdapter;
    private String deviceName;

    private void setupMemberList() {
        // With no list, or fewer than two entries, neither the hint nor the RecyclerView is set up
        // and memberAdapter stays null.
        if (memberList == null || memberList.size() < 2) {
            Logs.warnWithTag("ChooseMemberActivity", "no member list");
            return;
        }

        String tips = getString(R.string.choose_contact_hint, deviceName);
        ForegroundColorSpan mainSpan1 = new ForegroundColorSpan(getColor(R.color.blue_NB19));
        SpannableString textWithSpan = new SpannableString(tips);
        // Finds the device name inside the formatted hint so that only that substring is coloured.
        // For example, a 5-character name starting at index 10 gets a span over 10..15.
        int start = tips.indexOf(deviceName);
        textWithSpan.setSpan(mainSpan1, start, start + deviceName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvHint.setText(textWithSpan);

        // Removes the first entry whose identity is "admin" so it cannot be chosen. The break
        // right after remove ends the for-each before its iterator touches the changed list again.
        for (WhiteContactInfoUtli m : memberList) {
            if (m.getIdentity().equals("admin")) {
                memberList.remove(m);
                break;
            }
        }
        memberAdapter = new ContactAdapter2(context, memberList);
        memberAdapter.setSelectMode(true, true);
        memberAdapter.setShowDelete(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvMembers.setLayoutManager(layoutManager);
        binding.rvMembers.setAdapter(memberAdapter);
        binding.rvMembers.addItemDecoration((new DividerItemDecoration(context, 4)));
        // The adapter was built on memberList itself, so the position it reports indexes
        // memberList directly.
        memberAdapter.setOnItemClickListener((view, position) -> {
            onMemberClicked(view, position);
        });
    }

    private void onMemberClicked(View view, int position) {
        WhiteContactInfoUtli clicked = memberList.get(position);
        // Because this is a toggle, tapping the selected member again clears it and leaves nothing
        // selected.
        clicked.setSelect(!clicked.isSelect());
        if (clicked.isSelect()) {
            //radio group effect.
            for (WhiteContactInfoUtli item : memberList) {
                if (item != clicked) {
                    item.setSelect(false);
                }
            }
        }
        // A full refresh is needed because any other row may have just been deselected.
        memberAdapter.notifyDataSetChanged();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        String choosedId = "";
        if (memberList == null) {
            ToastUtils.showResource(context, R.string.choose_contact_position_remember);
            return;
        }
        // Takes the id of the selected entry. If several were selected the last one would win, but
        // onMemberClicked keeps at most one selected.
        for (WhiteContactInfoUtli m : memberList) {
            if (m.isSelect()) {
                choosedId = m.getId();
            }
        }

        // Catches both cases: no entry selected, and a selected entry whose id is empty.
        if (TextUtils.isEmpty(choosedId)) {
            ToastUtils.showResource(context, R.string.choose_contact_position_remember);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("USER_ID", choosedId);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setupTitleBar() {
        if (titlebar != null) {
            titlebar.setRightTextResource(true, R.string.btn_login_save);
            titlebar.setLeftBtnTv(R.string.common_cancel);
            titlebar.setBtnLeftClickListener(this::onBackClick);
            titlebar.setBtnRightClickListener(this::onConfirmClick);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ChooseMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        memberList = getIntent().getParcelableArrayListExtra("MEMBER_LIST");
        deviceName = getIntent().getStringExtra("DEVICE_NAME");

        setupMemberList();
        setupTitleBar();
    }

    @Override
    public int getTitleRes() {
        return R.string.choose_contact_position_remember;
    }
}
