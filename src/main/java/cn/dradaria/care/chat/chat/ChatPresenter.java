/*
 * Runs the chat screen's network actions: fetching video-call info, sending text, special, image
 * and voice messages, clearing one or all messages, reporting a message and paging the message
 * history. Each method builds a request from a SessionData and the user's access token, sends it
 * through the data repository and reports the outcome to the ChatView. Sent messages are matched
 * to their local placeholders by localId. Most calls are bound to the activity lifecycle and
 * passed through LifecycleSubject2.transformer, while the video call sets its schedulers directly.
 * attachView must run once after construction so the view holds this presenter.
 */
package cn.dradaria.care.chat.chat;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import cn.dradaria.care.bean.VideoCallResponse;
import cn.dradaria.care.tinychat.bean.SessionData;
import cn.dradaria.care.tinychat.bean.TinyChatMessage;
import cn.dradaria.care.tinychat.request.ClearMessageRequest;
import cn.dradaria.care.tinychat.request.MessageListRequest;
import cn.dradaria.care.tinychat.request.SendTextMessageRequest;
import cn.dradaria.care.tinychat.response.MessageListResponse;
import cn.dradaria.care.tinychat.response.SendTinyChatMessageResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AppHelper;
import unnamed.BasePresenter;
import unnamed.ChatView;
import unnamed.ClientUtils;
import unnamed.ImageUtils;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver2;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.VideoConstants;

public class ChatPresenter extends BasePresenter<ChatView, ActivityEvent> {

    /**
     * Taken once in the constructor. The two clear methods read their token from this object,
     * while the other requests read deviceInfo's user info on each call.
     */
    private final UserInfo userInfo;

    ChatPresenter(ChatView view, LifecycleSubject<ActivityEvent> chatActivityLifecycleSubject,
                  NubiaCareApi apiService, UserManager userManager, MyDataBase database) {
        super(view, chatActivityLifecycleSubject, apiService, userManager, database);
        this.userInfo = userManager.getUserInfo();
    }

    /**
     * Gives the view a reference to this presenter; ChatPresenterBinder calls it right after
     * construction.
     */
    void attachView() {
        view.setPresenter(this);
    }

