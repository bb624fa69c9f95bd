/*
 * Receives callbacks from the Getui push SDK. The client id the SDK assigns is posted on EventBus
 * as a DeviceTokenEvent, together with the device manufacturer and the OAID from MyApplication.
 * Pass-through messages are acknowledged back to the SDK, logged and shown as a toast, while
 * notification arrivals and clicks are only logged. Command results are dispatched by action code
 * to handlers that cast the message to its concrete type, parse its numeric result code and log a
 * matching string resource looked up through getResources.
 */
package cn.dradaria.care.push;

import android.content.Context;
import android.os.Build;

import cn.dradaria.common.utils.Logs;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.lk.baselibrary.MyApplication;

import org.greenrobot.eventbus.EventBus;

import unnamed.DeviceTokenEvent;
import unnamed.ToastUtils;

public class GetuiIntentService extends GTIntentService {

    /**
     * 接收服务初始化
     *
     * @param context 上下文
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Logs.debugWithTag("GetuiIntentService", "onReceiveServicePid -> " + pid);
    }

    /**
     * 接收 cid
     *
     * @param context 上下文
     * @param clientId 推送id
     */
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // The manufacturer, the client id and the OAID are bundled into one event for EventBus
        // subscribers.
        String manufacture = Build.MANUFACTURER;
        Logs.infoWithTag(
                "GetuiIntentService", "onReceiveClientId -> " + "clientid = " + clientId + ",manufacture:" + manufacture);
        EventBus.getDefault().post(new DeviceTokenEvent(manufacture, clientId, MyApplication.getOaid()));
    }

    /**
     * 处理透传消息
     *
     * @param context 上下文
     * @param msg 消息实例
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Logs.debugWithTag("GetuiIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Logs.debugWithTag(
                "GetuiIntentService",
                "onReceiveMessageData -> "
                        + "appid = "
                        + appid
                        + "\ntaskid = "
                        + taskid
                        + "\nmessageid = "
                        + messageid
                        + "\npkg = "
                        + pkgName
                        + "\ncid = "
                        + cid);

        // A null payload is logged as an error and nothing is shown to the user.
        if (payload == null) {
            Logs.errorWithTag("GetuiIntentService", "receiver payload = null");
        } else {
            // Decoded with the platform default charset, as new String(byte[]) does, then logged
            // and toasted in full.
            String data = new String(payload);
            Logs.infoWithTag("GetuiIntentService", "receiver payload = " + data);

            ToastUtils.show(data);
        }

        Logs.debugWithTag(
                "GetuiIntentService",
                "----------------------------------------------------------------------------------------------");
    }

    /**
     * 个推 SDK 状态处理
     *
     * @param context 上下文
     * @param status SDK 运行状态
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean status) {
        Logs.debugWithTag("GetuiIntentService", "onReceiveOnlineState -> " + (status ? "online" : "offline"));
    }

    /**
     * 推送命令回调
     *
     * @param context 上下文
     * @param cmdMessage 消息实例
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Logs.debugWithTag("GetuiIntentService", "onReceiveCommandResult -> " + cmdMessage);

        // Each recognised action casts the message to its matching subtype before handling; any
        // other action is only logged above.
        int action = cmdMessage.getAction();

        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        }
        else if (action == 10010) {
            handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
        }
        else if (action == 10011) {
            handleUnbindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        }
        else if (action == 10006) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    /**
     * 通知到达
     *
     * @param context 上下文
     * @param msg 消息实例
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // Arrival of a notification is only logged; nothing else is done with it here.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();

        Logs.infoWithTag(
                "GetuiIntentService",
                "onNotificationMessageArrived -> "
                        + "appid = "
                        + appid
                        + "\ntaskid = "
                        + taskid
                        + "\nmessageid = "
                        + messageid
                        + "\npkg = "
                        + pkgName
                        + "\ncid = "
                        + cid
                        + "\ntitle = "
                        + title
                        + "\ncontent = "
                        + content);
    }

    /**
     * 通知点击
     *
     * @param context 上下文
     * @param msg 消息实例
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // A click is likewise only logged; no screen is opened from here.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();

        Logs.infoWithTag(
                "GetuiIntentService",
                "onNotificationMessageClicked -> "
                        + "appid = "
                        + appid
                        + "\ntaskid = "
                        + taskid
                        + "\nmessageid = "
                        + messageid
                        + "\npkg = "
                        + pkgName
                        + "\ncid = "
                        + cid
                        + "\ntitle = "
                        + title
                        + "\ncontent = "
                        + content);
    }

    /**
     * 处理 bindAlias 的返回数据
     *
     * @param cmdMessage 返回数据
     */
    private void handleBindAliasResult(BindAliasCmdMessage cmdMessage) {
        // Integer.parseInt throws NumberFormatException on a null or non-numeric code, and that
        // exception propagates out of onReceiveCommandResult.
        String sn = cmdMessage.getSn();
        String code = cmdMessage.getCode();

        // Fallback resource for codes the switch does not list. For example, code "0" replaces it,
        // while an unlisted code such as "30004" keeps it.
        int text = 2131820896;
        switch (Integer.parseInt(code)) {
            case 0:
                text = 2131820895;
                break;
            case 30001:
                text = 2131820891;
                break;
            case 30002:
                text = 2131820892;
                break;
            case 30003:
                text = 2131820893;
                break;
            case 30005:
                text = 2131820889;
                break;
            case 30006:
                text = 2131820890;
                break;
            case 30007:
                text = 2131820888;
                break;
            case 30008:
                text = 2131820894;
                break;
        }

        // The resource id is turned into text only for this log line.
        Logs.infoWithTag(
                "GetuiIntentService",
                "bindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }

    /**
     * 处理 setTag 的返回数据
     *
     * @param cmdMessage 返回数据
     */
    private void handleSetTagResult(SetTagCmdMessage cmdMessage) {
        String sn = cmdMessage.getSn();
        String code = cmdMessage.getCode();

        // Same pattern for tag results: the fallback stays for any code without a case, and case
        // 20005 assigns that same id.
        int text = 2131820633;
        switch (Integer.parseInt(code)) {
            case 0:
                text = 2131820632;
                break;

            case 20001:
                text = 2131820623;
                break;

            case 20002:
                text = 2131820625;
                break;

            case 20003:
                text = 2131820628;
                break;

            case 20004:
                text = 2131820630;
                break;

            case 20005:
                text = 2131820633;
                break;

            case 20006:
                text = 2131820627;
                break;

            case 20008:
                text = 2131820626;
                break;

            case 20009:
                text = 2131820622;
                break;

            case 20010:
                text = 2131820624;
                break;

            case 20011:
                text = 2131820629;
                break;
        }

        Logs.infoWithTag(
                "GetuiIntentService", "settag result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }

    /**
     * Only logs the feedback fields; unlike the alias and tag handlers, it reads no code and
     * resolves no resource.
     */
    private void handleFeedbackResult(FeedbackCmdMessage cmdMessage) {
        String appid = cmdMessage.getAppid();
        String taskId = cmdMessage.getTaskId();
        String actionId = cmdMessage.getActionId();
        String result = cmdMessage.getResult();
        long timestamp = cmdMessage.getTimeStamp();
        String cid = cmdMessage.getClientId();

        Logs.infoWithTag(
                "GetuiIntentService",
                "onReceiveCommandResult -> "
                        + "appid = "
                        + appid
                        + "\ntaskid = "
                        + taskId
                        + "\nactionid = "
                        + actionId
                        + "\nresult = "
                        + result
                        + "\ncid = "
                        + cid
                        + "\ntimestamp = "
                        + timestamp);
    }

    /**
     * 处理 unbindAlias 的返回数据
     *
     * @param cmdMessage 返回数据
     */
    private void handleUnbindAliasResult(UnBindAliasCmdMessage cmdMessage) {
        String sn = cmdMessage.getSn();
        String code = cmdMessage.getCode();

        // Fallback for unlisted codes, replaced by the matching case; the codes listed are the
        // same ones as in handleBindAliasResult, each mapped to a separate resource.
        int text = 2131822107;
        switch (Integer.parseInt(code)) {
            case 0:
                text = 2131822106;
                break;
            case 30001:
                text = 2131822102;
                break;
            case 30002:
                text = 2131822103;
                break;
            case 30003:
                text = 2131822104;
                break;
            case 30005:
                text = 2131822100;
                break;
            case 30006:
                text = 2131822101;
                break;
            case 30007:
                text = 2131822099;
                break;
            case 30008:
                text = 2131822105;
                break;
        }

        Logs.infoWithTag(
                "GetuiIntentService",
                "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }
}
