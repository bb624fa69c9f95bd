/*
 * Shows the student profile tied to the current device and lets its school, class, student number
 * and contact phone be edited and saved to the server. onCreate binds the views, then a Dagger
 * component fills the API, user session and lifecycle fields. Only after that do initViews and
 * enterViewMode run, because both use those fields. Name, sex and avatar come from the locally
 * held device info, while the four editable rows come from a server request. Those rows respond to
 * taps only after edit mode is entered. Each row opens an InputDialog that writes confirmed
 * non-empty text back into the row. Saving sends the four row values and finishes the screen on
 * success.
 */
package cn.dradaria.care.activities.student_data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.dradaria.care.activities.equipment_data.DaggerEquipmentActivitiesComponent;
import cn.dradaria.care.activities.show_code.ShowCodeActivity;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.bean.StudentInfoResponse;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.CareApi;
import unnamed.DisposableObserverAdapter;
import unnamed.InputDialog;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.LoadingDialog;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ProfileBinding;
import unnamed.RxSchedulers;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class StudentDataActivity extends BaseActivity implements KeyValueView.OnValueClickListener{
    MyDataBase database;
    LinearLayout editLayout;
    LinearLayout viewLayout;
    RoundedImageView avatarView;
    KeyValueView nameView;
    KeyValueView sexView;
    KeyValueView schoolView;
    KeyValueView classView;
    KeyValueView studentNoView;
    KeyValueView phoneView;
    CareApi studentApi;
    /**
     * Wraps each server request together with lifecycleEvent before it is subscribed to.
     */
    LifecycleSubject2<ActivityEvent> lifecycleProvider;
    UserManager userSession;
    LifecycleSubject<ActivityEvent> lifecycleEvent;
    private ProfileBinding binding;
    /**
     * Stays false until edit() runs and is never reset. While it is false, onValueClick ignores
     * taps on the rows.
     */
    private boolean isEditing;

    /**
     * For each of the four rows, a non-empty value is shown. A null or empty value shows the
     * "暂无数据" hint instead.
     */
    private void fillStudentInfo(StudentInfoResponse response) {
        if (!TextUtils.isEmpty(response.getSchoolName())) {
            this.schoolView.setValue(response.getSchoolName());
        } else {
            this.schoolView.setHint("暂无数据");
        }

        if (!TextUtils.isEmpty(response.getClassName())) {
            this.classView.setValue(response.getClassName());
        } else {
            this.classView.setHint("暂无数据");
        }

        if (!TextUtils.isEmpty(response.getSno())) {
            this.studentNoView.setValue(response.getSno());
        } else {
            this.studentNoView.setHint("暂无数据");
        }

        if (!TextUtils.isEmpty(response.getContactPhone())) {
            this.phoneView.setValue(response.getContactPhone());
        } else {
            this.phoneView.setHint("暂无数据");
        }

    }

    /**
     * Row getters return trimmed text. They supply both the dialogs' starting text and the save
     * payload.
     */
    private String getClassName() {
        return this.classView.getValue().trim();
    }

    private String getPhone() {
        return this.phoneView.getValue().trim();
    }

    private String getSchoolName() {
        return this.schoolView.getValue().trim();
    }

    private void loadStudentInfo() {
        // Sends IMEI, then access token, then openid. saveStudentInfo takes openid before the
        // token. The request is subscribed on the io scheduler and observed on the main thread, so
        // fillStudentInfo touches views on the UI thread. Errors and completion are ignored, and
        // the rows keep what they showed.
        this.lifecycleProvider.bind(this.studentApi.getStudentInfo(this.userSession.getDeviceInfo().getImei(), this.userSession.getUserInfo().getAccesstoken(), this.userSession.getUserInfo().getOpenid()), this.lifecycleEvent).observeOn(RxSchedulers.mainThread()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new DisposableObserverAdapter<StudentInfoResponse>() {
            @Override
            public void onNext(StudentInfoResponse response) {
                StudentDataActivity.this.fillStudentInfo(response);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private String getStudentNo() {
        return this.studentNoView.getValue().trim();
    }

    /**
     * If device info is null, name, sex and avatar stay as laid out. Sex "girl" shows "女" and
     * anything else shows "男". The same test picks the avatar's placeholder and error drawable.
     */
    private void initViews() {
        DeviceInfo info = this.userSession.getDeviceInfo();
        if (info != null) {
            this.nameView.setValue(info.getName());
            this.sexView.setValue(info.getSex().equals("girl") ? "女" : "男");
            Picasso.with(this).load(info.getAvator()).error(info.getSex().equals("girl") ? 2131231195 : 2131231138).placeholder(info.getSex().equals("girl") ? 2131231195 : 2131231138).centerCrop().fit().into(this.avatarView);
            Log.e("TAG", "===========" + info.getAvator());
        }

        this.schoolView.setOnValueClickListener(this);
        this.classView.setOnValueClickListener(this);
        this.studentNoView.setOnValueClickListener(this);
        this.phoneView.setOnValueClickListener(this);
        // Starts in view mode: rows use the view colour and cannot be tapped.
        this.setFieldsEnabled(2131099893, false);
    }

    /**
     * Called only from onCreate. It shows the view layout, hides the edit layout and starts the
     * profile fetch.
     */
    private void enterViewMode() {
        this.viewLayout.setVisibility(View.VISIBLE);
        this.editLayout.setVisibility(View.GONE);
        loadStudentInfo();
    }

    private void onSaveClick(View v) {
        this.saveData(v);
    }

    private void onBackClick(View v) {
        this.back(v);
    }

    private void onQrcodeClick(View v) {
        this.qrcode(v);
    }

    private void onEditClick(View v) {
        this.edit(v);
    }

    /**
     * color is a colour resource id. Name and sex are only recoloured and never made clickable, so
     * only the four server-backed rows can be edited.
     */
    private void setFieldsEnabled(int color, boolean clickable) {
        this.nameView.setValueColor(this.getResources().getColor(color));
        this.sexView.setValueColor(this.getResources().getColor(color));
        this.schoolView.setValueColor(this.getResources().getColor(color));
        this.schoolView.setEtValueClickable(clickable);
        this.schoolView.setClickable(clickable);
        this.classView.setValueColor(this.getResources().getColor(color));
        this.classView.setEtValueClickable(clickable);
        this.classView.setClickable(clickable);
        this.studentNoView.setValueColor(this.getResources().getColor(color));
        this.studentNoView.setEtValueClickable(clickable);
        this.studentNoView.setClickable(clickable);
        this.phoneView.setValueColor(this.getResources().getColor(color));
        this.phoneView.setEtValueClickable(clickable);
        this.phoneView.setClickable(clickable);
    }

    public void back(View view) {
        this.finish();
    }

    /**
     * Class name dialog, limited to 18 characters. Empty input keeps the dialog open and shows a
     * warning.
     */
    public void clszz(View view) {
        this.showInputDialog("班级", this.getClassName(), "请输入班级名称", 101, 0, 18, 0, 1, new InputDialog.InputConfirmListener() {
            @Override
            public void onConfirm(String text, InputDialog dialog) {
                if (text.equals("")) {
                    ToastUtils.showWarning("请先输入班级名称");
                } else {
                    StudentDataActivity.this.classView.setValue(text);
                    dialog.dismiss();
                }

            }
        }, (InputDialog.DismissListener)null);
    }

    /**
     * Swaps the layouts, recolours the rows with the edit colour and lets onValueClick open
     * dialogs.
     */
    public void edit(View view) {
        this.viewLayout.setVisibility(View.GONE);
        this.editLayout.setVisibility(View.VISIBLE);
        this.setFieldsEnabled(2131099734, true);
        this.isEditing = true;
    }

    /**
     * Contact phone dialog, limited to 11 characters. Empty input keeps the dialog open and shows
     * a warning.
     */
    public void emergencyContact(View view) {
        this.showInputDialog("紧急联系人", this.getPhone(), "请输入紧急联系人号码", 101, 0, 11, 0, 1, new InputDialog.InputConfirmListener() {
            @Override
            public void onConfirm(String text, InputDialog dialog) {
                if (text.equals("")) {
                    ToastUtils.showWarning("请先输入紧急联系人号码");
                } else {
                    StudentDataActivity.this.phoneView.setValue(text);
                    dialog.dismiss();
                }
            }
        }, (InputDialog.DismissListener)null);
    }

    /**
     * maxLength is passed to both setMaxValue and setMaxLength, minLength to setMinValue, and
     * description to setDefaultValue. Every caller here passes the same mode, minimum, default and
     * type, plus a null dismiss listener. They differ only in title, text, hint, length and
     * confirm listener.
     */
    public void showInputDialog(String title, String text, String hint, int mode, int minLength, int maxLength, int description, int type, InputDialog.InputConfirmListener listener, InputDialog.DismissListener dismissListener) {
        InputDialog dialog = new InputDialog(this);
        dialog.setMode(mode).setTitle(title).setInputText(text).setHint(hint).setMaxValue(maxLength).setMaxLength(maxLength).setMinValue(minLength).setDefaultValue(description).setInputType(type).setConfirmListener(listener).setDismissListener(dismissListener);
        dialog.show();
    }

    /**
     * Dispatches by row id to the school, class, student number or contact phone dialog. Does
     * nothing before edit mode.
     */
    @Override
    public void onValueClick(KeyValueView keyValueView) {
        if (this.isEditing) {
            if (keyValueView.getId() == 2131297282) {
                this.school(keyValueView);
            } else if (keyValueView.getId() == 2131297276) {
                this.clszz(keyValueView);
            } else if (keyValueView.getId() == 2131297284) {
                this.studentNo(keyValueView);
            } else if (keyValueView.getId() == 2131297277) {
                this.emergencyContact(keyValueView);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // hideTitlebar is called before super.onCreate.
        this.hideTitlebar();
        super.onCreate(savedInstanceState);
        this.binding = ProfileBinding.inflate(getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.editLayout = this.binding.layoutSave;
        this.viewLayout = this.binding.layoutEdit;
        this.avatarView = this.binding.avatarImage;
        this.nameView = this.binding.kvName;
        this.sexView = this.binding.kvSex;
        this.schoolView = this.binding.kvSchool;
        this.classView = this.binding.kvClass;
        this.studentNoView = this.binding.kvStudentNo;
        this.phoneView = this.binding.kvPhone;
        // The field names cross the binding names: editLayout holds layoutSave and saves when
        // tapped, while viewLayout holds layoutEdit and enters edit mode when tapped.
        this.editLayout.setOnClickListener(v -> onSaveClick(v));
        this.binding.btnBack.setOnClickListener(v -> onBackClick(v));
        this.binding.btnQrcode.setOnClickListener(v -> onQrcodeClick(v));
        this.binding.layoutEdit.setOnClickListener(v -> onEditClick(v));

        // Builds the component from a lifecycle holder for this activity, a network module and the
        // app component, then asks it to populate this activity's injectable fields. That must
        // happen before initViews reads userSession.
        DaggerEquipmentActivitiesComponent.builder().lifecycleHolder(new LifecycleHolder2(this, this)).networkModule(new NetworkModule()).appComponent(MyApplication.getAppComponent()).build().visitStudentData(this);

        this.initViews();
        this.enterViewMode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void qrcode(View view) {
        Intent intent = new Intent(this, ShowCodeActivity.class);
        this.startActivityIntent(intent);
    }

    public void saveData(View view) {
        // The loading dialog is shown before the request is sent.
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.setMessageText("正在保存...");
        dialog.show();
        // All four editable values are trimmed before sending. The progress dialog is dismissed
        // from onComplete or onError.
        this.lifecycleProvider.bind(this.studentApi.saveStudentInfo(this.userSession.getDeviceInfo().getImei(), this.userSession.getUserInfo().getOpenid(), this.userSession.getUserInfo().getAccesstoken(), this.getSchoolName(), this.getClassName(), this.getStudentNo(), this.getPhone()), this.lifecycleEvent).observeOn(RxSchedulers.mainThread()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new DisposableObserverAdapter<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                String msg;
                // Code 0 finishes the screen and toasts "保存成功". Any other code toasts the server
                // message, or "保存失败,请重试！" when that message is empty. In that case the screen
                // stays open for another try.
                if (response.getCode() == 0) {
                    StudentDataActivity.this.finish();
                    msg = "保存成功";
                } else if (TextUtils.isEmpty(response.getMsg())) {
                    msg = "保存失败,请重试！";
                } else {
                    msg = response.getMsg();
                }

                ToastUtils.show(msg);
            }

            @Override
            public void onComplete() {
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request dismisses the loading dialog and shows the retry toast. The
                // screen stays in edit mode with the entered values kept.
                dialog.dismiss();
                ToastUtils.show("保存失败,请重试！");
            }
        });
    }

    /**
     * School name dialog, limited to 32 characters. Empty input keeps the dialog open and shows a
     * warning.
     */
    public void school(View view) {
        this.showInputDialog("学校", this.getSchoolName(), "请输入学校名称", 101, 0, 32, 0, 1, new InputDialog.InputConfirmListener() {
            @Override
            public void onConfirm(String text, InputDialog dialog) {
                if (text.equals("")) {
                    ToastUtils.showWarning("请先输入学校名称");
                } else {
                    StudentDataActivity.this.schoolView.setValue(text);
                    dialog.dismiss();
                }

            }
        }, (InputDialog.DismissListener)null);
    }

    /**
     * Student number dialog, limited to 18 characters. Empty input keeps the dialog open and shows
     * a warning.
     */
    public void studentNo(View view) {
        this.showInputDialog("学号", this.getStudentNo(), "请输入学号", 101, 0, 18, 0, 1, new InputDialog.InputConfirmListener() {
            @Override
            public void onConfirm(String text, InputDialog dialog) {
                if (text.equals("")) {
                    ToastUtils.showWarning("请先输入学号");
                } else {
                    StudentDataActivity.this.studentNoView.setValue(text);
                    dialog.dismiss();
                }
            }
        }, (InputDialog.DismissListener)null);
    }

    @Override
    public int getTitleRes() {
        return 2131822026;
    }
}
