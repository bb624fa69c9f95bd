/*
 * Handles the code login that follows registration and sends login codes, reporting every outcome
 * to a RegisterView rather than starting activities itself. A code login returns an openid and
 * token, which are saved to prefs and a minimal user row. checkUserInfo then fetches the profile
 * and loginWithDevices fetches linked devices, storing the user and devices, setting has_bind and
 * connecting MQTT on the io scheduler. On the main thread the view is told to go to the bank
 * screen when no device rows are stored, or that login succeeded otherwise. No request is tied to
 * a lifecycle, so every callback null-checks the view that attachView sets and detachView clears.
 */
package cn.dradaria.care.login;

import android.os.Build;
import android.view.View;

import cn.dradaria.care.base.BaseResponseConsumer;
import cn.dradaria.care.bean.LoginData;
import cn.dradaria.care.response.NewUserInfoResponse;
import cn.dradaria.care.response.RelatedDeviceResponse;
import cn.dradaria.care.user.newaccount.request.LoginRequestInternal;
import cn.dradaria.care.user.newaccount.request.QueryAccountRequest;
import cn.dradaria.care.user.newaccount.request.SendcaptchaRequestInternal;
import cn.dradaria.care.user.newaccount.response.LoginResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.ApiService;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.JoinChatObserver;
import unnamed.LifecycleAware;
import unnamed.MqttManager;
import unnamed.PreferenceStore;
import unnamed.RegisterView;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.UserManager;

/**
 * Standalone presenter with no base class; all requests are plain subscriptions.
 */
final class RegisterPresenter implements LifecycleAware {

    private final ApiService accountApi;
    private final ApiService deviceApi;
    private final MyDataBase database;
    private final UserManager userSaver;
    private final PreferenceStore prefs;
    /**
     * Null until attachView and again after detachView; callbacks then update no UI.
     */
    RegisterView view;

    RegisterPresenter(ApiService accountApi, ApiService deviceApi, PreferenceStore prefs, MyDataBase database, UserManager userSaver) {
        this.accountApi = accountApi;
        this.deviceApi = deviceApi;
        this.prefs = prefs;
        this.userSaver = userSaver;
        this.database = database;
    }

