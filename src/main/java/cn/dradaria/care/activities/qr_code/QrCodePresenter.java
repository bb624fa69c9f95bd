/*
 * Turns a scanned or typed watch code into the next page of the bind flow. onQrCodeResult pulls an
 * IMEI from the scan result and then either hands it straight back to the view or starts
 * queryBindStatus. queryBindStatus asks the server whether the watch is already bound and keeps
 * that status and the admin details in fields. fetchDeviceDetail then loads the device info and,
 * unless this account's local device list already holds the IMEI, launchBindPage opens the consent
 * or add-watch page and closes the scanner. The navigation methods read the stored status, so they
 * only run after queryBindStatus succeeds, and setContext must be called first because every page
 * is started through that context.
 */
package cn.dradaria.care.activities.qr_code;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.dradaria.care.activities.edit_user_phone.EditUserPhoneActivity;
import cn.dradaria.care.activities.relationship.RelationshipActivity;
import cn.dradaria.care.activities.submit_application.SubmitApplicationActivity;
import cn.dradaria.care.activities.user_consent.UserConsentActivity;
import cn.dradaria.care.response.DeviceResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BasePresenter2;
import unnamed.BaseView2;
import unnamed.Disposable;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.PreferenceStore;
import unnamed.QrCodeView;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.ToastUtils;
import unnamed.UrlUtils;

public class QrCodePresenter extends BasePresenter2<QrCodeView, ActivityEvent> implements LifecycleAware {
    private static final String TAG = "QrCodePresenter";

    private ApiService deviceService;

    private Context context;

    private MyDataBase database;

    private PreferenceStore preferenceHelper;

    private DeviceInfo deviceInfo;

    /**
     * The admin fields below are written only when the bind status is "1". They are passed on as
     * extras to the page opened next.
     */
    private String adminPhone;

    private int adminRelationshipIndex;

    private String adminRelationshipName;//关系管理员的名字

    private String adminOpenId;


    QrCodePresenter(BaseView2 baseView, LifecycleSubject<ActivityEvent> lifecycleSubject, LifecycleSubject2<ActivityEvent> lifecycleTransformer,
    ApiService deviceService, MyDataBase database, PreferenceStore preferenceHelper) {
        super(baseView, lifecycleSubject, lifecycleTransformer);
        this.deviceService = deviceService;
        this.database = database;
        this.preferenceHelper = preferenceHelper;
    }

    /**
     * Holds the bind status from the last queryBindStatus reply. The string "1" selects the
     * already-bound paths in launchBindPage and openAddWatchPage. It starts empty, so nothing
     * counts as bound before the first reply.
     */
    private String bindedStatus = "";

    /**
     * Holds the disposable of the latest device-info request made by fetchDeviceDetail.
     */
    private Disposable deviceSubscription;

    /**
     * 查询设备绑定状态
     */
    private void queryBindStatus(final String deviceImei, final String vendorNum) {
        // The query takes the vendor first and the IMEI second. The work runs on the io scheduler
        // and the callbacks run on the main thread, so they can touch the view directly.
        lifecycleProvider.bindLifecycle(deviceService.queryAfterSaleDevice(vendorNum, deviceImei), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<DeviceResponse>() {
                    @Override
                    public void onSuccess(DeviceResponse bean) {
                        bindedStatus = bean.getBinded_status();
                        // Any other status leaves the admin fields as they were from an earlier
                        // reply.
                        if ("1".equals(bindedStatus)) {
                            adminPhone = bean.getAdmin_phone();
                            adminRelationshipIndex = bean.getAdminRelationshipIndex();
                            adminRelationshipName = bean.getAdminRelationshipName();
                            adminOpenId = bean.getAdmin_openid();
                        }
                        // The detail fetch is chained here so that bindedStatus is already set
                        // when launchBindPage reads it.
                        fetchDeviceDetail(deviceImei);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        // On failure the scanner restarts so the user can try again, and the
                        // loading dialog shown by onQrCodeResult is hidden.
                        view.restartScan();
                        view.hideLoading();
                    }
                });
    }

    private Disposable timerSubscription;

