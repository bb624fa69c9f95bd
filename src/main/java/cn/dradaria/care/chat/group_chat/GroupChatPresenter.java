/*
 * Drives a group chat screen: each public method sends a request through ApiService with the
 * user's openid and access token and reports the outcome to GroupChatView. Every network request
 * except the video call one is bound to the activity lifecycle and uses RxSchedulers' lifecycle
 * scheduler. Sends share one pattern: on success a ChatMessage is built from the server's id and
 * content and passed to view.onMessageUpdated with the caller's time value, and on error
 * view.onSendSuccess receives that same value. During injection the component calls attachView
 * through PresenterAttacher right after construction, so the view gets this presenter.
 */
package cn.dradaria.care.chat.group_chat;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import cn.dradaria.care.bean.VideoCallResponse;
import cn.dradaria.care.body.SendTextBody;
import cn.dradaria.care.response.AllChatInfoResponse;
import cn.dradaria.care.response.GetChatResponse;
import cn.dradaria.care.response.SendMessageResponse;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.GetCharNumber;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiService;
import unnamed.BasePresenter;
import unnamed.ClientUtils;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import unnamed.GroupChatView;
import unnamed.IdFilter;
import unnamed.ImageUtils;
import unnamed.LifecycleSubject;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.UserManager;
import unnamed.VideoConstants;

public class GroupChatPresenter extends BasePresenter<GroupChatView, ActivityEvent> {

    /**
     * User captured once at construction. Every method except updateGroupState and
     * requestVideoCall reads openid and token from this reference instead of asking deviceInfo
     * again.
     */
    private UserInfo userInfo;

    /**
     * The base class receives all five arguments, and the methods below use them as view,
     * lifecycleProvider, dataRepository and deviceInfo.
     */
    GroupChatPresenter(GroupChatView view,
                       LifecycleSubject<ActivityEvent> lifecycleProvider,
                       ApiService dataRepository,
                       UserManager deviceInfo,
                       MyDataBase database) {
        super(view, lifecycleProvider, dataRepository, deviceInfo, database);
        this.userInfo = deviceInfo.getUserInfo();
    }

