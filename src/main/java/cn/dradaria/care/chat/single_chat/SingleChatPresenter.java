/*
 * Drives the one-to-one chat with a watch through the ApiService: it pages messages in both
 * directions, deletes or clears them, reports a message, sends text, emoji, image and voice
 * messages, and asks for a video call, with each request bound to the screen's lifecycle. Every
 * request is signed with the openid and access token of the UserInfo read once at construction.
 * All sends share one observer, which turns the server reply into a local ChatMessage tagged with
 * the caller's time so the view can replace or fail the row it already shows.
 */
package cn.dradaria.care.chat.single_chat;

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
import unnamed.IdFilter;
import unnamed.ImageUtils;
import unnamed.LifecycleSubject;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.SingleChatView;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.UserManager;
import unnamed.VideoConstants;

/**
 * Presenter for the one-to-one chat with a watch, the same flow as the group chat on the
 * getway/single/{imei} endpoints. Each send passes the caller's local timestamp back to the view,
 * which finds the shown message by it.
 */
public class SingleChatPresenter extends BasePresenter<SingleChatView, ActivityEvent> {
    /**
     * Messages requested per page, for both newer and older pages.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Read from the UserManager once in the constructor; every request takes its openid and access
     * token from this object.
     */
    private final UserInfo userInfo;

    SingleChatPresenter(SingleChatView view, LifecycleSubject<ActivityEvent> lifecycleProvider,
                        ApiService dataRepository, UserManager deviceInfo, MyDataBase database) {
        super(view, lifecycleProvider, dataRepository, deviceInfo, database);
        this.userInfo = deviceInfo.getUserInfo();
    }

    /**
     * Called by the injector right after construction so the view holds this presenter.
     */
    void attachView() {
        view.setPresenter(this);
    }

