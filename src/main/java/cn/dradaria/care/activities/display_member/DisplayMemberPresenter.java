/*
 * Sends the member screen's edits to the server and reports each outcome to the view through
 * onRequestResult(requestCode, status, message). The update calls build a map of text request
 * bodies with the bound device's imei and the current user's openid and access token from the
 * UserManager, plus the fields for that edit, and post it with api.updateContact. Network work
 * subscribes on the io scheduler, and results are delivered on the main thread. Status 0 means
 * success, 1 a server-reported failure with its message, and 2 a thrown error with its message.
 */
package cn.dradaria.care.activities.display_member;

import android.annotation.SuppressLint;

import cn.dradaria.care.bean.DevicesValue;

import com.google.gson.Gson;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import unnamed.ApiService;
import unnamed.AppHelper;
import unnamed.BasePresenter2;
import unnamed.BaseView2;
import unnamed.DisplayMemberView;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.ResponseObserver;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.UserManager;

public class DisplayMemberPresenter extends BasePresenter2<DisplayMemberView, ActivityEvent> implements LifecycleAware {
    private final ApiService api;
    private final UserManager repository;
    private final MyDataBase database;

    public DisplayMemberPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject, LifecycleSubject2<ActivityEvent> lifecycle, Picasso picasso, ApiService api, UserManager repository, MyDataBase database) {
        super(view, lifecycleSubject, lifecycle);
        this.api = api;
        this.repository = repository;
        this.database = database;

    }

    /**
     * Runs on the io scheduler inside the unbind chain, before the switch to the main thread. On
     * code 0 the local device row is deleted and the repository's current device cleared before
     * the view hears of success.
     */
    private void removeDeviceOnSuccess(BaseResponse response) throws Throwable {
        if (response.getCode() == 0) {
            database.getDeviceInfoDao().delete(repository.getDevice());
            repository.setDevice(null);
        }
    }

    /**
     * Request code 5; type 2 carries the whole permission string built by the activity, such as
     * "basic,positioning", for the contact with the given id.
     */
    public void changePermissions(String permissionstr, String id) {
        Map<String, RequestBody> maprequestbody = new HashMap<>();
        maprequestbody.put("imei", AppHelper.toRequestBody(repository.getDevice().getImei()));//设备id
        maprequestbody.put("openid", AppHelper.toRequestBody(repository.getUser().getOpenid()));//用户id
        maprequestbody.put("accesstoken", AppHelper.toRequestBody(repository.getUser().getAccesstoken()));//用户token
        maprequestbody.put("type", AppHelper.toRequestBody("2"));
        maprequestbody.put("id", AppHelper.toRequestBody(id));
        maprequestbody.put("permissions", AppHelper.toRequestBody(permissionstr));
        lifecycleProvider.bind(api.updateContact(repository.getDevice().getImei(), maprequestbody), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<DevicesValue>() {
                    @Override
                    public void onFailure(DevicesValue data) {
                        super.onFailure(data);
                        view.onRequestResult(5, 1, data.getMsg());
                    }

                    @Override
                    public void onSuccess(DevicesValue data) {
                        view.onRequestResult(5, 0, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onRequestResult(5, 2, t.getMessage());
                    }
                });
    }

    /**
     * Request code 3; type 1 carries the chosen name and image id, and the id is sent as its
     * decimal string, so 4 becomes "4".
     */
    public void updateRelation(int relationship_image_id, String name, String id) {
        Map<String, RequestBody> maprequestbody = new HashMap<>();
        maprequestbody.put("imei", AppHelper.toRequestBody(repository.getDevice().getImei()));//设备id
        maprequestbody.put("openid", AppHelper.toRequestBody(repository.getUser().getOpenid()));//用户id
        maprequestbody.put("accesstoken", AppHelper.toRequestBody(repository.getUser().getAccesstoken()));//用户token
        maprequestbody.put("type", AppHelper.toRequestBody("1"));
        maprequestbody.put("id", AppHelper.toRequestBody(id));
        maprequestbody.put("name", AppHelper.toRequestBody(name));
        maprequestbody.put("relationship_image_id", AppHelper.toRequestBody("" + relationship_image_id));
        lifecycleProvider.bind(api.updateContact(repository.getDevice().getImei(), maprequestbody), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<DevicesValue>() {
                    @Override
                    public void onFailure(DevicesValue data) {
                        super.onFailure(data);
                        view.onRequestResult(3, 1, data.getMsg());
                    }

                    @Override
                    public void onSuccess(DevicesValue data) {
                        view.onRequestResult(3, 0, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onRequestResult(3, 2, t.getMessage());
                    }
                });
    }

    /**
     * Both getters read the repository's current device or user, which must be set when they are
     * called.
     */
    public String getDeviceName(){
        return repository.getDevice().getName();
    }
    public String getCurrentOpenId() {
        return repository.getUser().getOpenid();
    }

    /**
     * Request code 2; sends transfer=1 without a type, naming the member id that should become
     * admin.
     */
    public void transferAdmin(final String id) {
        Map<String, RequestBody> maprequestbody = new HashMap<>();
        maprequestbody.put("imei", AppHelper.toRequestBody(repository.getDevice().getImei()));//设备id
        maprequestbody.put("openid", AppHelper.toRequestBody(repository.getUser().getOpenid()));//用户id
        maprequestbody.put("accesstoken", AppHelper.toRequestBody(repository.getUser().getAccesstoken()));//用户token
        maprequestbody.put("transfer", AppHelper.toRequestBody("1"));
        maprequestbody.put("id", AppHelper.toRequestBody(id));
        lifecycleProvider.bind(api.updateContact(repository.getDevice().getImei(), maprequestbody), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<DevicesValue>() {
                    @Override
                    public void onFailure(DevicesValue data) {
                        super.onFailure(data);
                        view.onRequestResult(2, 1, data.getMsg());
                    }

                    @Override
                    public void onSuccess(DevicesValue data) {
                        view.onRequestResult(2, 0, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onRequestResult(2, 2, t.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void removeMember(String openid, String id) {
        if (openid.equals(repository.getUser().getOpenid())) {
            lifecycleProvider.bind(api.unbindDevice(openid, repository.getUser().getOpenid(), repository.getUser().getAccesstoken(), repository.getDevice().getImei()), lifecycleSubject)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .doOnNext(data ->removeDeviceOnSuccess(data))
                    .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2< BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    view.onRequestResult(1, 0, "");

                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    view.onRequestResult(1, 2, t.getMessage());

                }
            });
        } else {
            // deleteContacts takes a JSON array of ids, so id "42" is sent as ["42"].
            List<String> liststr = new ArrayList<>();
            liststr.add(id);
            Gson gson = new Gson();
            String json = gson.toJson(liststr);
            lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY).bind(api.deleteContacts(repository.getDevice().getImei(), repository.getUser().getOpenid(), repository.getUser().getAccesstoken(), json), lifecycleSubject)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    view.onRequestResult(1, 0, "");
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    view.onRequestResult(1, 2, t.getMessage());
                }
            });
        }
    }

    /**
     * Request code 4; type 1 carries the new phone number for the contact with the given id.
     */
    public void changePhone(final String newNumber, String id) {
        Map<String, RequestBody> maprequestbody = new HashMap<>();
        maprequestbody.put("imei", AppHelper.toRequestBody(repository.getDevice().getImei()));//设备id
        maprequestbody.put("openid", AppHelper.toRequestBody(repository.getUser().getOpenid()));//用户id
        maprequestbody.put("accesstoken", AppHelper.toRequestBody(repository.getUser().getAccesstoken()));//用户token
        maprequestbody.put("type", AppHelper.toRequestBody("1"));
        maprequestbody.put("phone", AppHelper.toRequestBody(newNumber));//号码
        maprequestbody.put("id", AppHelper.toRequestBody(id));
        lifecycleProvider.bind(api.updateContact(repository.getDevice().getImei(), maprequestbody), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<DevicesValue>() {
                    @Override
                    public void onSuccess(DevicesValue data) {
                        view.onRequestResult(4, 0, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onRequestResult(4, 2, t.getMessage());
                    }

                });
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
