/*
 * Drives sign-in by password or by SMS code. A successful login returns an openid and access
 * token, which are stored and then used to fetch the account profile and then the devices linked
 * to the account. The device step runs on the io scheduler to write the user and device rows, set
 * the has_bind preference and connect MQTT. It then moves to the main thread and opens either
 * BankMainActivity, when no device rows are stored, or the main activity. Results reach two views:
 * the LoginView from attachView, which every login and captcha callback null-checks, and the
 * ChatView from the constructor, which the profile and device steps use. The chain always runs
 * login, then checkUserInfo, then loginWithDevices, then saveDevices.
 */
package cn.dradaria.care.login;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.base.BaseResponseConsumer;
import cn.dradaria.care.bean.LoginData;
import cn.dradaria.care.response.NewUserInfoResponse;
import cn.dradaria.care.response.RelatedDeviceResponse;
import cn.dradaria.care.user.newaccount.request.LoginRequestInternal;
import cn.dradaria.care.user.newaccount.request.QueryAccountRequest;
import cn.dradaria.care.user.newaccount.request.SendcaptchaRequestInternal;
import cn.dradaria.care.user.newaccount.response.LoginResponse;
import cn.dradaria.common.utils.Logs;

import com.google.gson.Gson;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.AppPackageProvider;
import unnamed.ApiService;
import unnamed.BaseView2;
import unnamed.BasePresenter2;
import unnamed.ChatView;
import unnamed.CryptoUtils;
import unnamed.JoinChatObserver;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.LoginEvent;
import unnamed.LoginView;
import unnamed.MqttManager;
import unnamed.PreferenceStore;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.UserManager;

/**
 * Presenter for the login screen; only the profile and device requests are bound to the activity
 * lifecycle through the inherited lifecycleProvider.
 */
final class LoginPresenter extends BasePresenter2<ChatView, ActivityEvent> implements LifecycleAware {

    private final MyDataBase database;
    private final ApiService deviceApi;
    private final UserManager userSaver;
    private final PreferenceStore prefs;
    private final ApiService accountApi;
    /**
     * The same object as the base view, cast once in the constructor and never cleared, so the
     * profile and device steps use it without a null check.
     */
    private final ChatView chatView;
    /**
     * Set by attachView and cleared by detachView; login and captcha callbacks skip all UI work
     * while it is null, so late responses after the screen detaches do nothing visible.
     */
    LoginView view;
    /**
     * Both login methods write 4 here; the value is copied into the stored UserInfo and read by
     * openMainActivity.
     */
    private int loginType;

    /**
     * The cast throws ClassCastException unless baseView also implements ChatView.
     */
    LoginPresenter(BaseView2 baseView, LifecycleSubject<ActivityEvent> bindToLifeEvent, LifecycleSubject2<ActivityEvent> lifecycleSubject2, ApiService deviceApi, ApiService accountApi, MyDataBase database, PreferenceStore prefs, UserManager userSaver) {
        super(baseView, bindToLifeEvent, lifecycleSubject2);
        this.chatView = (ChatView) baseView;
        this.userSaver = userSaver;
        this.deviceApi = deviceApi;
        this.accountApi = accountApi;
        this.database = database;
        this.prefs = prefs;
    }