    /**
     * 获取设备基础信息入口
     */
    private void fetchDeviceDetail(final String deviceImei) {
        // An openid that was never stored is sent as an empty string.
        final String openId = preferenceHelper.getString2("openid", "");
        final String accessToken = preferenceHelper.getString2("accesstoken", "");

        // The request is bound both to the lifecycle subject and to the DESTROY event. The
        // disposable is kept in deviceSubscription.
        deviceSubscription = lifecycleProvider.takeUntilEvent(ActivityEvent.DESTROY)
                .bindLifecycle(deviceService.getDeviceBasicInfo(deviceImei, openId), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribeWith(new ResponseObserver2<DeviceResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Cancels a pending timer subscription, if one is held, before this
                        // request starts.
                        if (timerSubscription != null) {
                            timerSubscription.dispose();
                        }
                    }

                    @Override
                    public void onSuccess(DeviceResponse deviceResponse) {
                        view.hideLoading();
                        // A fresh DeviceInfo is built on each success and replaces the one from
                        // any earlier scan.
                        deviceInfo = new DeviceInfo();
                        deviceInfo.setImei(deviceResponse.getImei());
                        deviceInfo.setAvator(deviceResponse.getAvator());
                        deviceInfo.setName(deviceResponse.getName());
                        deviceInfo.setPhone(deviceResponse.getPhone());
                        deviceInfo.setVendor(deviceResponse.getVendor());
                        deviceInfo.setAccountNum(deviceResponse.getAccountNum());
                        deviceInfo.setChatGroupNum(deviceResponse.getChatGroupNum());
                        deviceInfo.setDeviceType(deviceResponse.getDeviceType());
                        Logs.debugWithTag("RxSubscriber", "deviceBean:" + "RelatedDeviceResponse:" + deviceResponse);
                        // A device with no chat group goes straight to the bind page, without
                        // checking the local database.
                        if (deviceResponse.getChatGroupList() == null || deviceResponse.getChatGroupList().size() == 0) {
                            Logs.debugWithTag("RxSubscriber", "deviceBean:" + "groudid == null");
                            launchBindPage(deviceImei, deviceResponse.getDeviceType(), deviceResponse.getModeType(), deviceResponse.getWatchPicture());
                        } else {
                            // Only the id of the first chat group is kept.
                            deviceInfo.setGroupid(deviceResponse.getChatGroupList().get(0).getId());
                            Logs.debugWithTag("RxSubscriber", "deviceBean:" + "deviceBean-->Groupid:" + deviceInfo.getGroupid());
                            // Here the default is null, unlike the empty string used for the
                            // request above. The result is used as the key for the local device
                            // query.
                            String userId = preferenceHelper.getString2("openid", null);//user Open ID
                            List<DeviceInfo> devicesAll = database.getDeviceInfoDao().getDevicesByOpenId(userId);
                            // When the account has no local devices, the watch cannot already be
                            // bound to it, so the bind page opens.
                            if (devicesAll != null && devicesAll.size() > 0) {
                                // 当前账号已绑定该手表时只提示，否则进入绑定流程
                                boolean alreadyBound = false;
                                for (DeviceInfo device : devicesAll) {
                                    if (deviceImei.equals(device.getImei())) {
                                        alreadyBound = true;
                                        break;
                                    }
                                }
                                if (alreadyBound) {
                                    // The watch is already on this account, so the user sees a
                                    // message, the scanner restarts and no page is opened.
                                    ToastUtils.show(2131820808);
                                    if (view != null) {
                                        view.restartScan();
                                    }
                                } else {
                                    launchBindPage(deviceImei, deviceResponse.getDeviceType(), deviceResponse.getModeType(), deviceResponse.getWatchPicture());
                                }
                            } else {
                                Logs.warnWithTag("RxSubscriber", "deviceBean:" + "跳转到邀请码页面" + deviceInfo.toString());
                                launchBindPage(deviceImei, deviceResponse.getDeviceType(), deviceResponse.getModeType(), deviceResponse.getWatchPicture());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                        if (view != null) {
                            view.restartScan();
                        }
                        view.hideLoading();
                    }
                });
    }

    /**
     * Manual entry path. The code is not parsed as a URL here and no loading dialog is shown.
     * vendorNum is passed straight to queryBindStatus.
     */
    public void submitBind(String imei, String vendorNum) {
        if (isValidCode(imei)) {
            queryBindStatus(imei, vendorNum);
        } else {
            ToastUtils.show(2131821829);
        }
    }

    /**
     * With ignoreBind the parsed IMEI is only returned to the view. Otherwise the bind lookup
     * starts, with type used as the vendor number. An empty result, or one that parseImei rejects,
     * restarts the scan.
     */
    public void onQrCodeResult(Bitmap source, String result, boolean ignoreBind, String type) {
        Logs.infoWithTag(TAG, "result: " + result);

        if (TextUtils.isEmpty(result)) {
            ToastUtils.show(2131821262);
            if (view != null) {
                view.restartScan();
            }
            return;
        }

        String imeiOrVendor = parseImei(result);
        if (imeiOrVendor != null) {
            if (ignoreBind) {
                if (view != null) {
                    view.returnImei(imeiOrVendor);
                }
            } else {
                // This loading dialog is hidden by the success or error callback of
                // fetchDeviceDetail, or by the error callback of queryBindStatus.
                view.showLoading(2131821653);
                queryBindStatus(imeiOrVendor, type);
            }
        } else {
            ToastUtils.show(2131821262);
            if (view != null) {
                view.restartScan();
            }
        }
    }

    /**
     * Only the context is kept. It must be set before a scan result can lead to navigation,
     * because every Intent and startActivity call uses it.
     */
    public void setContext(int state, Context context) {
        this.context = context;
    }


    @Override
    public void onDetach() {
    }


    //添加手表跳转页面
    private void openAddWatchPage(String imei, int deviceType) {
        // AppUtils.isAvailable chooses between the application or relationship page and
        // EditUserPhoneActivity. EditUserPhoneActivity always receives the admin extras together
        // with bind_status.
        if (AppUtils.isAvailable()) {
            Intent intent;
            if ("1".equals(bindedStatus)) {
                intent = new Intent(context, SubmitApplicationActivity.class);
                intent.putExtra("relation_name", adminRelationshipName);
                intent.putExtra("relationship_image_id", adminRelationshipIndex);
                intent.putExtra("admin_phone", adminPhone);
                intent.putExtra("admin_open_id", adminOpenId);
            } else {
                intent = new Intent(context, RelationshipActivity.class);
            }
            intent.putExtra("to_add_watch", true);
            intent.putExtra("bind_imei", imei);
            // Sent as a long because RelationshipActivity reads device_type with getLongExtra. An
            // int extra would read back as the default 0.
            intent.putExtra("device_type", (long) deviceType);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, EditUserPhoneActivity.class);
            intent.putExtra("relation_name", adminRelationshipName);
            intent.putExtra("relationship_image_id", adminRelationshipIndex);
            intent.putExtra("admin_phone", adminPhone);
            intent.putExtra("admin_open_id", adminOpenId);
            intent.putExtra("to_add_watch", true);
            intent.putExtra("bind_imei", imei);
            intent.putExtra("device_type", (long) deviceType);
            intent.putExtra("bind_status", bindedStatus);
            context.startActivity(intent);
        }
    }

