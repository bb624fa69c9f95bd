/*
 * Shows a bind application for a device, lets the user choose their relation and submits the
 * application to the server. onCreate reads the launch extras, fills the info text, then runs the
 * component that sets apiService, lifecycleProvider, lifecycleEventSource and deviceManager before
 * any click can use them. The relation is chosen in RelationshipActivity through resultLauncher,
 * which stores selectedRelationName and selectedImageId. Submitting needs that choice, blocks the
 * button with a 60-second countdown and sends a request tied to the activity lifecycle. An
 * EventBus message of type "checkedResults" with action "agree" opens MainActivity and closes this
 * screen.
 */
package cn.dradaria.care.activities.submit_application;

import androidx.activity.result.contract.ActivityResultContracts;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.care.activities.relationship.RelationshipActivity;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppHelper;
import unnamed.DialogUtils;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.PreferenceStore;
import unnamed.ResponseObserver2;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.RxSchedulers;
import unnamed.SubmitApplicationBinding;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class SubmitApplicationActivity extends BaseActivity implements View.OnClickListener {
    private SubmitApplicationBinding binding;
    UserManager deviceManager;
    private String relationName;
    private int relationshipImageId;
    NubiaCareApi apiService;
    private CountDownTimer countDownTimer;
    LifecycleSubject<ActivityEvent> lifecycleEventSource;
    LifecycleSubject2<ActivityEvent> lifecycleProvider;
    private String selectedRelationName;
    private int selectedImageId;
    private String adminPhone = "";
    private String bindImei = "";
    private String adminOpenId = "";
    private long deviceType;


    /**
     * A missing string extra leaves its field null, replacing the "" default; onCreate restores
     * only adminPhone to "". Missing numeric extras give 0 for relationshipImageId and deviceType.
     */
    private void readExtras(Intent intent) {
        intent.getStringExtra("phone");
        relationName = intent.getStringExtra("relation_name");
        relationshipImageId = intent.getIntExtra("relationship_image_id", 0);
        bindImei = intent.getStringExtra("bind_imei");
        adminOpenId = intent.getStringExtra("admin_open_id");
        adminPhone = intent.getStringExtra("admin_phone");
        intent.getBooleanExtra("to_bind_watch", false);
        intent.getBooleanExtra("to_add_watch", false);
        deviceType = intent.getLongExtra("device_type", 0);
    }
    /**
     * The openid and accesstoken preferences fall back to "", and userOpenId is passed as both of
     * the first two arguments. The call goes through lifecycleProvider.bindToLifecycle with
     * lifecycleEventSource, runs on the io scheduler and reports on the main thread, so the
     * callbacks below can touch views and dialogs.
     */
    public void requestBinding(String imei, String adminCode, String remark, String relation, int imageId) {
        String userOpenId = PreferenceStore.getInstance().getString("openid", "");
        String token = PreferenceStore.getInstance().getString("accesstoken", "");
        lifecycleProvider.bindToLifecycle(apiService.submitBindApplication(userOpenId,userOpenId,token,imei,adminCode,remark,relation,imageId),lifecycleEventSource)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribeWith(new ResponseObserver2<BaseResponse>(){

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The dialog shows the relation that was submitted (relation and imageId).
                DialogUtils.showCountdownDialog(context, AppHelper.getRelationshipName(getApplicationContext(),imageId, relation), () -> navigateToMain());
            }

            // Opens MainActivity only when the current device from deviceManager has a non-empty
            // IMEI; unlike goToMainPage, this activity is not finished.
            private void navigateToMain(){
                if (!TextUtils.isEmpty(deviceManager.getCurrentDevice().getImei())) {
                    Intent mainIntent = new Intent(SubmitApplicationActivity.this, MainActivity.class);
                    startActivity(mainIntent);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The countdown started in onClick is not cancelled on error, so the button stays
                // unclickable until the 60 seconds run out.
                super.onError(t);
                Logs.warnWithTag("RxSubscriber", "getDeviceManager exception:" + t.getMessage());
                ToastUtils.showText(t.getMessage());
            }
        });
    }
    public void startCountdown() {
        // Runs for 60000 ms and ticks every 1000 ms; the label shows whole seconds, e.g. 45300 ms
        // left gives 45. The timer is kept in a field so onDestroy can cancel it.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 倒计时进行中，禁用按钮
                binding.submitButton.setClickable(false);
                // 更新按钮文本为剩余秒数
                binding.submitButton.setText(String.format(getResources().getString(R.string.second_re_submit_application), (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // 倒计时结束，恢复按钮状态和文本
                binding.submitButton.setClickable(true);
                binding.submitButton.setText(getString(R.string.fun_submit));
            }
        }.start();
    }

    @Override
    public int getTitleRes() {
        return R.string.relation_waitting;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubmitApplicationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        binding.submitButton.setOnClickListener(this);
        binding.relationView.setInputType(InputType.TYPE_NULL);
        binding.relationView.requestFocus();
        binding.relationView.setOnClickListener(this);

        Intent intent = getIntent();
        readExtras(intent);

        // A missing admin_phone extra becomes "" before it is handed to maskAccount.
        if (adminPhone == null){
            adminPhone = "";
        }
        binding.infoText.setText(getString(R.string.string_submit_application, AppHelper.getRelationshipName(getApplicationContext(),relationshipImageId, relationName), AppHelper.maskAccount(adminPhone)));

        // Injection runs after the views and extras are ready; apiService, lifecycleProvider,
        // lifecycleEventSource and deviceManager stay null until it returns.
        SubmitApplicationComponent.builder().applicationComponent(MyApplication.getAppComponent()).networkModule(new NetworkModule())
                .activityModule(new LifecycleHolder2(this, this)).build().inject(this);
        // Paired with unregister in onDestroy, so msgEvent keeps receiving messages for the whole
        // life of the activity, even while it is in the background.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.submitButton) {
            // selectedRelationName is set only by the resultLauncher callback, so submitting is
            // refused until a relation has been picked there.
            if (TextUtils.isEmpty(selectedRelationName)){
                ToastUtils.showResource(R.string.please_select_your_relation);
                return;
            }
            // The countdown starts before the request is sent, so the button is blocked even if
            // the request fails.
            startCountdown();
            requestBinding(bindImei, adminOpenId, "", selectedRelationName, selectedImageId);
        } else if (v == binding.relationView) {
            Intent intent = new Intent(context, RelationshipActivity.class);
            intent.putExtra("bind_imei", bindImei);
            intent.putExtra("device_type", deviceType);
            // The IMEI and device type are passed on so the relation screen can work with the same
            // device; its result comes back in resultLauncher below.
            resultLauncher.deliver(intent);
        }
    }
    @SuppressLint("StringFormatMatches")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent msgEvent) {
        Logs.warnWithTag("SubmitApplicationActivity", "Receive MQTT Message for review result");

        String action = msgEvent.getAction();
        String type = msgEvent.getType();
        // Only this type and action lead anywhere; any other message is logged above and otherwise
        // ignored.
        if (type.equals("checkedResults")) {
            if (action.equals("agree")) {
                goToMainPage();

            }
        }
    }

    private void goToMainPage() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    /**
     * Built as a field initializer, so the launcher is registered while the activity is
     * constructed, before onCreate.
     */
    private final ResultHandler<Intent> resultLauncher = registerForResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ResultCallback<ActivityResult>() {
            @Override
            public void onResult(ActivityResult result) {
                // A cancelled result keeps the earlier selection and the text shown.
                if (result.getResultCode() == RESULT_OK) {
                    // process result
                    Intent data = result.getData();
                    selectedRelationName = data.getStringExtra("relation_name");
                    // A missing image id defaults to 1 here, not 0 as in readExtras.
                    selectedImageId = data.getIntExtra("relationship_image_id", 1);
                    binding.relationView.setText(AppHelper.getRelationshipName(getApplicationContext(),selectedImageId, selectedRelationName));
                }
            }
        }
    );

}
