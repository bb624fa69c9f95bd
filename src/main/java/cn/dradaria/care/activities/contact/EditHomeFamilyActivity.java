/*
 * Form for adding or editing one family number on the device: a name, a phone number and a
 * shortcut key taken from a spinner, where the key is the position plus one. onSaveClick checks
 * the inputs, and checks the key against the keys already in use from the numberset extra. It then
 * calls addMember or editMember, which send the request through the injected api bound to the
 * activity lifecycle until DESTROY. Success shows a toast and closes the screen; failure shows a
 * toast with the response code. Intent extras prefill the fields, and new_qqh chooses the spinner
 * entries.
 */
package cn.dradaria.care.activities.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import javax.inject.Inject;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.add_contact.DaggerAddContactComponent;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashSet;

import unnamed.ActivityStack;
import unnamed.EditHomeFamilyBinding;
import unnamed.JoinChatObserver;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.Disposable;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class EditHomeFamilyActivity extends BaseActivity implements View.OnClickListener, TitlebarView.OnTitlebarClickListener{
    EditText nameEdit;
    EditText phoneEdit;
    Spinner shortcutSpinner;
    /**
     * These injected fields are filled by the Dagger component in onCreate and are null before
     * that call.
     */
    @Inject
    NubiaCareApi api;
    @Inject
    LifecycleSubject2<ActivityEvent> lifecycleSubject;
    @Inject
    UserManager userSession;
    @Inject
    LifecycleSubject<ActivityEvent> lifecycleTransformer;
    private Disposable requestDisposable;
    /**
     * Read from the new_qqh extra; it chooses which string array fills the spinner.
     */
    private boolean newQqh;
    private EditHomeFamilyBinding binding;

    private void initTitlebar() {
        setLeftButtonListener();
    }

    /**
     * Sends the session user's openid and access token and the device imei, followed by the
     * shortcut, name, a fixed "1" and the phone. The loading dialog shown first is hidden in each
     * of the three callbacks.
     */
    private void addMember(String name,String phone,String shortcut) {
        showLoading(R.string.adding_member);
        requestDisposable = lifecycleSubject.untilEvent(ActivityEvent.DESTROY)
                .request(api.addFamilyMember(userSession.getUser().getOpenid()
                        ,userSession.getUser().getAccesstoken()
                        ,userSession.getDevice().getImei()
                        , shortcut
                        , name
                        , "1"
                        , phone), lifecycleTransformer)
                .subscribeWith(new JoinChatObserver<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        ToastUtils.showText("添加失败" +baseResponse.getCode());
                        EditHomeFamilyActivity.this.hideLoading();
                        super.onFailure(baseResponse);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.showText("添加成功");
                        EditHomeFamilyActivity.this.hideLoading();
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EditHomeFamilyActivity.this.hideLoading();
                    }
                });
    }

    /**
     * Same request shape as addMember, with the id extra of the entry being edited passed before
     * the phone.
     */
    private void editMember(String name,String phone,String shortcut){
        showLoading(R.string.adding_member);
        requestDisposable = lifecycleSubject.untilEvent(ActivityEvent.DESTROY)
                .request(api.updateFamilyMember(userSession.getUser().getOpenid()
                        ,userSession.getUser().getAccesstoken()
                        ,userSession.getDevice().getImei()
                        , shortcut
                        , name
                        , "1"
                        ,getIntent().getStringExtra("id")
                        , phone), lifecycleTransformer)
                .subscribeWith(new JoinChatObserver<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        ToastUtils.showText("修改失败" +baseResponse.getCode());
                        EditHomeFamilyActivity.this.hideLoading();
                        super.onFailure(baseResponse);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.showText("修改成功");
                        EditHomeFamilyActivity.this.hideLoading();
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EditHomeFamilyActivity.this.hideLoading();
                    }
                });
    }

    /**
     * Checks in this order: a name of 1 to 8 characters, a phone of at least 2 characters, then an
     * unused shortcut key. The key is the spinner position plus one, as a string; e.g. position 2
     * gives "3".
     */
    public void onSaveClick() {
        if (nameEdit.getText()!=null) {
            if(nameEdit.getText().length()>8){
                showToast("名称不能超过8个字符");
                return;
            }
            if(nameEdit.getText().length()==0){
                showToast("名称为空");
                return;
            }
        } else{
            showToast("名称为空");
            return;
        }
        if (phoneEdit.getText()!=null) {
            if(phoneEdit.getText().length()<2){
                showToast("号码不正确，请检查");
                return;
            }

            // In edit mode the entry's current key, from the number extra, is removed from the set
            // first, so keeping the same key passes; e.g. with set {"1","3"} and number 3,
            // choosing key 3 is allowed.
            if (getIntent().getBooleanExtra("isedit",false)) {
                HashSet hashSet = (HashSet) getIntent().getSerializableExtra("numberset");
                hashSet.remove(""+getIntent().getIntExtra("number",0));
                if (!hashSet.contains(""+(shortcutSpinner.getSelectedItemPosition()+1))){
                    Logs.debug("jdoe0101 onSaveClick: 1");

                    editMember(nameEdit.getText().toString(),phoneEdit.getText().toString(),""+(shortcutSpinner.getSelectedItemPosition()+1));
                } else{
                    showToast("已添加该快捷键的亲情号，请选择其他快捷键");
                }
            }else {
                HashSet hashSet = (HashSet) getIntent().getSerializableExtra("numberset");

                // In add mode a missing or empty set means no key is taken yet, so the request
                // goes straight out.
                if (hashSet ==null||hashSet.size()==0){
                    Logs.debug("jdoe0101 onSaveClick: 2");

                    addMember(nameEdit.getText().toString(),phoneEdit.getText().toString(),""+(shortcutSpinner.getSelectedItemPosition()+1));
                } else {
                    if (!hashSet.contains(""+(shortcutSpinner.getSelectedItemPosition()+1))){
                        Logs.debug("jdoe0101 onSaveClick: 2");

                        addMember(nameEdit.getText().toString(),phoneEdit.getText().toString(),""+(shortcutSpinner.getSelectedItemPosition()+1));
                    } else {
                        showToast("已添加该快捷键的亲情号，请选择其他快捷键");
                    }
                }
            }
        }else{
            showToast("号码为空");
        }
    }

    @Override
    public void onLeftClick() {
        finish();
        ActivityStack.remove(this);
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onClick(View v) {
       v.getId();
    }

    /**
     * The spinner adapter must be set before setSelection runs at the end, or the prefilled
     * position would have no entries to select.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditHomeFamilyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        nameEdit = binding.nameInput;
        phoneEdit = binding.phoneInput;
        shortcutSpinner = binding.shortcutSpinner;
        binding.saveButton
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        EditHomeFamilyActivity.this.onSaveClick();
                    }
                });
        initTitlebar();
        titlebar.setTitleBarClickListener(this);
        if (getIntent()!=null) {
            newQqh = getIntent().getBooleanExtra("new_qqh", false);
        }

        // new_qqh switches to a different entry array; both adapters use the same one-line item
        // layout.
        if (newQqh){
            String[] nubiaqqh = getResources().getStringArray(R.array.spinner_entries_nubiaqqh);
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, nubiaqqh);
            shortcutSpinner.setAdapter(adapter);
        } else {
            String[] phoneEntries = getResources().getStringArray(R.array.spinner_entries);
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, phoneEntries);
            shortcutSpinner.setAdapter(adapter);
        }

        // Injection must finish before any save can run, because addMember and editMember use api,
        // userSession and both lifecycle objects.
        DaggerAddContactComponent.builder()
                .dataModule(MyApplication.getAppComponent())
                .appModule(new NetworkModule())
                .activityModule(new LifecycleHolder2(EditHomeFamilyActivity.this,this))
                .build()
                .showEditHomeFamily(this);
        nameEdit.setText(getIntent().getStringExtra("name"));
        phoneEdit.setText(getIntent().getStringExtra("phone"));
        // The number extra is 1-based, so one is subtracted for the spinner; when the extra is
        // missing it defaults to 1, which selects the first entry.
        shortcutSpinner.setSelection(getIntent().getIntExtra("number",1)-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getTitleRes() {
        return R.string.title_add_homefamily;
    }
}