    /**
     * Guards against opening the bind flow twice, for example when two results arrive before the
     * page closes. Only onResume clears it.
     */
    boolean navigating;

    @Override
    public void onResume() {
        navigating = false;
    }

    private void launchBindPage(String imei, int deviceType, String modelType, String watchPicture) {
        // A second call made before onResume returns here, so only one bind page is opened.
        if (navigating) return;
        navigating = true;

        // 已被绑定时进入添加手表页面
        if ("1".equals(bindedStatus)) {
            openAddWatchPage(imei, deviceType);
        } else {
            //未被绑定进入 UserConsentActivity
            Intent intent = new Intent(context, UserConsentActivity.class);
            intent.putExtra("to_add_watch", true);
            intent.putExtra("bind_imei", imei);
            intent.putExtra("device_type", (long) deviceType);
            intent.putExtra("device_model", modelType);
            intent.putExtra("device_url", watchPicture);
            intent.putExtra("bind_status", bindedStatus);
            if ("1".equals(bindedStatus)) {
                intent.putExtra("relation_name", adminRelationshipName);
                intent.putExtra("relationship_image_id", adminRelationshipIndex);
                intent.putExtra("admin_phone", adminPhone);
                intent.putExtra("admin_open_id", adminOpenId);
            }
            context.startActivity(intent);
        }
        // The scanner page closes after either page has been started.
        view.closePage();
    }


    /**
     * Returns the imei query parameter when UrlUtils finds one. Otherwise it returns the whole
     * result if it is entirely letters and digits, and null otherwise, after showing a message.
     */
    private String parseImei(String result) {
        String imei = UrlUtils.getQueryParam(result, "imei");
        if (imei != null) {
            return imei;
        } else {
            // The quantifier equals the result length and matches() needs a full match, so the
            // whole string must be alphanumeric. For example, "A1B2" builds {4} and is returned,
            // while "A1-2" fails and gives null.
            Pattern pattern = Pattern.compile("[0-9a-zA-Z]{" + result.length() + "}$");//由数字和字母组成
            Matcher matcher = pattern.matcher(result);
            if (matcher.matches()) {
                return result;
            } else {
                ToastUtils.show(2131821256);
                return null;
            }
        }
    }

    private boolean isValidCode(String code) {
        return true;
    }


}