    /**
     * loadType 0 fetches the messages after the given one (the newest page when it is null), 1
     * the messages before it.
     */
    public void loadMessages(final AllChatInfoResponse.SingleChatInfo chatInfo, final ChatMessage message, final int loadType) {
        // loadType 0 with a null message leaves the id null and fetches the newest page, and 0
        // with a message asks for ids after it. loadType 1 asks for ids before it and needs a
        // non-null message, or getMessage_id throws. Any other loadType also sends a null id, but
        // its result goes to onHistoryLoaded.
        String messageId = null;
        if (loadType == 0 && message != null) {
            messageId = IdFilter.greaterThanFilter(message.getMessage_id());
        } else if (loadType == 1) {
            messageId = IdFilter.lessThanFilter(message.getMessage_id());
        }
        dataRepository.getSingleChatMessages(chatInfo.getImei(), userInfo.getOpenid(), userInfo.getAccesstoken(),
                        -1, 0, PAGE_SIZE, messageId)
                .compose(lifecycleProvider.<GetChatResponse>bindToLifecycle())
                .compose(RxSchedulers.<GetChatResponse>lifecycleScheduler())
                .subscribe(new ResponseObserver2<GetChatResponse>() {
                    @Override
                    public void onSuccess(GetChatResponse getChatResponse) {
                        // Posted on success and on error alike, so listeners hear of every
                        // finished load.
                        EventBus.getDefault().post(new GetCharNumber());
                        // Reversing works on the response's own list in place; for example ids 9,
                        // 8, 7 become 7, 8, 9 before the view sees them.
                        List<ChatMessage> messageList = getChatResponse.getMessages();
                        // The server sends the newest first; the screen shows the oldest first.
                        Collections.reverse(messageList);
                        if (loadType == 0) {
                            view.onNewMessages(messageList);
                        } else {
                            view.onHistoryLoaded(messageList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; only then is the view told to
                        // stop refreshing, and no messages are passed.
                        super.onError(e);
                        EventBus.getDefault().post(new GetCharNumber());
                        view.onRefreshFinished();
                    }
                });
    }

    /**
     * type 1 clears the chat up to messageId, 2 deletes that one message.
     */
    @SuppressLint("CheckResult")
    public void updateStatus(final AllChatInfoResponse.SingleChatInfo chatInfo, final int type, final String messageId) {
        // type and messageId go to the server unchanged. The view hears of them only on success,
        // with the same values; a failure is left to the base observer.
        dataRepository.deleteSingleMessage(chatInfo.getImei(), userInfo.getOpenid(), userInfo.getAccesstoken(), type, messageId)
                .compose(lifecycleProvider.<BaseResponse>bindToLifecycle())
                .compose(RxSchedulers.<BaseResponse>lifecycleScheduler())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.onDeleteResult(type, messageId);
                    }
                });
    }

    public void reportMessage(final ChatMessage chatMessage, String reportMessage) {
        // Reports the message by its server id with the caller's free text; success shows a toast
        // and failure is left to the base observer.
        dataRepository.reportAccountWithToken(userInfo.getOpenid(),
                        reportMessage, chatMessage.getMessage_id(), userInfo.getAccesstoken())
                .compose(lifecycleProvider.<BaseResponse>bindToLifecycle())
                .compose(RxSchedulers.<BaseResponse>lifecycleScheduler())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtils.showToast("举报成功");
                    }
                });
    }

    /**
     * Plain text is message type 1.
     */
    public void sendText(final AllChatInfoResponse.SingleChatInfo chatInfo, final String text, final double time) {
        sendTextOfType(chatInfo, text, 1, time);
    }

    /** A grid (emoji) item: the same as sendText with message type 4. */
    public void sendCustomText(final AllChatInfoResponse.SingleChatInfo chatInfo, final String text, final double time) {
        sendTextOfType(chatInfo, text, 4, time);
    }

    /**
     * Text goes as a SendTextBody holding the credentials, content and type, addressed by the
     * watch's imei; the shared observer gets duration 0.
     */
    private void sendTextOfType(final AllChatInfoResponse.SingleChatInfo chatInfo, final String text, final int type, final double time) {
        SendTextBody textBody = new SendTextBody();
        textBody.setOpenid(userInfo.getOpenid());
        textBody.setAccesstoken(userInfo.getAccesstoken());
        textBody.setContent(text);
        textBody.setType(type);
        dataRepository.sendSingleTextMessage(chatInfo.getImei(), textBody)
                .compose(lifecycleProvider.<SendMessageResponse>bindToLifecycle())
                .compose(RxSchedulers.<SendMessageResponse>lifecycleScheduler())
                .subscribe(sendObserver(chatInfo, type, 0f, time));
    }

    /**
     * Decoding and compression run on an io thread. Any exception there, or one thrown while
     * building the upload part, reaches the error consumer, which marks the send at time as
     * failed.
     */
    @SuppressLint("CheckResult")
    public void sendImage(final AllChatInfoResponse.SingleChatInfo chatInfo, final String filePath, final double time) {
        // The picture is compressed off the main thread, then uploaded.
        Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Uri>() {
                    @Override
                    public Uri apply(String path) throws Exception {
                        Bitmap bitmap = BitmapFactory.decodeFile(new File(path).getPath());
                        return ImageUtils.compressToUri(bitmap, 100);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        if (uri == null) {
                            view.onSendFailed(time);
                            return;
                        }
                        byte[] bytes = ImageUtils.readFileBytes(uri.getPath());
                        MultipartBody.Part part = MultipartBody.Part.createFormData("content", "chat",
                                RequestBody.create(MediaType.parse("image/*"), bytes));
                        sendMedia(chatInfo, 2, 0f, part, time);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onSendFailed(time);
                    }
                });
    }

    /**
     * Voice is uploaded straight from the file, without the image path's compression, as type 3
     * with its duration; OkHttp reads the file when the request body is written, not here.
     */
    public void sendVoice(final AllChatInfoResponse.SingleChatInfo chatInfo, final String filePath, final float duration, final double time) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("content", "chat",
                RequestBody.create(MediaType.parse("audio/amr"), new File(filePath)));
        sendMedia(chatInfo, 3, duration, part, time);
    }

    private void sendMedia(AllChatInfoResponse.SingleChatInfo chatInfo, int type, float duration,
                           MultipartBody.Part part, double time) {
        // Each form field is a plain RequestBody with no media type. Duration is sent only for
        // voice, so a 3.5-second clip sends 3.5 while an image sends 0.
        dataRepository.sendSingleMediaMessage(chatInfo.getImei(),
                        RequestBody.create(null, userInfo.getOpenid()),
                        RequestBody.create(null, userInfo.getAccesstoken()),
                        RequestBody.create(null, String.valueOf(type)),
                        RequestBody.create(null, type == 3 ? String.valueOf(duration) : "0"),
                        part)
                .compose(lifecycleProvider.<SendMessageResponse>bindToLifecycle())
                .compose(RxSchedulers.<SendMessageResponse>lifecycleScheduler())
                .subscribe(sendObserver(chatInfo, type, duration, time));
    }

    /**
     * Shared by text and media sends; type, duration and time come from the sender so the rebuilt
     * message matches what was sent.
     */
    private ResponseObserver2<SendMessageResponse> sendObserver(final AllChatInfoResponse.SingleChatInfo chatInfo,
                                                                final int type, final float duration, final double time) {
        return new ResponseObserver2<SendMessageResponse>() {
            @Override
            public void onSuccess(SendMessageResponse response) {
                String content = response.getContent() == null ? "" : response.getContent().replace("\\", "");
                // The new message takes the server id, the caller's openid, the current time and
                // the original local time, by which the view finds the row.
                ChatMessage chatMessage = new ChatMessage(chatInfo.getImei(), response.getId(),
                        userInfo.getOpenid(), "1", type, content, duration, TimeUtils.currentTime(),
                        0, time, 0);
                view.onMessageUpdated(chatMessage, time);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure passes only the local time, as no server reply exists to build a message
                // from.
                view.onSendFailed(time);
            }
        };
    }

    @SuppressLint("CheckResult")
    public void requestVideoCall() {
        // The call targets the UserManager's current device, not the chatInfo watch, and is
        // disposed on DESTROY rather than by the general lifecycle binding used elsewhere.
        dataRepository.getVideoCallInfo(deviceInfo.getDeviceInfo().getImei(),
                        userInfo.getAccesstoken(), userInfo.getOpenid(),
                        ClientUtils.getClientInfo(MyApplication.getAppContext()), VideoConstants.CALL_TYPE)
                .compose(lifecycleProvider.<VideoCallResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver2<VideoCallResponse>() {
                    @Override
                    public void onSuccess(VideoCallResponse response) {
                        view.onVideoCallReady(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are shown as their message text after the base observer's
                        // handling.
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}
