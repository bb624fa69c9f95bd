/*
 * Validates the name and phone typed into the view. It then builds a UserInfo whose access token
 * and openid come from the preference store, and picks one of two request chains. If the device
 * has no accounts yet, the user becomes admin: the device is bound, the returned group id is
 * copied onto both user and device, the account profile is updated, and both records are saved.
 * Otherwise only the profile is updated and only the user is saved. Both chains run their requests
 * and database writes on the io scheduler and are tied to the activity's DESTROY event. They then
 * switch to the main thread to toast and call view.navigateToMain.
 */
package cn.dradaria.care.activities.add_user;

import android.text.TextUtils;

import cn.dradaria.care.base.BaseResponseConsumer;
import cn.dradaria.care.base.ResponseMapper;
import cn.dradaria.care.response.AlterContactResponse;
import cn.dradaria.care.response.DeviceResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.RequestBody;

import unnamed.AddUserMsgView;
import unnamed.BaseView2;
import unnamed.BasePresenter2;
import unnamed.Disposable;
import unnamed.ErrorHandlingSubscriber;
import unnamed.JoinChatObserver;
import unnamed.KeyboardUtils;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import io.reactivex.rxjava3.core.ObservableSource;
import unnamed.PreferenceStore;
import unnamed.RxSchedulers;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class AddUserPresenter extends BasePresenter2<AddUserMsgView, ActivityEvent> implements LifecycleAware {



	private final PreferenceStore preferences;
	private final MyDataBase database;
	private final NubiaCareApi apiService;
	/**
	 * Replaced on every submit. The request callbacks read these fields when they fire rather than
	 * a copy taken when the request started.
	 */
	private DeviceInfo deviceInfo;
	private UserInfo userInfo;
	private Disposable disposable;

	public AddUserPresenter(BaseView2 baseView,  LifecycleSubject<ActivityEvent> provider, LifecycleSubject2<ActivityEvent> lifecycle, NubiaCareApi apiService, PreferenceStore preferences, MyDataBase database, UserManager userManager) {
		super(baseView, provider, lifecycle);
		this.apiService = apiService;
		this.preferences = preferences;
		this.database = database;
	}

	@Override
	public void onDetach() {

	}

	@Override
	public void onAttach() {

	}

	private boolean isNameValid(String name) {
		if (TextUtils.isEmpty(name)){
			ToastUtils.showMessage("用户名不能为空！");
			return false;
		}
		return true;
	}

	/**
	 * Checks run in order and the first failure shows its toast and returns false: empty, then
	 * number format, then match with the confirm field. Emptiness is checked on view.getPhone()
	 * rather than the parameter; submit passes that same value.
	 */
	private boolean isPhoneValid(String phone) {
		if (TextUtils.isEmpty(view.getPhone())){
			ToastUtils.showMessage("手机号不能为空！");
			return false;
		}
		if (!KeyboardUtils.isPhoneNumber(phone)){
			ToastUtils.showMessageRes(2131822249);
			return false;
		}
		if (!view.getPhone().equals(view.getConfirmPhone())){
			ToastUtils.showMessageRes(2131821091);
			return false;
		}
		return true;
	}

	public void submit() {
		deviceInfo = view.getDeviceInfo();
		userInfo = new UserInfo();
		// && stops early, so an empty name shows only its own toast and the phone is not checked.
		if (isNameValid(view.getName()) && isPhoneValid(view.getPhone())){
			userInfo.setAccesstoken(preferences.getString("accesstoken",null));
			userInfo.setOpenid(preferences.getString("openid",null));
			userInfo.setName(view.getName());
			userInfo.setPhone(view.getPhone());
			// An account count of 0 means nobody is linked yet, so this user takes the admin path
			// that binds the device first.
			if (deviceInfo.getAccountNum() == 0){
				userInfo.setIsAdmin(true);
				addAdminDevice();
			}else {
				userInfo.setIsAdmin(false);
				joinChatGroup();
			}
		}
	}


	private void addAdminDevice() {
		// bindUntilEvent(DESTROY) ends the chain when the activity is destroyed. The cast stores
		// the subscriber that subscribeWith returns.
		disposable = (Disposable) lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY)
				.apply(apiService.bindRelatedDevice(deviceInfo.getVendor(),userInfo.getOpenid(),userInfo.getAccesstoken(),"",deviceInfo.getImei(),deviceInfo.getName(),deviceInfo.getPhone()),lifecycleSubject)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.flatMap(new ResponseMapper<DeviceResponse, ObservableSource<AlterContactResponse>>() {

					@Override
					public ObservableSource<AlterContactResponse> convert(DeviceResponse deviceResponse) throws Exception {
						// The group id exists only after binding, so it is copied onto both
						// objects before they are saved below.
						userInfo.setGroupid(deviceResponse.getGroupid());
						deviceInfo.setGroupid(deviceResponse.getGroupid());
						// Profile fields are sent as request bodies created with a null media
						// type.
						RequestBody accesstoken= RequestBody.create(null,userInfo.getAccesstoken());
						RequestBody nickname= RequestBody.create(null,userInfo.getName());
						RequestBody telephoneno= RequestBody.create(null,userInfo.getPhone());
						return apiService.updateAccountProfile(userInfo.getOpenid(),accesstoken,nickname,telephoneno);
					}
				})
				.doOnNext(new BaseResponseConsumer<BaseResponse>() {
					@Override
					public void onSuccess(BaseResponse response) {
						// These writes run in the success callback before the switch to the main
						// thread, so they happen on the io scheduler.
						database.getUserInfoDao().insertOrReplace(userInfo);
						database.getDeviceInfoDao().insertOrReplace(deviceInfo);
					}
				})
				.observeOn(RxSchedulers.mainThread())
				.subscribeWith(new ErrorHandlingSubscriber<BaseResponse>() {
					@Override
					public void onSuccess(BaseResponse response) {
						ToastUtils.showMessage("设备绑定成功！");
						view.navigateToMain();
                    }
				});

	}

	private void joinChatGroup() {
		// The join path sends no bind request and saves only userInfo, so deviceInfo gets no group
		// id here.
		RequestBody accesstoken= RequestBody.create(null,userInfo.getAccesstoken());
		RequestBody nickname= RequestBody.create(null,userInfo.getName());
		RequestBody telephoneno= RequestBody.create(null,userInfo.getPhone());
		// Unlike addAdminDevice, the subscription is not stored; only the DESTROY binding ends it.
		lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY)
				.apply(apiService.updateAccountProfile(userInfo.getOpenid(),accesstoken,nickname,telephoneno),lifecycleSubject)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.doOnNext(new BaseResponseConsumer<BaseResponse>() {
					@Override
					public void onSuccess(BaseResponse response) {
						database.getUserInfoDao().insertOrReplace(userInfo);
					}
				})
				.observeOn(RxSchedulers.mainThread())
				.subscribe(new JoinChatObserver<BaseResponse>() {
					@Override
					public void onSuccess(BaseResponse response) {
						// The toast and navigation run on the main thread after
						// observeOn(RxSchedulers.mainThread()).
						ToastUtils.showMessage("欢迎加入聊天群");
						view.navigateToMain();
					}
				});

	}

}