    @SuppressLint("CheckResult")
    public void requestVideoCall() {
        // This call is not tied to the activity lifecycle. The request runs on the io scheduler
        // and the result is delivered on the main thread, where the view gets the whole response.
        dataRepository.getVideoCallInfo(deviceInfo.getCurrentDevice().getImei(),
                        deviceInfo.getUserInfo().getAccesstoken(), deviceInfo.getUserInfo().getOpenid(),
                        ClientUtils.getClientInfo(MyApplication.getAppContext()), VideoConstants.VIDEO_CALL_PARAM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver2<VideoCallResponse>() {
                    @Override
                    public void onNext(VideoCallResponse entity) {
                        view.onVideoCallResponse(entity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Base error handling runs first, then the throwable's message is shown as
                        // a toast.
                        super.onError(t);
                        ToastUtils.show(t.getMessage());
                    }
                });

    }

    /**
     * On success the server's message replaces the local placeholder with the same localId. On
     * failure only the refresh indicator is stopped; the placeholder is not marked failed.
     */
    public void sendTextMessage(String message, long localId, SessionData response) {
        SendTextMessageRequest request = new SendTextMessageRequest();
        request.setToken(deviceInfo.getUserInfo().getAccesstoken());
        request.setChatID(response.getChatID());
        request.setChatType(response.getChatType());
        request.setRecvID(response.getRecvID());
        // userType 1 and contentType are fixed request values. The only difference in
        // sendSpecialMessage is the content type: 110 there, 101 here.
        request.setUserType(1);
        request.setGroupID(response.getGroupID());
        request.setContentType(101);
        request.setContent(message);
        // bindToLifecycle ends the stream at the activity event that matches the one it was
        // subscribed in, before the shared transformer is applied.
        dataRepository.sendTinyChatText(request)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(LifecycleSubject2.transformer())
                .subscribe(new ResponseObserver2<SendTinyChatMessageResponse>() {
                    @Override
                    public void onNext(SendTinyChatMessageResponse messageResponse) {
                        view.replaceMessage(messageResponse.getData(), localId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.stopRefreshing();
                    }
                });
    }

    /**
     * Same request fields and callbacks as sendTextMessage; only the content type differs.
     */
    public void sendSpecialMessage(String message, long localId, SessionData response) {
        SendTextMessageRequest request = new SendTextMessageRequest();
        request.setToken(deviceInfo.getUserInfo().getAccesstoken());
        request.setChatID(response.getChatID());
        request.setChatType(response.getChatType());
        request.setRecvID(response.getRecvID());
        request.setUserType(1);
        request.setGroupID(response.getGroupID());
        request.setContentType(110);
        request.setContent(message);
        dataRepository.sendTinyChatText(request)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(LifecycleSubject2.transformer())
                .subscribe(new ResponseObserver2<SendTinyChatMessageResponse>() {
                    @Override
                    public void onNext(SendTinyChatMessageResponse messageResponse) {
                        view.replaceMessage(messageResponse.getData(), localId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.stopRefreshing();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void clearMessage(SessionData response, String msgId) {
        ClearMessageRequest request = new ClearMessageRequest();
        request.setToken(userInfo.getAccesstoken());
        request.setChatID(response.getChatID());
        request.setClearType(1);
        request.setMsgId(msgId);
        dataRepository.clearChatMessages(request)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(LifecycleSubject2.transformer())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse messageResponse) {
                        view.onActionResult(8, 0, msgId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onActionResult(8, 1, t.getMessage());
                    }
                });
    }

    /**
     * Clears the whole chat with clearType 2 and no msgId. Results use action code 7, with an
     * empty string as the payload on success.
     */
    public void clearAllMessages(SessionData response) {
        ClearMessageRequest request = new ClearMessageRequest();
        request.setToken(userInfo.getAccesstoken());
        request.setChatID(response.getChatID());
        request.setClearType(2);
        dataRepository.clearChatMessages(request)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(LifecycleSubject2.transformer())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse messageResponse) {
                        view.onActionResult(7, 0, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onActionResult(7, 1, t.getMessage());
                    }
                });
    }

    public void reportMessage(TinyChatMessage message, String reason) {
        Logs.debugWithTag("ChatPresenter", "reportChat: " + message.getContent() + "jdoe0101" + message.getSendID());
        // Sends the reason, the message content and the sender id. Success shows a toast; failure
        // gets only the base observer's handling, with no view callback.
        dataRepository.reportAccount(reason, message.getContent(), message.getSendID())
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(LifecycleSubject2.transformer())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ToastUtils.show("举报成功");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads history ten messages at a time. A maxSeq of 0 marks the first load, and its results
     * are appended; any other maxSeq prepends them. The isEnd flag is passed to the view in both
     * cases.
     */
    public void loadMessageList(SessionData response, int maxSeq) {
        MessageListRequest request = new MessageListRequest();
        request.setToken(deviceInfo.getUserInfo().getAccesstoken());
        request.setChatID(response.getChatID());
        request.setMaxSeq(maxSeq);
        request.setNum(10);
        dataRepository.getAcceptedMessages(request)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(LifecycleSubject2.transformer())
                .subscribe(new ResponseObserver2<MessageListResponse>() {
                    @Override
                    public void onNext(MessageListResponse listResponse) {
                        // For example, loadMessageList(session, 0) appends the page, while
                        // loadMessageList(session, 57) prepends it.
                        if (maxSeq == 0) {
                            view.appendMessages(listResponse.getData().getMsgs(), listResponse.getData().isEnd());
                        } else {
                            view.prependMessages(listResponse.getData().getMsgs(), listResponse.getData().isEnd());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the refresh indicator stops and no messages are passed to the
                        // view.
                        view.stopRefreshing();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void sendImageMessage(String file_path, long localId, SessionData response) {
        // map runs on the io scheduler chosen by subscribeOn, so decoding and compression stay off
        // the main thread. The consumer, which reads the bytes and starts the upload, runs on the
        // main thread.
        Observable.just(file_path)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Uri>() {
                    @Override
                    public Uri apply(String path) throws Exception {
                        // BitmapFactory.decodeFile returns null for a file it cannot decode, and
                        // that bitmap is passed to compressToUri as it is.
                        Bitmap bitmap = BitmapFactory.decodeFile(Uri.fromFile(new File(path)).getPath());
                        return ImageUtils.compressToUri(bitmap, 100);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        // A null result from compression is reported through the error
                        // consumer below, which marks this localId as failed.
                        if (uri != null) {
                            LocalMessage localMessage = new LocalMessage();
                            localMessage.setFile_path(file_path);
                            localMessage.setType(2);
                            localMessage.setDuration(16843160.0f);
                            // The compressed file is read fully into memory and uploaded as form
                            // field fileData with the file name chat.
                            byte[] fileDataBytes = ImageUtils.readFileBytes(uri.getPath());
                            MultipartBody.Part fileData = MultipartBody.Part.createFormData("fileData", "chat", RequestBody.create(MediaType.parse("image/*"), fileDataBytes));

                            // Every form field is a text part. chatType is turned into a string by
                            // appending an empty string. contentType is 102 here, while the voice
                            // upload sends 103.
                            Map<String, RequestBody> params = new HashMap<>();
                            params.put("chatType", AppHelper.toTextRequestBody(response.getChatType() + ""));
                            params.put("chatID", AppHelper.toTextRequestBody(response.getChatID()));
                            params.put("userType", AppHelper.toTextRequestBody("1"));
                            params.put("recvID", AppHelper.toTextRequestBody(response.getRecvID()));
                            params.put("groupID", AppHelper.toTextRequestBody(response.getGroupID()));
                            params.put("contentType", AppHelper.toTextRequestBody("102"));
                            params.put("duration", AppHelper.toTextRequestBody("16843160"));

                            dataRepository.sendTinyChatFileMessage(params, fileData)
                                    .compose(lifecycleProvider.bindToLifecycle())
                                    .compose(LifecycleSubject2.transformer())
                                    .subscribe(new ResponseObserver2<SendTinyChatMessageResponse>() {
                                        @Override
                                        public void onNext(SendTinyChatMessageResponse messageResponse) {
                                            view.replaceMessage(messageResponse.getData(), localId);
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                            super.onError(t);
                                            // A failed upload marks the placeholder failed,
                                            // whereas text sends only stop refreshing.
                                            view.markSendFailed(localId);
                                        }
                                    });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // Exceptions from decoding, compressing, reading the file or starting the
                        // upload end up here, and the placeholder is marked failed.
                        view.markSendFailed(localId);
                    }
                });

    }

    /**
     * Streams the recorded file from disk as audio/amr rather than reading it into memory first.
     */
    public void sendVoiceMessage(String file_path, float duration, long localId, SessionData response) {
        File file = new File(file_path);
        MultipartBody.Part fileData = MultipartBody.Part.createFormData("fileData", "chat", RequestBody.create(MediaType.parse("audio/amr"), file));

        LocalMessage localMessage = new LocalMessage();
        localMessage.setFile_path(file_path);
        localMessage.setType(3);
        localMessage.setDuration(duration);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("chatType", AppHelper.toTextRequestBody(response.getChatType() + ""));
        params.put("chatID", AppHelper.toTextRequestBody(response.getChatID()));
        params.put("userType", AppHelper.toTextRequestBody("1"));
        params.put("recvID", AppHelper.toTextRequestBody(response.getRecvID()));
        params.put("groupID", AppHelper.toTextRequestBody(response.getGroupID()));
        params.put("contentType", AppHelper.toTextRequestBody("103"));
        // The int cast truncates toward zero, so a duration of 3.9 is sent as 3.
        params.put("duration", AppHelper.toTextRequestBody((int) duration + ""));
        dataRepository.sendTinyChatFileMessage(params, fileData)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(LifecycleSubject2.transformer())
                .subscribe(new ResponseObserver2<SendTinyChatMessageResponse>() {
                    @Override
                    public void onNext(SendTinyChatMessageResponse messageResponse) {
                        // Only this send checks the response code. Code 0 replaces the
                        // placeholder; any other code marks it failed, even though the request
                        // itself succeeded.
                        if (messageResponse.getCode() == 0) {
                            view.replaceMessage(messageResponse.getData(), localId);
                        } else {
                            view.markSendFailed(localId);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.markSendFailed(localId);
                    }
                });
    }

}