    /**
     * Sends state and deleteMessage for the group to deleteGroupMessage. On success the view gets
     * the same state and text back through onMessageDeleted, and onComplete, which Rx does not
     * call after an error, hides the loading indicator.
     */
    @SuppressLint("CheckResult")
    public void updateGroupState(final AllChatInfoResponse.GroupInfo groupInfo, final int state, final String deleteMessage) {
        dataRepository
                .deleteGroupMessage(groupInfo.getGroupid(), deviceInfo.getUserInfo().getOpenid(), deviceInfo.getUserInfo().getAccesstoken(), state, deleteMessage)
                .compose(lifecycleProvider.<BaseResponse>bindToLifecycle())
                .compose(RxSchedulers.<BaseResponse>lifecycleScheduler())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                    }
                })
                .subscribeWith(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse o) {
                        view.onMessageDeleted(state, deleteMessage);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideLoading();
                    }
                });
    }

    /**
     * Chooses the id filter by loadType. 0 asks for messages after the given message, or sends no
     * filter when message is null. 1 asks for messages before it and needs a non-null message. Any
     * other value, such as 2, sends no filter.
     */
    public void loadMessages(final AllChatInfoResponse.GroupInfo groupInfo, final ChatMessage message, final int loadType) {
        String messageId = null;
        switch (loadType) {
            case 0:
                // 获取新消息
                if (message != null) {
                    messageId = IdFilter.greaterThanFilter(message.getMessage_id());
                }
                break;

            case 1:
                messageId = IdFilter.lessThanFilter(message.getMessage_id());
                break;
        }

        // The arguments -1, 0 and 20 are the same on every call; only messageId varies.
        dataRepository.getGroupChatMessages(groupInfo.getGroupid(), userInfo.getOpenid(), userInfo.getAccesstoken(),
                -1, 0, 20, messageId)
            .compose(lifecycleProvider.<GetChatResponse>bindToLifecycle())
            .compose(RxSchedulers.<GetChatResponse>lifecycleScheduler())
            .subscribe(new ResponseObserver2<GetChatResponse>(){

                @Override
                public void onSuccess(GetChatResponse getChatResponse) {
                    // GetCharNumber is posted on both success and error, so its subscribers hear
                    // about every finished fetch.
                    EventBus.getDefault().post(new GetCharNumber());
                    List<ChatMessage> messageList = getChatResponse.getMessages();
                    for (final ChatMessage msg : messageList) {
                    }
                    // The list is reversed in place, so a response [m3, m2, m1] reaches the view
                    // as [m1, m2, m3]. loadType 0 appends it, 1 and 2 show it as history, and
                    // other values deliver nothing.
                    Collections.reverse(messageList);
                    switch (loadType) {
                        case 0:
                            view.appendMessages(messageList);
                            break;

                        case 1:
                        case 2:
                            view.showHistoryMessages(messageList);
                            break;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    EventBus.getDefault().post(new GetCharNumber());
                    // On failure no messages are delivered; only the view's refresh state is
                    // stopped.
                    view.stopRefresh();
                }
            });
    }

    /**
     * Reports one message by its id together with the user's reason text. Success shows a
     * confirmation toast, and errors go only to the base observer's handling.
     */
    public void reportMessage(final ChatMessage chatMessage, String reportMessage) {
        dataRepository.reportAccountWithToken(userInfo.getOpenid(),
                reportMessage, chatMessage.getMessage_id(), userInfo.getAccesstoken())
                .compose(lifecycleProvider.<BaseResponse>bindToLifecycle())
                .compose(RxSchedulers.lifecycleScheduler())
                .subscribe(new ResponseObserver2<BaseResponse>(){

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtils.showToast("举报成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Works like sendText but uses content type 4. duration is never sent to the server; it is
     * only passed back to the view in both callbacks.
     */
    public void sendCustomText(final AllChatInfoResponse.GroupInfo groupInfo, String text, final double duration) {
        SendTextBody textBody = new SendTextBody();
        textBody.setOpenid(userInfo.getOpenid());
        textBody.setAccesstoken(userInfo.getAccesstoken());
        textBody.setContent(text);
        textBody.setType(4);

        dataRepository.sendGroupTextMessage(groupInfo.getGroupid(), textBody)
                .compose(lifecycleProvider.<SendMessageResponse>bindToLifecycle())
                .compose(RxSchedulers.<SendMessageResponse>lifecycleScheduler())
                .subscribe(new ResponseObserver2<SendMessageResponse>(){

                    @Override
                    public void onSuccess(SendMessageResponse sendMessageResponse) {
                        // The local message uses the server's id and content, the current time for
                        // both time fields, and the literal values shown.
                        ChatMessage chatMessage = new ChatMessage(groupInfo.getGroupid(),
                                sendMessageResponse.getId(),
                                userInfo.getOpenid(),
                                "1", 4, sendMessageResponse.getContent(), 1.684316E07F, TimeUtils.currentTime(),
                                0, TimeUtils.currentTime(), 0);
                        view.onMessageUpdated(chatMessage, duration);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSendSuccess(duration);
                    }
                });
    }

    /**
     * Works in two stages. On the io scheduler it decodes and compresses the file. Then, on the
     * main thread, it reads the compressed file and uploads it as multipart type "2" with duration
     * "0". localMessage keeps the original filePath, not the compressed one, and post_time is both
     * stored in the ChatMessage and returned to the view.
     */
    @SuppressLint("CheckResult")
    public void sendImage(final AllChatInfoResponse.GroupInfo groupInfo, final String filePath, final double post_time) {
        Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Uri>() {
                    @Override
                    public Uri apply(String path) throws Exception {
                        Uri uri = Uri.fromFile(new File(path));
                        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
                        // The Uri returned here points at the compressed file, and that file is
                        // the one read and uploaded below.
                        uri = ImageUtils.compressToUri(bitmap, 100);
                        return uri;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        if (uri != null) {
                            final LocalMessage localMessage = new LocalMessage();
                            localMessage.setFile_path(filePath);
                            localMessage.setType(2);
                            localMessage.setDuration(1.684316E07F);

                            // This read happens on the main thread because it follows observeOn.
                            byte[] bytes = ImageUtils.readFileBytes(uri.getPath());

                            MultipartBody.Part part = MultipartBody.Part.createFormData("content", "chat",
                                    RequestBody.create(MediaType.parse("image/*"), bytes));
                            // Sends openid, token, type "2" and duration "0" as text parts with a
                            // null media type, plus the image bytes under form field "content"
                            // with filename "chat".
                            dataRepository.sendGroupMediaMessage(groupInfo.getGroupid(),
                                    RequestBody.create(null, userInfo.getOpenid()),
                                    RequestBody.create(null, userInfo.getAccesstoken()),
                                    RequestBody.create(null, "2"),
                                    RequestBody.create(null, "0"),
                                    part)
                                    .compose(lifecycleProvider.<SendMessageResponse>bindToLifecycle())
                                    .compose(RxSchedulers.<SendMessageResponse>lifecycleScheduler())
                                    .subscribe(new ResponseObserver2<SendMessageResponse>() {
                                        @Override
                                        public void onSuccess(SendMessageResponse sendMessageResponse) {
                                            localMessage.setMessage_id(sendMessageResponse.getId());
                                            // Backslashes are stripped from the returned content
                                            // before display, for example a\/b.jpg becomes
                                            // a/b.jpg.
                                            ChatMessage chatMessage = new ChatMessage(groupInfo.getGroupid(),
                                                    sendMessageResponse.getId(),
                                                    userInfo.getOpenid(), "1",
                                                    2, sendMessageResponse.getContent().replace("\\", ""),
                                                    1.684316E07F, TimeUtils.currentTime(),
                                                    0, post_time, 0);
                                            view.onMessageUpdated(chatMessage, post_time);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            view.onSendSuccess(post_time);
                                        }
                                    });

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Uploads the file as audio/amr without reading it into memory first, with type "3" and the
     * duration as text, for example 2.5f is sent as "2.5". The same duration goes into the
     * ChatMessage, while post_time is stored as its post time and passed back to the view.
     */
    public void sendAudio(final AllChatInfoResponse.GroupInfo groupInfo, final String filePath, final float duration, final double post_time) {
        File file = new File(filePath);

        MultipartBody.Part part = MultipartBody.Part.createFormData("content", "chat", RequestBody.create(MediaType.parse("audio/amr"), file));

        final LocalMessage localMessage = new LocalMessage();
        localMessage.setFile_path(filePath);
        localMessage.setType(3);
        localMessage.setDuration(duration);

        dataRepository.sendGroupMediaMessage(groupInfo.getGroupid(), RequestBody.create(null, userInfo.getOpenid()),
                RequestBody.create(null, userInfo.getAccesstoken()), RequestBody.create(null, "3"),
                RequestBody.create(null, String.valueOf(duration)), part)
                .compose(lifecycleProvider.<SendMessageResponse>bindToLifecycle())
                .compose(RxSchedulers.<SendMessageResponse>lifecycleScheduler())
                .subscribe(new ResponseObserver2<SendMessageResponse>(){

                    @Override
                    public void onSuccess(SendMessageResponse sendMessageResponse) {
                        localMessage.setMessage_id(sendMessageResponse.getId());
                        ChatMessage chatMessage = new ChatMessage(groupInfo.getGroupid(),
                                sendMessageResponse.getId(),
                                userInfo.getOpenid(), "1", 3, sendMessageResponse.getContent().replace("\\", ""),
                                duration, TimeUtils.currentTime(), 0, post_time, 0);

                        view.onMessageUpdated(chatMessage, post_time);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSendSuccess(post_time);
                    }
                });
    }

    /**
     * Posts the text as content type 1. The ChatMessage takes both its time fields from
     * TimeUtils.currentTime(), and the caller's time is used only for the view callbacks:
     * onMessageUpdated on success and onSendSuccess on error.
     */
    public void sendText(final AllChatInfoResponse.GroupInfo groupInfo, final String text, final double time) {
        SendTextBody textBody = new SendTextBody();
        textBody.setOpenid(userInfo.getOpenid());
        textBody.setAccesstoken(userInfo.getAccesstoken());
        textBody.setContent(text);
        textBody.setType(1);
        dataRepository.sendGroupTextMessage(groupInfo.getGroupid(), textBody)
                .compose(lifecycleProvider.<SendMessageResponse>bindToLifecycle())
                .compose(RxSchedulers.<SendMessageResponse>lifecycleScheduler())
                .subscribe(new ResponseObserver2<SendMessageResponse>(){

                    @Override
                    public void onSuccess(SendMessageResponse sendMessageResponse) {
                        ChatMessage chatMessage = new ChatMessage(groupInfo.getGroupid(),
                                sendMessageResponse.getId(),
                                userInfo.getOpenid(),
                                "1", 1, sendMessageResponse.getContent(), 1.684316E07F, TimeUtils.currentTime(),
                                0, TimeUtils.currentTime(), 0);
                        view.onMessageUpdated(chatMessage, time);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSendSuccess(time);
                    }
                });
    }

    /**
     * Gives the view a reference to this presenter; PresenterAttacher calls this during injection.
     */
    void attachView() {
        view.setPresenter(this);
    }

    /**
     * Requests call info for the current device's IMEI, with client info and
     * VideoConstants.CALL_TYPE. Unlike the other requests it is not lifecycle-bound and sets its
     * own io and main-thread schedulers, and errors show their message as a toast.
     */
    @SuppressLint("CheckResult")
    public void requestVideoCall() {
        dataRepository.getVideoCallInfo(deviceInfo.getDeviceInfo().getImei(),
                deviceInfo.getUserInfo().getAccesstoken(),
                deviceInfo.getUserInfo().getOpenid(),
                ClientUtils.getClientInfo(MyApplication.getAppContext()), VideoConstants.CALL_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver2<VideoCallResponse>(){

                    @Override
                    public void onSuccess(VideoCallResponse victusResponse) {
                        view.onVideoCallResponse(victusResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}