    /**
     * Follows the same storage rules as the login screen's version, but always stores login type 4
     * and also reports failure responses and errors to the view.
     */
    private void loginWithDevices(UserInfo userInfo, final String openid, final String accessToken) {
        deviceApi.getRelatedDevices(openid, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new BaseResponseConsumer<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse t) {
                        // Inserted before the branches so the groupid and admin flag can be added
                        // with Update.
                        UserInfo storedUser=new UserInfo();
                        storedUser.setOpenid(openid);
                        storedUser.setAccesstoken(accessToken);
                        storedUser.setLoginType(4);
                        storedUser.setName(userInfo.getName());
                        storedUser.setPhone(userInfo.getPhone());
                        storedUser.setAvator(userInfo.getAvator());
                        storedUser.setStatus(userInfo.getStatus());
                        storedUser.setAccountStatus(userInfo.getAccountStatus());
                        storedUser.setId(userInfo.getId());
                        storedUser.setEmail(userInfo.getEmail());
                        database.getUserInfoDao().insertOrReplace(storedUser);
                        // Owned devices take precedence and make the user admin with the first
                        // owned device's groupid. With none, the first chat-group device supplies
                        // the groupid and the admin flag, which is set only when its identity
                        // equals "admin" exactly. With neither, has_bind is false and no groupid
                        // is stored.
                        if (t.getOwnedDevices() == null || t.getOwnedDevices().size() == 0) {
                            if (t.getChatGroupDevices().size() != 0) {
                                storedUser.setGroupid(t.getChatGroupDevices().get(0).getGroupid());
                                prefs.putBoolean("has_bind", true);
                                storedUser.setIsAdmin(t.getChatGroupDevices().get(0).getIdentity().equals("admin"));
                                Logs.debugWithTag("RegisterPresenter", "成员:" + storedUser.getIsAdmin());
                                database.getUserInfoDao().Update(storedUser);
                                saveDevices(openid, t);
                                Logs.debugWithTag("RegisterPresenter", "loginSpHelper:" + prefs.getBoolean("has_bind", false));
                            } else {
                                Logs.debugWithTag("RegisterPresenter", "未绑定");
                                prefs.putBoolean("has_bind", false);
                                Logs.debugWithTag("RegisterPresenter", "loginSpHelper:" + prefs.getBoolean("has_bind", false));
                            }
                        } else {
                            Logs.debugWithTag("RegisterPresenter", "管理员");
                            storedUser.setGroupid(t.getOwnedDevices().get(0).getGroupid());
                            prefs.putBoolean("has_bind", true);
                            Logs.infoWithTag("RegisterPresenter", "myGroudId:" + t.getOwnedDevices().get(0).getGroupid());
                            storedUser.setIsAdmin(true);
                            database.getUserInfoDao().Update(storedUser);
                            Logs.debugWithTag("spHelper", "loginSpHelper:" + prefs.getBoolean("has_bind", false));
                        }
                        // Saved before the MQTT connect call, which is handed this same userSaver.
                        userSaver.save(storedUser);
                        saveDevices(openid, t);
                        MqttManager.getInstance().connect(userSaver);
                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<RelatedDeviceResponse>() {
                    @Override
                    public void onFailure(RelatedDeviceResponse response) {
                        super.onFailure(response);
                        if (view != null) {
                            view.hideLoading();
                            view.onRegisterFailed(response);
                        }
                    }

                    @Override
                    public void onSuccess(RelatedDeviceResponse t) {
                        // Counts every stored device row, not just this response: none sends the
                        // view to the bank screen with the openid, otherwise the view hears
                        // onLoginSuccess.
                        List<DeviceInfo> list = database.getDeviceInfoDao().getAll();
                        if (list == null || list.size() == 0) {
                            if (view != null) {
                                view.hideLoading();
                                view.goToBankMain(openid);
                            }
                        } else {
                            if (view != null) {
                                view.hideLoading();
                                view.onLoginSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logs.debugWithTag("RegisterPresenter", "login onError:" + throwable.toString());
                        super.onError(throwable);
                        if (throwable instanceof TimeoutException) {
                            if (view != null) {
                                view.hideLoading();
                                view.onRetry();
                            }
                        } else {
                            if (view != null) {
                                view.hideLoading();
                                view.onError();
                            }
                        }
                    }

                });
    }

    /**
     * Looks up the profile with the access token; success passes the data to loginWithDevices, a
     * failure response goes to onRegisterFailed, and errors split into retry or generic error.
     */
    private void checkUserInfo(final String openid, final String accessToken) {
        QueryAccountRequest queryAccountRequest = new QueryAccountRequest();
        queryAccountRequest.setToken(accessToken);
        accountApi.queryAccount(queryAccountRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<NewUserInfoResponse>() {
                    @Override
                    public void onFailure(NewUserInfoResponse response) {
                        super.onFailure(response);
                        if (view != null) {
                            view.hideLoading();
                            view.onRegisterFailed(response);
                        }
                    }

                    @Override
                    public void onSuccess(NewUserInfoResponse userInfoResponse) {
                        UserInfo userInfo = userInfoResponse.getData();
                        loginWithDevices(userInfo, openid, accessToken);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logs.debugWithTag("RegisterPresenter", "login onError:" + throwable.toString());
                        super.onError(throwable);
                        if (throwable instanceof TimeoutException) {
                            if (view != null) {
                                view.hideLoading();
                                view.onRetry();
                            }
                        } else {
                            if (view != null) {
                                view.hideLoading();
                                view.onError();
                            }
                        }
                    }

                });
    }

    /**
     * Stamps each chat-group device and then each owned device with the openid and upserts it; a
     * null owned list is skipped.
     */
    private void saveDevices(String openid, RelatedDeviceResponse relatedDeviceResponse) {
        for (DeviceInfo info : relatedDeviceResponse.getChatGroupDevices()) {
            info.setOpenid(openid);
            database.getDeviceInfoDao().insertOrReplace(info);
        }

        if (relatedDeviceResponse.getOwnedDevices() != null) {
            for (DeviceInfo info : relatedDeviceResponse.getOwnedDevices()) {
                info.setOpenid(openid);
                database.getDeviceInfoDao().insertOrReplace(info);
            }
        }
    }

    /**
     * Code login with loginType "1". mobileType here is MODEL;Android;RELEASE, without the brand
     * that the login screen sends, and no loginType field is kept because the device step
     * hard-codes 4.
     */
    public void loginByVrCode(String phone, String code) {
        LoginRequestInternal loginRequestInternal = new LoginRequestInternal();
        loginRequestInternal.setLoginType("1");
        loginRequestInternal.setMobileType(Build.MODEL + ";" + "Android" + ";" + Build.VERSION.RELEASE);
        loginRequestInternal.setPhone(phone);
        loginRequestInternal.setCode(code);
        // retry(2) allows up to three attempts, and the single 10 second timeout after it covers
        // all of them; its TimeoutException reaches onError below and leads to onRetry.
        accountApi.login(loginRequestInternal)
                .subscribeOn(Schedulers.io())
                .retry(2L)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<LoginResponse>() {
                    @Override
                    public void showError(LoginResponse accountInfoResponse) {
                        Logs.debugWithTag("RegisterPresenter", "login onFailure:");
                        if (view != null) {
                            view.hideLoading();
                            view.onRegisterFailed(accountInfoResponse);
                        }
                    }

                    @Override
                    public void onSuccess(LoginResponse accountInfoResponse) {
                        Logs.debugWithTag("RegisterPresenter", "login onSuccess:");
                        if (view != null) {
                            LoginData accountInfo = accountInfoResponse.getData();
                            prefs.putString("openid", accountInfo.getOpenid());
                            prefs.putString("accesstoken", accountInfo.getAccesstoken());
                            UserInfo userInfo = new UserInfo();
                            userInfo.setOpenid(accountInfo.getOpenid());
                            userInfo.setAccesstoken(accountInfo.getAccesstoken());
                            database.getUserInfoDao().insertOrReplace(userInfo);
                            checkUserInfo(accountInfo.getOpenid(), accountInfo.getAccesstoken());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logs.debugWithTag("RegisterPresenter", "login onError:" + throwable.toString());
                        super.onError(throwable);
                        if (throwable instanceof TimeoutException) {
                            if (view != null) {
                                view.hideLoading();
                                view.onRetry();
                            }
                        } else {
                            if (view != null) {
                                view.hideLoading();
                                view.onError();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (view != null) {
                            view.showProgress(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * The only teardown; pending callbacks then skip all view work.
     */
    public void detachView() {
        view = null;
    }

    /**
     * Requests a code of type "login" with up to three attempts inside one 10 second window,
     * reporting the outcome to the RegisterView.
     */
    public void sendCaptcha(String phone) {
        SendcaptchaRequestInternal sendcaptchaRequestInternal = new SendcaptchaRequestInternal();
        sendcaptchaRequestInternal.setPhone(phone);
        sendcaptchaRequestInternal.setVerificationCodeType("login");
        accountApi.sendCaptcha(sendcaptchaRequestInternal)
                .subscribeOn(Schedulers.io())
                .retry(2L)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void showError(BaseResponse accountInfoResponse) {
                        Logs.debugWithTag("RegisterPresenter", "sendcaptcha onFailure:");
                        if (view != null) {
                            view.hideLoading();
                            view.onRequestFailed(accountInfoResponse);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse accountInfoResponse) {
                        Logs.debugWithTag("RegisterPresenter", "sendcaptcha onSuccess:");
                        if (view != null) {
                            view.hideLoading();
                            view.onCodeSent();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logs.debugWithTag("RegisterPresenter", "sendcaptcha onError:" + throwable.toString());
                        super.onError(throwable);
                        // Both a socket timeout and the operator's TimeoutException count as
                        // retryable.
                        if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
                            if (view != null) {
                                view.hideLoading();
                                view.onRetry();
                            }
                        } else {
                            if (view != null) {
                                view.hideLoading();
                                view.onError();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (view != null) {
                            view.showProgress(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Lifecycle hooks do nothing; nothing disposes pending requests, so the view null checks are
     * what keep late callbacks off a closed screen.
     */
    @Override
    public void onStop() {

    }

    public void attachView(RegisterView registerView) {
        this.view = registerView;
    }

    @Override
    public void onStart() {

    }

    /**
     * Also empty; detachView is the only cleanup this presenter has.
     */
    @Override
    public void onDestroy() {

    }
}
