/*
 * Loads a watch's group members from the server, turns them into WhiteContactInfo records in
 * display order and passes them to the view. It also deletes one or several contacts on the server
 * and then in the local Room database. Requests run on the io scheduler, results reach the view on
 * the main thread, and each request is bound to the activity lifecycle. Every onResume reloads the
 * list. The contacts field is only a staging list: loadMembers fills it and sortContacts drains it
 * into the list it returns.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.dradaria.care.R;
import cn.dradaria.care.base.BaseResponseConsumer;
import cn.dradaria.care.bean.MemberInfo;
import cn.dradaria.care.request.MemberInfoRequest;
import cn.dradaria.care.response.MemberInfoResponse;
import cn.dradaria.common.utils.Logs;

import com.google.gson.Gson;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WhiteListPresenter extends BasePresenter2<WhiteListView, ActivityEvent> implements LifecycleAware {
    private final UserManager session;
    private List<WhiteContactInfo> contacts = new ArrayList<>();
    private final CareApi apiService;
    private final MyDataBase database;

    public WhiteListPresenter(BaseView2 baseView,
                              LifecycleSubject<ActivityEvent> ActivityLifecycle,
                              LifecycleSubject2<ActivityEvent> HomeLifecycleFlowable,
                              CareApi apiService, UserManager session,
                              MyDataBase database) {
        super(baseView, ActivityLifecycle, HomeLifecycleFlowable);
        this.session = session;
        this.apiService = apiService;
        this.database = database;
    }

    /**
     * Builds the display order: the current user's own entry first, matched by openid, then admins
     * with an openid, then other members with an openid, then entries without an openid, each
     * group in server order. For example, [B member, A admin, Me, C with no openid] becomes [Me,
     * A, B, C].
     */
    private List<WhiteContactInfo> sortContacts() {
        List<WhiteContactInfo> contactInfosList = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            Logs.debug( "contactInfosList LISTbefore:" + contacts.get(i).getName());
            // Only the first match is moved to the front; a second entry with the user's openid
            // falls into the later groups.
            if (session.getUser().getOpenid().equals(contacts.get(i).getOpenid())) {
                contactInfosList.add(0, contacts.get(i));
                contacts.remove(i);
                break;
            }
        }
        for (int i = 0; i < contacts.size(); i++) {
            Logs.debug( "contactInfosList LISTAfter:" + contacts.get(i).getName());

        }
        for (int i = 0; i < contacts.size(); i++) {
            if (!TextUtils.isEmpty(contacts.get(i).getOpenid())) {
                if (contacts.get(i).getIdentity().equals("admin")) {
                    contactInfosList.add(contacts.get(i));
                    contacts.remove(i);
                    // Stepping i back makes up for remove shifting the next element into index i,
                    // so no entry is skipped.
                    i--;
                }
            }
        }
        for (int i = 0; i < contacts.size(); i++) {
            if (!TextUtils.isEmpty(contacts.get(i).getOpenid())) {
                if (!contacts.get(i).getIdentity().equals("admin")) {
                    contactInfosList.add(contacts.get(i));
                    contacts.remove(i);
                    i--;
                }
            }
        }
        // Whatever remains has a null or empty openid; addAll keeps its order, and clear leaves
        // contacts empty for the next load.
        if (contacts.size() != 0) {
            contactInfosList.addAll(contacts);
            contacts.clear();
        }
        return contactInfosList;
    }


    public void onQueryChanged(String query){

    }

    public String getDeviceImei(){
        return session.getDevice().getImei();
    }
    public void loadMembers() {
        MemberInfoRequest request = new MemberInfoRequest();
        request.setDeviceId(session.getDevice().getImei());
        request.setToken(session.getUser().getAccesstoken());
        // The member query runs on the io scheduler and its callbacks run on the main thread.
        lifecycleProvider.bind(apiService.queryGroupMembers(request), lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<MemberInfoResponse>() {
                    @Override
                    public void onSuccess(MemberInfoResponse memberInfoResponse) {
                        // Loading is marked finished before the data is checked, so a null or
                        // empty response still ends the loading state but leaves the view's list
                        // as it was.
                        view.onLoadFinished();
                        if(memberInfoResponse != null && memberInfoResponse.getData()!=null&&memberInfoResponse.getData().size()>0){
                            List<MemberInfo> memberInfoList = memberInfoResponse.getData();
                            for (MemberInfo memberInfo : memberInfoList) {
                                WhiteContactInfo whiteContactInfo = new WhiteContactInfo();
                                whiteContactInfo.setId(memberInfo.getContactId());
                                whiteContactInfo.setOpenid(memberInfo.getOpenid());
                                whiteContactInfo.setPhone(memberInfo.getPhone());
                                whiteContactInfo.setAvator(memberInfo.getAvator());
                                whiteContactInfo.setType(memberInfo.getUserType());
                                whiteContactInfo.setName(memberInfo.getNickname());
                                whiteContactInfo.setRelationship_image_id(memberInfo.getAvator());
                                whiteContactInfo.setTime(memberInfo.getBindTime());
                                whiteContactInfo.setPermissions(memberInfo.getPermissions());
                                whiteContactInfo.setIdentity(memberInfo.getIdentity());
                                // Records are appended to contacts, which the previous
                                // sortContacts run left empty; a response with no data never
                                // touches it.
                                contacts.add(whiteContactInfo);
                            }

                            List<WhiteContactInfo> sortedList = sortContacts();
                            view.onContactsLoaded(sortedList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadFinished();
                        super.onError(e);
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void onResume() {

        // Reloads on every resume, so returning to the screen refreshes the list from the server.
        loadMembers();

    }

    @SuppressLint("CheckResult")
    public void deleteContact(WhiteContactInfo whiteInfo) {
        view.showLoading(R.string.loading);
        // The single id is wrapped in a list so the server receives a JSON array; for example, id
        // 42 is sent as [42], the same form deleteContacts takes as idsJson.
        List<Object> ids = new ArrayList<>();
        ids.add(whiteInfo.getId());
        Gson gson = new Gson();
        String json = gson.toJson(ids);
        // The local row is deleted in doOnNext while still on the io scheduler, before results
        // switch to the main thread, so the Room call stays off the UI thread.
        lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY).bind(apiService
                        .deleteManagedContacts(session.getDevice().getImei(), session.getUser().getOpenid(), session.getUser().getAccesstoken(), json),
                lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new BaseResponseConsumer<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        database.getWhiteContactInfoDao().delete(whiteInfo);
                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse response) {
                        // A 403 code shows a fixed failure toast in place of the default failure
                        // handling; loading is dismissed in both cases.
                        if (response.getCode() == 403) {
                            ToastUtils.showText("操作失败");
                        } else {
                            super.onFailure(response);
                        }
                        if (view != null) {
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The view can be null by the time the response arrives; then nothing is
                        // shown, though the local row was already deleted in doOnNext.
                        if (view == null) {
                            return;
                        }
                        view.dismissLoading();
                        view.onContactDeleted(whiteInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.dismissLoading();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void deleteContacts(List<WhiteContactInfo> deleteList, String idsJson) {
        view.showLoading(R.string.loading);
        // Copied here: the caller's list may change on the main thread while the rows are deleted.
        final List<WhiteContactInfo> deleted = new ArrayList<>(deleteList);
        lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY).bind(apiService
                        .deleteManagedContacts(session.getDevice().getImei(), session.getUser().getOpenid(), session.getUser().getAccesstoken(), idsJson),
                lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new BaseResponseConsumer<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Local deletion follows the copied list while the server deletes what
                        // idsJson names, so the caller has to make the two name the same contacts.
                        for (WhiteContactInfo info : deleted) {
                            database.getWhiteContactInfoDao().delete(info);
                        }
                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        if (view != null) {
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view == null) {
                            return;
                        }
                        view.dismissLoading();
                        // Unlike deleteContact, success here also shows a toast, and the view is
                        // told only that a batch was deleted, not which contacts.
                        ToastUtils.showRes(R.string.delete_success);
                        view.onContactsDeleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.dismissLoading();
                        }
                    }
                });
    }

    /**
     * Stores the user's new identity on the current watch (after the admin role was handed over).
     */
    public void updateIdentity(String identity) {
        // Does nothing when the session has no device; otherwise it sets the identity on the
        // session's DeviceInfo object and writes it through the DAO on the calling thread.
        DeviceInfo device = session.getDevice();
        if (device != null) {
            device.setIdentity(identity);
            database.getDeviceInfoDao().Update(device);
        }
    }

    public DeviceInfo getDeviceInfo() {
        return session.getDevice();
    }

    @Override
    public void onStop() {

    }
}