    /**
     * Final step of a login: stores the full user row and the linked devices, chooses the admin
     * flag and group, connects MQTT, then navigates on the main thread.
     */
    private void loginWithDevices(UserInfo userInfo, final String openid, final String accessToken) {
        // The observeOn(io) placed before doOnNext keeps the database and preference writes below
        // off the main thread; the later observeOn moves only the navigation to the main thread.
        lifecycleProvider.bind(deviceApi.getRelatedDevices(openid, accessToken), lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new BaseResponseConsumer<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse t) {
                        // A fresh row is built from the login tokens plus the profile fields and
                        // inserted before the branches, so the row exists for the Update calls
                        // that add groupid and admin flag.
                        UserInfo storedUser=new UserInfo();
                        storedUser.setOpenid(openid);
                        storedUser.setAccesstoken(accessToken);
                        storedUser.setLoginType(loginType);
                        storedUser.setName(userInfo.getName());
                        storedUser.setPhone(userInfo.getPhone());
                        storedUser.setAvator(userInfo.getAvator());
                        storedUser.setStatus(userInfo.getStatus());
                        storedUser.setAccountStatus(userInfo.getAccountStatus());
                        storedUser.setId(userInfo.getId());
                        storedUser.setEmail(userInfo.getEmail());
                        database.getUserInfoDao().insertOrReplace(storedUser);
                        // Owned devices take precedence: if there is at least one, the first owned
                        // device supplies the groupid and the user is admin. Otherwise the first
                        // chat-group device supplies them. With neither list holding devices,
                        // has_bind becomes false and the row keeps no groupid.
                        if (t.getOwnedDevices() == null || t.getOwnedDevices().size() == 0) {
                            if (t.getChatGroupDevices().size() != 0) {
                                storedUser.setGroupid(t.getChatGroupDevices().get(0).getGroupid());
                                prefs.putBoolean("has_bind", true);
                                // The match is exact and case-sensitive; any identity other than
                                // "admin" stores a non-admin member.
                                storedUser.setIsAdmin(t.getChatGroupDevices().get(0).getIdentity().equals("admin"));
                                Logs.debugWithTag("LoginPresenter", "成员:" + storedUser.getIsAdmin());
                                database.getUserInfoDao().Update(storedUser);
                                saveDevices(openid, t);
                                Logs.debugWithTag("LoginPresenter", "loginSpHelper:" + prefs.getBoolean("has_bind", false));
                            } else {
                                Logs.debugWithTag("LoginPresenter", "未绑定");
                                prefs.putBoolean("has_bind", false);
                                Logs.debugWithTag("LoginPresenter", "loginSpHelper:" + prefs.getBoolean("has_bind", false));
                            }
                        } else {
                            Logs.debugWithTag("LoginPresenter", "管理员");
                            storedUser.setGroupid(t.getOwnedDevices().get(0).getGroupid());
                            prefs.putBoolean("has_bind", true);
                            Logs.infoWithTag("LoginPresenter", "myGroudId:" + t.getOwnedDevices().get(0).getGroupid());
                            storedUser.setIsAdmin(true);
                            database.getUserInfoDao().Update(storedUser);
                            Logs.debugWithTag("spHelper", "loginSpHelper:" + prefs.getBoolean("has_bind", false));
                        }
                        // The user is handed to userSaver before the MQTT connect call, which
                        // receives that same userSaver.
                        userSaver.save(storedUser);
                        saveDevices(openid, t);
                        MqttManager.getInstance().connect(userSaver);
                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse t) {
                        // Reads every stored device row, not only the ones in this response, to
                        // choose the next screen: an empty table opens the bank screen with the
                        // openid, anything else opens the main activity.
                        List<DeviceInfo> list = database.getDeviceInfoDao().getAll();
                        if (list == null || list.size() == 0) {
                            openBankMain(openid);
                        }else{
                            openMainActivity();
                        }
                        chatView.refreshList();
                    }

                });
    }

    /**
     * Looks up the account profile with the access token and passes its data to loginWithDevices.
     * A failure response is logged as JSON and hides the ChatView loading; there is no onError
     * override, so transport errors get only JoinChatObserver's own handling.
     */
    private void checkUserInfo(final String openid, final String accessToken) {
        QueryAccountRequest queryAccountRequest = new QueryAccountRequest();
        queryAccountRequest.setToken(accessToken);
        lifecycleProvider.bind(accountApi.queryAccount(queryAccountRequest), lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<NewUserInfoResponse>() {
                    @Override
                    public void onFailure(NewUserInfoResponse userInfoResponse) {
                        super.onFailure(userInfoResponse);
                        Logs.infoWithTag("LoginPresenter", "checkUserInfo onFailure:" + new Gson().toJson(userInfoResponse));
                        chatView.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewUserInfoResponse userInfoResponse) {
                        UserInfo userInfo = userInfoResponse.getData();
                        loginWithDevices(userInfo, openid, accessToken);
                    }

                });
    }


    /**
     * Stamps each device with the openid and upserts it, chat-group devices first and then owned
     * devices; a null owned list is skipped.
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
     * The openid travels to BankMainActivity under the "open_id" extra.
     */
    private void openBankMain(String openid) {
        Intent intent = new Intent();
        intent.putExtra("open_id", openid);
        intent.setClass(chatView.getContext(), BankMainActivity.class);
        chatView.startActivityIntent(intent);
    }

    /**
     * Both login methods set loginType to 4, so after either of them showLoading3 runs before the
     * start request.
     */
    private void openMainActivity() {
        if (loginType == 3 || loginType == 4) {
            chatView.showLoading3();
        }
        Intent intent = new Intent();
        // The target class is named as a string built from the provider's package name: a package
        // p gives p.activities.main.MainActivity.
        intent.setClassName(AppPackageProvider.getInstance(chatView.getContext()).getPackageName(), AppPackageProvider.getInstance(chatView.getContext()).getPackageName() + ".activities.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        // Posted on the default EventBus after the start request, so subscribers learn that login
        // finished.
        EventBus.getDefault().post(LoginEvent.INSTANCE);
    }

    private void startActivity(Intent intent) {
        chatView.startActivityIntent(intent);
    }

    /**
     * Password login: the request carries loginType "2", the user name, the password encrypted
     * with CryptoUtils.encryptAesGcm, and a mobileType of the form BRAND;MODEL;Android;RELEASE
     * taken from Build.
     */
    public void loginByPassword(final String username, final String password) {
        loginType = 4;
        LoginRequestInternal loginRequestInternal = new LoginRequestInternal();
        loginRequestInternal.setLoginType("2");
        loginRequestInternal.setMobileType(Build.BRAND + ";" + Build.MODEL + ";" + "Android;" + Build.VERSION.RELEASE);
        loginRequestInternal.setUserName(username);
        loginRequestInternal.setPassword(CryptoUtils.encryptAesGcm(password));
        // retry(2) resubscribes at most twice on error, giving up to three attempts. Because
        // timeout comes after it, the single 10 second limit spans all attempts and its
        // TimeoutException is not retried.
        accountApi.login(loginRequestInternal)
                .subscribeOn(Schedulers.io())
                .retry(2L)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<LoginResponse>() {
                    @Override
                    public void showError(LoginResponse accountInfoResponse) {
                        Logs.infoWithTag("LoginPresenter", "loginByPassword onFailure:" + new Gson().toJson(accountInfoResponse));
                        if (view != null) {
                            view.hideLoading();
                            view.onLoginFailed(accountInfoResponse);
                        }
                    }

                    @Override
                    public void onSuccess(LoginResponse accountInfoResponse) {
                        Logs.debugWithTag("LoginPresenter", "login onSuccess:");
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
                        Logs.debugWithTag("LoginPresenter", "login onError:" + throwable.toString());
                        super.onError(throwable);
                        // The timeout operator emits java.util.concurrent.TimeoutException, so
                        // only hitting the 10 second limit leads to onRetry; every other error,
                        // including a socket timeout, goes to onError.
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
                        database.getUserInfoDao().deleteAll();
                        prefs.putString("openid", null);
                        prefs.putString("accesstoken", null);
                        if (view != null) {
                            view.showProgress(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Same flow and error handling as loginByPassword, but the request carries loginType "1" with
     * the phone and the SMS code instead of user name and password.
     */
    public void loginByVrCode(final String phone, final String code) {
        loginType = 4;
        LoginRequestInternal loginRequestInternal = new LoginRequestInternal();
        loginRequestInternal.setLoginType("1");
        loginRequestInternal.setMobileType(Build.BRAND + ";" + Build.MODEL + ";" + "Android" + ";" + Build.VERSION.RELEASE);
        loginRequestInternal.setPhone(phone);
        loginRequestInternal.setCode(code);
        // Up to three attempts inside one 10 second window, as in loginByPassword.
        accountApi.login(loginRequestInternal)
                .subscribeOn(Schedulers.io())
                .retry(2L)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<LoginResponse>() {
                    @Override
                    public void showError(LoginResponse accountInfoResponse) {
                        Logs.infoWithTag("LoginPresenter", "loginByVrCode onFailure:" + new Gson().toJson(accountInfoResponse));
                        if (view != null) {
                            view.hideLoading();
                            view.onLoginFailed(accountInfoResponse);
                        }
                    }

                    @Override
                    public void onSuccess(LoginResponse accountInfoResponse) {
                        Logs.debugWithTag("LoginPresenter", "login onSuccess:");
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
                        Logs.debugWithTag("LoginPresenter", "login onError:" + throwable.toString());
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
                        database.getUserInfoDao().deleteAll();
                        prefs.putString("openid", null);
                        prefs.putString("accesstoken", null);
                        if (view != null) {
                            view.showProgress(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * From here on, pending callbacks skip all LoginView work; the ChatView used by the profile
     * and device steps is unaffected.
     */
    public void detachView() {
        view = null;
    }

    /**
     * Requests a code of type "login" for the phone with the same retry and 10 second timeout as
     * the login calls; unlike them it leaves stored users and tokens untouched.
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
                        Logs.infoWithTag("LoginPresenter", "sendcaptcha onFailure:" + new Gson().toJson(accountInfoResponse));
                        if (view != null) {
                            view.hideLoading();
                            view.onRequestFailed(accountInfoResponse);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse accountInfoResponse) {
                        Logs.debugWithTag("LoginPresenter", "loginSendcaptcha onSuccess:");
                        if (view != null) {
                            view.hideLoading();
                            view.onCodeSent();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logs.debugWithTag("LoginPresenter", "loginSendcaptcha onError:" + throwable.toString());
                        super.onError(throwable);
                        // Here a socket timeout also counts as retryable, not only the operator's
                        // TimeoutException.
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
     * Nothing is done on stop; the login and captcha requests are not lifecycle-bound and rely on
     * the view null checks instead.
     */
    @Override
    public void onStop() {

    }

    public void attachView(LoginView loginView) {
        this.view = loginView;
    }

    /**
     * Likewise empty; attachView, not onStart, connects the LoginView.
     */
    @Override
    public void onStart() {

    }
}
