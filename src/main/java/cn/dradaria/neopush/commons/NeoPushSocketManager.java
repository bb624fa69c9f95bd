/*
 * Keeps one push socket connection per loaded class, shared through the INSTANCE constant. A
 * connect request goes onto a single-thread executor. There it reuses the in-memory or stored
 * ticket while it is unexpired, or else signs and posts a ticket request over HTTP, and then logs
 * in to the first server in the ticket's list. Requests sent while disconnected wait in
 * mUnsendMessageList, and the connection callback sends them in order once the socket opens.
 * Incoming packets are dispatched by message type to result handlers, a registration ack triggers
 * activation with the remembered reg id, and heartbeat events reach the push service as intents.
 */
package cn.dradaria.neopush.commons;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.dradaria.neopush.protocol.Connection;
import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.NeoPushSocketConnection;
import cn.dradaria.neopush.service.NeoPushService;
import cn.dradaria.neopush.timers.PingTimer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActiveRequest;
import unnamed.AppMessageResult;
import unnamed.BaseRequest;
import unnamed.BasePacket;
import unnamed.CommandMessageHandler;
import unnamed.ConnectionCallback;
import unnamed.HeaderFlagReader;
import unnamed.HttpPoster;
import unnamed.LoginPacket;
import unnamed.MessageRequest;
import unnamed.NetworkUtils;
import unnamed.NubiaLog;
import unnamed.PingRequest;
import unnamed.PublishHandler;
import unnamed.PublishMessage;
import unnamed.PushDeviceUtils;
import unnamed.PushLocalStore;
import unnamed.RegisterAppRequest;
import unnamed.ResponsePacket;
import unnamed.ResultListener2;
import unnamed.SetDeviceRequest;
import unnamed.SetTopicResult;
import unnamed.SignUtils;
import unnamed.SocketConfig;
import unnamed.Ticket;
import unnamed.TopicsMessageResult;
import unnamed.UnregisterAppResult;
import unnamed.UnsetAliasResult;
import unnamed.UnsetTopicResult;

/**
 * A single-constant enum, so every caller shares INSTANCE and all the connection state below
 * exists once.
 */
public enum NeoPushSocketManager {
    INSTANCE;

    private static final String TAG = "NeoPushSocketManager";
    /**
     * Every public entry point and the five-argument connect overwrite this before use. The
     * callback, the intents and the preference reads all use whichever context was stored last.
     */
    private Context mContext;

    /**
     * The one transport used for connect, send and disconnect. The five-argument connect
     * disconnects it before each new login.
     */
    private Connection mNeoPushSocket = new NeoPushSocketConnection();
    /** The reg id of each package's latest RegisterAppRequest, for its activation. */
    private Map<String, String> mCurrentRegIds = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * 当前连接通道是否连接正常
     */
    public boolean bConnected = false;

    /**
     * 存放未发送的消息
     */
    private List<BaseRequest> mUnsendMessageList = new Vector<BaseRequest>();

    /**
     * Either "BEAT_HEART_BY_TIMER" or "BEAT_HEART_BY_ALARM". getCurrentBeatHeartStyle overwrites
     * it from the screen state on every call, while SendReconnect and notifyReceivePongMsg read
     * the field directly.
     */
    private String CurrentBeatHeartStyle = "BEAT_HEART_BY_TIMER";

    /**
     * The millisecond time the current ticket was requested, loaded from PushLocalStore on each
     * connect. A ticket counts as valid while getExpireSeconds() * 1000 + mTicketTime is not
     * before now.
     */
    private long mTicketTime;
    private BaseRequest mUnsendMessage;

    /**
     * The in-memory ticket. It is set from an HTTP response or the stored cache, and nulled when a
     * close code of 9 or 10 arrives or when clearTicket is called.
     */
    private Ticket mTicket;

    /**
     * Index into the ticket's server list. The five-argument connect resets it to 0, so each login
     * uses the first listed server.
     */
    private int mUriIndex;

    /**
     * mAppId, mAppkey and mPackageName hold the credentials of the last connect. The client paths
     * reload all three from PushDeviceUtils whenever any one of them is null.
     */
    private String mAppId;

    private String mPackageName;

    private String mAppkey;

    private int closeNum = 0;

    private int openNum = 0;
    boolean firstonopen = false;
    /**
     * Counts closes with code 9 or 10. It only grows here, so once it passes 2, a ticket-invalid
     * close no longer triggers a reconnect.
     */
    int ticketInvaliadCount = 0;
    int CannotConnectCount = 0;
    /**
     * Counts activation acks answered by re-registering. It caps that retry at three per instance.
     */
    int activeFailCount = 0;
    /**
     * Passed through to the socket connect. Every connect path in this class supplies null.
     */
    private SocketConfig mOptions;
    /**
     * One worker thread runs every connect attempt and every ticket response, so ticket handling
     * and connectToPushSocketServer never overlap with each other.
     */
    ExecutorService singleExecutorService = Executors.newSingleThreadExecutor();

    /**
     * The socket reports open, close, incoming packets, reconnect requests and screen-off events
     * here. Each handler works on the shared fields of INSTANCE.
     */
    private ConnectionCallback callback = new ConnectionCallback(){

        @Override
        public void onOpen() {
            // A successful open resets the persisted failure count that onClose uses to decide
            // when to drop the stored ticket.
            PushDeviceUtils.resetConnectFailCount(mContext);
            firstonopen = true;
            openNum += 1;
            long startTime = System.currentTimeMillis();
            long endTime = NeoPushService.getLastSendTime();
            Log.i("NubiaPush", "connect onOpen ");
            bConnected = true;
            long time = System.currentTimeMillis();
            SharedPreferences sp = mContext.getSharedPreferences("SetDeviceTime", Context.MODE_PRIVATE);
            long lastSetDeviceTime = sp.getLong("LastDeviceTime", 0);
            boolean hasSetDevice = sp.getBoolean("HasSetDevice", false);
            String lastOaid = sp.getString("lastOaid", "");
            String oaid = "";
            // oaid is always "" here, so the first operand is false and only the parenthesised
            // part decides. For example, a LastDeviceTime of 0 makes the time gap exceed
            // 86,400,000 ms, so the first open always sends setDevice.
            if (!TextUtils.isEmpty(oaid) && !"".equals(lastOaid) || (time - lastSetDeviceTime > 1000 * 60 * 60 * 24 || !hasSetDevice || NeoPushService.needSetDevice())) {
                setDevice(oaid);
                NubiaLog.logInfoTagged("luzhi", "setDevice");
            }

            // Locks the same monitor as the synchronized sendMessage(Context, BaseRequest).
            // Requests queued through that method cannot interleave with this iteration and clear.
            synchronized (NeoPushSocketManager.this) {
                for (BaseRequest baseRequest : mUnsendMessageList) {
                    if (baseRequest instanceof MessageRequest ) {
                        MessageRequest ids = (MessageRequest) baseRequest;
                        // The log reads the first id, so a MessageRequest here must carry at least
                        // one id.
                        NubiaLog.logInfoTagged("luzhi", "mUnsendMessageList send show msgid:"+ids.getMessageIds()[0]);
                    }
                    // Queued requests go out in the order they were added, and a failed send is
                    // only logged and not re-queued.
                    sendMessage(baseRequest);
                }
                // Clearing after the loop drops every queued request, including any whose send
                // threw.
                mUnsendMessageList.clear();
            }

            boolean isNetOk = NetworkUtils.isNetworkAvailable(mContext);
            int netType = NetworkUtils.getNetworkType(mContext);
            // getCurrentBeatHeartStyle refreshes the style from the screen first. So the heartbeat
            // service is told of the open only with the screen on, a network available, and a
            // network type other than 2.
            if(isNetOk && netType != 2 && "BEAT_HEART_BY_TIMER".equals(getCurrentBeatHeartStyle())) {
                notifyReceivePongMsg(true);
            }
        }

        @Override
        public void onReconnect() {
            // Forwards to SendReconnect, which acts only while the stored style is the timer
            // style.
            SendReconnect();
        }

        @Override
        public void onMessage(BasePacket message) {
            long endTime = System.currentTimeMillis();
            long startTime = NeoPushService.getLastSendTime();
            NubiaLog.logInfoTagged("luzhi", "receve messagetime = " + (endTime - startTime));
            NubiaLog.logInfoTagged("zpy","onMessage消息类型" + message.getMessageType() + "   消息长度"+ message.getMessageLength());
            onReceiveNewMsg(message);
        }

        @Override
        public void onClose(int code) {
            closeNum += 1;
            // These close codes count as connection failures in the persisted counter.
            if(code == 2 || code == 3
                    || code == 5
                    || code == 6
                    || code == 8){
                PushDeviceUtils.increaseConnectFailCount(mContext);
            }

            // The fifth counted failure (count 5 > 4) drops the stored ticket, but only while a
            // network is available. The next connect then has to fetch a new ticket.
            if (PushDeviceUtils.getConnectFailCount(mContext) > 4 && NetworkUtils.isNetworkAvailable(mContext)){
                NubiaLog.logInfoTagged("luzhi", "clear ticket by connect error");
                PushLocalStore.clearTicketInfo(mContext);
            }
            // Codes 9 and 10 always drop the stored ticket, whatever the failure count.
            if (code == 10
                    || code == 9){
                PushLocalStore.clearTicketInfo(mContext);
            }
            Log.i("NubiaPush", "SocketManager listenning onClose = " + code);

            // Cleared before the retry below, so requests arriving meanwhile are queued instead of
            // sent.
            bConnected = false;
            //若ticket无效，则删除ticket，并通过接口重新获取ticket(连接点为空，回调中会重新连接)
            if (code == 10
                    || code == 9) {
                // Tracing the count: the first and second invalid-ticket closes reach reconnect,
                // and the third makes the count 3 and returns early.
                ticketInvaliadCount += 1;
                NubiaLog.logDebug("onClose CLOSE_TICKET_INVAILD");
                //删除内存中ticket
                mTicket = null;
                if (ticketInvaliadCount > 2 ) {
                    //尝试三次后任然无效则不再尝试
                    return;
                }
                NubiaLog.logInfoTagged("luzhi", "ticket invalid reconnect");
                PushLocalStore.clearTicketInfo(mContext);
                // mTicket is now null, so reconnect takes the path that reads the cache or
                // requests a new ticket.
                reconnect(mContext);
            }
        }

        @Override
        public void onScreenOff() {

            // Disconnects only if the screen is still off when the event is handled.
            if (!PushDeviceUtils.isScreenOn(mContext)) {
                NubiaLog.logInfoTagged("luzhi", "disconnect in screenoff");
                disConnect();
            }
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };


    /**
     * Entry point for every connect request. It only records the context and queues the work,
     * returning before any network activity.
     */
    private void connect(final Context context, final String appId, final String appkey, final String packageName) {
        mContext = context;
        try {
            // The execute call itself is guarded; failures inside the runnable are not caught
            // here.
            singleExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    // If there is no network, the network type is 2, or any credential is empty,
                    // nothing happens. Any queued requests then wait for a later successful open.
                    if (NetworkUtils.isNetworkAvailable(context)){
                        int netType = NetworkUtils.getNetworkType(context);
                        if (netType != 2){
                            if (!TextUtils.isEmpty(appId)
                                    && !TextUtils.isEmpty(appkey)
                                    && !TextUtils.isEmpty(packageName)){
                                NubiaLog.logInfoTagged("luzhi", "begin connect "+appId+"  "+packageName);
                                connect(context, appId, appkey, packageName, null);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            NubiaLog.logInfoTagged("luzhi", "error occur");
        }
    }

    /**
     * Receives the HTTP ticket response requested in getTicket.
     */
    ResultListener2 requestListener = new ResultListener2() {
        @Override
        public void onComplete() {

        }

        @Override
        public void onMessage(final String result) {
            // Moves the response onto the connect thread, so it cannot race a connect attempt in
            // progress.
            singleExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A response that Ticket cannot parse throws here. It is only printed:
                        // nothing is saved and no connection is made.
                        mTicket = new Ticket(result);
                        PushLocalStore.saveTicket(mContext, result);
                        // Logs in using the fresh ticket and the credentials stored by the connect
                        // that requested it.
                        connectToPushSocketServer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onError(int statusCode) {
            NubiaLog.logInfoTagged("zpy", "getTicket error="+statusCode);
            try {
                // Failures while reporting the ticket error are swallowed, so onError itself never
                // throws.
                PushDeviceUtils.onTicketRequestFailed();
            } catch (Exception e) {
            }
        }
    };

    /**
     * Needs a non-null mTicket, which both callers guarantee. Connects only with result code 0, a
     * non-null server list and mUriIndex inside it.
     */
    private void connectToPushSocketServer() {
        NubiaLog.logInfoTagged("luzhi", " socketManager  connectToPushSocketServer");
        if (mTicket.getResultCode() == 0 && mTicket.getServerList() != null && mUriIndex < mTicket.getServerList().size()) {
            try {
                NubiaLog.logInfoTagged("luzhi","begin socketconnection connect");
                mNeoPushSocket.connect(mAppId, mAppkey, mTicket.getServerList().get(mUriIndex), createConnect(), callback, mOptions);
            } catch (NeoPushException e) {
                NubiaLog.logErrorTagged("llxie", "NeoPushException e " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            // Only the stored ticket is cleared here; mTicket keeps its value in memory.
            NubiaLog.logInfoTagged("luzhi", "ticket get fail  return " + mTicket.getResultCode()+" " + mUriIndex);
            PushLocalStore.clearTicketInfo(mContext);
        }
    }

    /**
     * Builds the login packet sent with the socket connect. Protocol version 24 is fixed.
     */
    private LoginPacket createConnect() throws NeoPushException {
        LoginPacket.Builder builder = new LoginPacket.Builder();
        builder.setProtocolVersion(24)
                .setPackageName((PushDeviceUtils.isPushService(mContext))?"cn.dradaria.neopush":mContext.getPackageName())
                .setTicket(mTicket.getTicketValue())
                .setIp(PushDeviceUtils.getIpAddress(mContext))
                .setNetwork(NetworkUtils.getNetworkType(mContext));
        // When no valid device id exists, a new one is built and HasSetDevice is reset to false.
        // The next onOpen then sends setDevice.
        if (!PushDeviceUtils.hasValidDeviceId(mContext)) {
            NubiaLog.logInfoTagged("luzhi", "not have deviceid ,should setdevices");
            builder.setDeviceId(PushDeviceUtils.buildDeviceId(mContext));
            SharedPreferences sp = mContext.getSharedPreferences("SetDeviceTime", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("HasSetDevice", false);
            editor.commit();
        } else {
            NubiaLog.logInfoTagged("luzhi", "have deviceid ");
            builder.setDeviceId(PushDeviceUtils.getDeviceId(mContext));
        }
        // Location is always sent as 0, 0.
        builder.setLatitude(0).setLongitude(0);
        NubiaLog.logInfoTagged("NeoPushSocketManager", "connect set location 0, 0 ");
        NubiaLog.logDebug("createConnect =" + builder.toString());
        return builder.build();
    }

    /**
     * Requests a ticket through HttpPoster, and the answer arrives in requestListener.
     */
    private void getTicket(String appId, String appKey, long time, String packageName) {
        // For appId "a1", package "p" and time 1000, this signs "appid=a1&package=p&time=1000"
        // with the app key.
        String appSource = "appid=" + appId + "&package=" + packageName + "&time=" + time;
        String sign = null;
        try {
            // If signing throws, sign stays null and the request is still posted with it.
            sign = SignUtils.sign(appSource, appKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        NubiaLog.logInfoTagged("luzhi", "getTicket  " + appSource + "        sign=" + sign);
        String deviceId;
        if (!PushDeviceUtils.hasValidDeviceId(mContext)) {
            deviceId = PushDeviceUtils.buildDeviceId(mContext);
        } else {
            deviceId = PushDeviceUtils.getDeviceId(mContext);
        }
        String manufacturer = PushDeviceUtils.getManufacturer();
        String mobile = PushDeviceUtils.getModel();
        String imei = PushDeviceUtils.getImei(mContext);
        String platform = PushDeviceUtils.getUiVersion();
        String platformVersion = "";
        try {
            // The platform version is filled only in the push service, taken from this package's
            // versionName; otherwise it stays "".
            if (PushDeviceUtils.isPushService(mContext)) {
                PackageManager manager = mContext.getPackageManager();
                PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
                platformVersion = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String romVersion = PushDeviceUtils.getSoftwareVersion();
        NubiaLog.logInfoTagged("luzhi", "软件版本号  " + romVersion);
        HttpPoster.requestTicket(time, sign, packageName, deviceId, manufacturer, mobile, imei, platform, romVersion, platformVersion, requestListener);
    }

    /**
     * The push service reconnects with the built-in credentials. Other callers reuse the last
     * credentials, or load them from PushDeviceUtils when any is null.
     */
    public void reconnect(final Context context) {
        NubiaLog.logDebug("reconnect");
        mContext = context;
        if (PushDeviceUtils.isPushService(context)) {
            connect(context, BuildConfig.NEOPUSH_APP_ID, BuildConfig.NEOPUSH_APP_KEY, "cn.dradaria.neopush");
        } else {
            if (null == mAppId || null == mAppkey || null == mPackageName) {
                mAppId = PushDeviceUtils.getClientAppId(context);
                mAppkey = PushDeviceUtils.getClientAppKey(context);
                mPackageName = PushDeviceUtils.getClientPackName(context);

                NubiaLog.logInfoTagged("luzhi", "get appinfo " + mAppId + " " + mPackageName);
            }
            connect(context, mAppId, mAppkey, mPackageName);
        }
    }

    /**
     * Replaces only the in-memory ticket; mTicketTime and the stored copy are untouched, so expiry
     * still uses the stored request time.
     */
    public void changeTicket(Ticket i_mTicket) {
        mTicket = i_mTicket;
    }

    /**
     * Drops both copies, so the next connect has to read an empty cache or fetch a new ticket.
     */
    public void clearTicket(Context context) {
        mTicket = null;
        PushLocalStore.clearTicketInfo(context);
    }

    /**
     * Also marks the manager disconnected, so later requests go to the queue.
     */
    public void disConnect() {
        if (mNeoPushSocket != null) {
            mNeoPushSocket.disconnect();
        }
        bConnected = false;
    }

    /**
     * 发送消息,
     * 先检测tcp是否连接,
     * 如果连接则直接发送消息
     * 如果没连接
     * 1. 则尝试缓存上次数据,建立连接
     * 2. 如果上次连接失败或超时,则重新获取ticket，建立连接
     *
     * @param context 上下文
     * @param message 消息请求类
     */
    public synchronized void sendMessage(final Context context, final BaseRequest message) {
        // Null input is ignored silently; nothing is queued and no connect is started.
        if (context == null || message == null) {
            return;
        }
        if (message instanceof MessageRequest ) {
            MessageRequest ids = (MessageRequest) message;
            // Logs the first id, so a MessageRequest must carry at least one id or this throws.
            NubiaLog.logInfoTagged("luzhi", "sendMessage send show msgid:"+ids.getMessageIds()[0]);
        }

        // A registration is always queued and always triggers connect, even when already
        // connected. connect disconnects first, and onOpen then sends the queue. The reg id is
        // kept under its package for sendActive after that package's REGACK.
        if (message instanceof RegisterAppRequest) {
            mCurrentRegIds.put(((RegisterAppRequest) message).getPackageName(), ((RegisterAppRequest) message).getRegId());
            mContext = context;
            mUnsendMessageList.add(message);
            if (PushDeviceUtils.isPushService(context)) {
                connect(context, BuildConfig.NEOPUSH_APP_ID, BuildConfig.NEOPUSH_APP_KEY, "cn.dradaria.neopush");
            } else {
                NubiaLog.logInfoTagged("luzhi", "registe");
                RegisterAppRequest res = (RegisterAppRequest) message;
                connect(context, res.getAppId(), res.getAppKey(), res.getPackageName());
            }
        } else {
            // For every other request type, the queue is used only while disconnected.
            mContext = context;
            if (!bConnected) {
                NubiaLog.logDebug("luzhi connect before sendMessage : ");
                // Queued first, so the flush in onOpen sends it once the connect below succeeds.
                mUnsendMessageList.add(message);
                if (PushDeviceUtils.isPushService(context)) {
                    connect(context, BuildConfig.NEOPUSH_APP_ID, BuildConfig.NEOPUSH_APP_KEY, "cn.dradaria.neopush");
                } else {
                    if (message instanceof RegisterAppRequest) {
                        RegisterAppRequest res = (RegisterAppRequest) message;
                        connect(context, res.getAppId(), res.getAppKey(), res.getPackageName());
                    } else if (message instanceof ActiveRequest) {
                        ActiveRequest res = (ActiveRequest) message;
                        NubiaLog.logInfoTagged("luzhi", "active " + res.getAppId());
                        connect(context, res.getAppId(), res.getAppKey(), res.getPackageName());
                    } else {
                        // A context whose package is "cn.dradaria.neopush" uses the built-in
                        // credentials even outside the push service.
                        if (context.getPackageName() != null && context.getPackageName().equals("cn.dradaria.neopush")) {
                            NubiaLog.logInfoTagged("luzhi", "connect to neopush");
                            connect(context, BuildConfig.NEOPUSH_APP_ID, BuildConfig.NEOPUSH_APP_KEY, "cn.dradaria.neopush");
                        } else {
                            if (null == mAppId || null == mAppkey || null == mPackageName) {
                                // The credential reads run inside the strict-mode exemption, which
                                // is closed again right after them.
                                PushDeviceUtils.allowDiskReadsOnMain();
                                mAppId = PushDeviceUtils.getClientAppId(context);
                                mAppkey = PushDeviceUtils.getClientAppKey(context);
                                mPackageName = PushDeviceUtils.getClientPackName(context);
                                PushDeviceUtils.exitStrictModeExemption();
                                NubiaLog.logInfoTagged("luzhi", "get appinfo " + mAppId + " " + mPackageName);
                            }
                            connect(context, mAppId, mAppkey, mPackageName);
                        }
                    }
                }
            } else {
                // Sent at once on the open socket. A send failure is only logged, and the request
                // is not queued.
                sendMessage(message);
                // A header type of 3 also restarts the reping check alarm.
                if (message.getHeader().getType() == 3) {
                    PingTimer.INSTACE.startRepingCheckAlarm(context.getApplicationContext());
                }
            }
        }
    }

    /**
     * Returns false before any context is known, and true when the device cannot report screen
     * state.
     */
    public boolean isScreenOn() {
        if (mContext != null) {
            if (!PushDeviceUtils.isScreenStateSupported(mContext)) {
                return true;
            }
            return PushDeviceUtils.isScreenOn(mContext);
        }
        return false;
    }


    /**
     * 向tcp远程服务器发生通用消息
     *
     * @param message 要发送的消息
     */
    private void sendMessage(BaseRequest message) {
        // Send errors of type NeoPushException are logged and swallowed, so callers never see a
        // failed send.
        try {
            NubiaLog.logInfoTagged("luzhi", " sendMessage type=" + message.getHeader().getType());
            mNeoPushSocket.send(message);
            NubiaLog.logInfoTagged("luzhi", " sendMessage end:" + message.toString());
        } catch (NeoPushException e) {
            NubiaLog.logInfoTagged("luzhi", " sendMessage exeption");
            e.printStackTrace();
        }
    }

    /**
     *  发送心跳消息请求
     *
     * @param message 心跳消息请求
     */
    public void sendPing(PingRequest message) {
        // Sends without checking bConnected, and any exception is logged and swallowed.
        try {
            NubiaLog.logDebug("NeoPushSocketManager sendMessage type="+message.getHeader().getType());
            mNeoPushSocket.send(message);
            NubiaLog.logDebug("NeoPushSocketManager sendMessage end");
        } catch (Exception e) {
            NubiaLog.logDebug("NeoPushSocketManager sendMessage exeption");
            e.printStackTrace();
        }
    }

    /**
     * 发送消息,激活push
     * 先检测tcp是否连接,
     * 如果连接则直接发送消息
     * 如果没连接则建立连接
     *
     * @param context 上下文
     * @param message 消息请求类，心跳消息，其实是拉活push
     */
    public void sendPingMakePushActive(final Context context, final BaseRequest message) {
        // Unlike sendMessage, this never queues the request. While disconnected it only starts a
        // connect, and the request is dropped.
        if (context == null || message == null) {
            return;
        }
        mContext = context;
        if (!bConnected) {
            Log.i("NubiaPush", "send ping by sdk ,but push is not connected, reconnect ");
            if (PushDeviceUtils.isPushService(context)) {
                connect(context, BuildConfig.NEOPUSH_APP_ID, BuildConfig.NEOPUSH_APP_KEY, "cn.dradaria.neopush");
            } else {
                if (context.getPackageName() != null && context.getPackageName().equals("cn.dradaria.neopush")) {
                    NubiaLog.logInfoTagged("luzhi", "connect to neopush");
                    connect(context, BuildConfig.NEOPUSH_APP_ID, BuildConfig.NEOPUSH_APP_KEY, "cn.dradaria.neopush");
                } else {
                    if (null == mAppId || null == mAppkey || null == mPackageName) {
                        PushDeviceUtils.allowDiskReadsOnMain();
                        mAppId = PushDeviceUtils.getClientAppId(context);
                        mAppkey = PushDeviceUtils.getClientAppKey(context);
                        mPackageName = PushDeviceUtils.getClientPackName(context);
                        PushDeviceUtils.exitStrictModeExemption();
                        NubiaLog.logInfoTagged("luzhi", "get appinfo " + mAppId + " " + mPackageName);
                    }
                    connect(context, mAppId, mAppkey, mPackageName);
                }
            }
        } else {
            // Connected case: same direct send and reping alarm as sendMessage.
            sendMessage(message);
            if (message.getHeader().getType() == 3) {
                PingTimer.INSTACE.startRepingCheckAlarm(context.getApplicationContext());
            }
        }
    }


    /**
     * 连接push进程中心
     *
     * @param context 上下文
     */
    public void connectControlToServer(Context context) {
        // Acts only when PushDeviceUtils.isPushService is true, connecting with the built-in
        // credentials.
        if (PushDeviceUtils.isPushService(context) || PushDeviceUtils.isPushService(context)) {
            mContext = context;
            connect(context, BuildConfig.NEOPUSH_APP_ID, BuildConfig.NEOPUSH_APP_KEY, "cn.dradaria.neopush");
        }
    }
    /**
     * 当前是否已经连接成功
     *
     * @return 是否连接，true表示已经连接，反之
     */
    public boolean isConnect() {
        // Reflects the last onOpen, onClose or disConnect, not a live socket check.
        return bConnected;
    }

    public void setCurrentBeatHeartStyle(String mode) {
        // Values other than the two known styles are ignored.
        if ("BEAT_HEART_BY_ALARM".equals(mode) || "BEAT_HEART_BY_TIMER".equals(mode)) {
            CurrentBeatHeartStyle = mode;
        }
    }

    public String getCurrentBeatHeartStyle() {
        // Recomputes the style from the screen on each call: timer while the screen is on, alarm
        // while it is off. Any value set earlier is overwritten.
        boolean isScreenOn = PushDeviceUtils.isScreenOn(mContext);
        if (isScreenOn){
            CurrentBeatHeartStyle = "BEAT_HEART_BY_TIMER";
        }else {
            CurrentBeatHeartStyle = "BEAT_HEART_BY_ALARM";
        }
        return CurrentBeatHeartStyle;
    }

    /**
     * Runs only on the connect thread. It resets the connection state, then picks the ticket
     * source in this order: the in-memory ticket, the stored cache, and finally a new HTTP
     * request.
     */
    private void connect(Context context, String appId, String appkey, String packageName, SocketConfig options) {
        NubiaLog.logInfoTagged("luzhi", "NeoPushSocketManager connect appId=" + appId);
        NubiaLog.logInfoTagged("luzhi", "NeoPushSocketManager connect packName=" + packageName);
        // Both operands are identical, so the credentials are persisted only when isPushService is
        // false.
        if (!PushDeviceUtils.isPushService(context) || !PushDeviceUtils.isPushService(context)) {
            saveAppInfo(context, appId, appkey, packageName);
        }
        // The reping alarm is stopped before disconnecting, so it cannot fire against the old
        // connection.
        PingTimer.INSTACE.stopRepingCheckAlarm(context);

        NubiaLog.logInfoTagged("luzhi", "disconnect before connect");
        mContext = context;
        // The old connection is closed before any ticket work, so onOpen will flush the queue on
        // the new one.
        disConnect();
        mOptions = options;
        mAppId = appId;
        mPackageName = packageName;
        mAppkey = appkey;
        mUriIndex = 0;
        // The request time is reloaded from the store, so an in-memory ticket is judged against
        // the time it was saved.
        mTicketTime = PushLocalStore.getTicketTime(context);
        // For example, with 3600 expire seconds and a stored time of 1,000,000 ms, the ticket is
        // used while now is at most 4,600,000.
        if (mTicket != null && (mTicket.getExpireSeconds() * 1000) + mTicketTime >= System.currentTimeMillis()) {
            connectToPushSocketServer();
        } else {//ticket为空或已过期，需要重新读取或获取ticket
            // An expired in-memory ticket also removes the stored copy before the cache is read.
            if (mTicket != null && (mTicket.getExpireSeconds() * 1000) + mTicketTime < System.currentTimeMillis()) {
                PushLocalStore.clearTicketInfo(context);
            }
            String ticketCache = PushLocalStore.getTicketContent(context);
            if (ticketCache != null && !ticketCache.equals("")) {
                NubiaLog.logInfoTagged("luzhi", "ticket is not null");
                try {
                    mTicket = new Ticket(ticketCache);
                    // The cached ticket is checked against the same stored time. When expired, the
                    // time is renewed and saved before the request, so the new ticket is timed
                    // from that moment.
                    if ((mTicket.getExpireSeconds() * 1000) + mTicketTime < System.currentTimeMillis()) {
                        mTicketTime = System.currentTimeMillis();
                        PushLocalStore.saveTicketTime(context, mTicketTime);
                        getTicket(mAppId, mAppkey, mTicketTime, mPackageName);
                    } else {
                        connectToPushSocketServer();
                    }
                } catch (NeoPushException e) {
                    // An unparseable cache is cleared, and no new ticket is requested in this
                    // attempt.
                    PushLocalStore.clearTicketInfo(context);
                    try {
                        PushDeviceUtils.onTicketRequestFailed();
                    } catch (Exception e1) {
                    }
                    e.printStackTrace();
                }
            } else {
                NubiaLog.logInfoTagged("luzhi", "ticket is null");
                // The request time is saved before the HTTP call, so a late response still counts
                // its expiry from the request.
                mTicketTime = System.currentTimeMillis();
                PushLocalStore.saveTicketTime(context, mTicketTime);
                getTicket(mAppId, mAppkey, mTicketTime, mPackageName);
                return;
            }
        }
    }

    /**
     * Asks the push component to reconnect, and only while the stored style is the timer style.
     * Any failure to start the service is swallowed.
     */
    public void SendReconnect() {
        try {
            if ("BEAT_HEART_BY_TIMER".equals(CurrentBeatHeartStyle)){
                Intent intent = new Intent("BEAT_HEART_RECONNECT");
                intent.setComponent(PushDeviceUtils.getPushComponent(mContext.getApplicationContext()));
                mContext.startService(intent);
            }
        } catch (Exception e){

        }
    }

    private void notifyReceivePongMsg(boolean isOnOpen) {
        try {
            // Callers refresh the style first, so this checks the value computed just before.
            if ("BEAT_HEART_BY_TIMER".equals(CurrentBeatHeartStyle)) {
                Intent intent = new Intent("BEAT_HEART_NORMAL");
                intent.setComponent(PushDeviceUtils.getPushComponent(mContext.getApplicationContext()));
                intent.putExtra("is_on_open", isOnOpen);
                mContext.startService(intent);
            }
        } catch (Exception e){
        }
    }

    /**
     * Routes each incoming packet by its message type code. Every case casts the packet to the
     * class its handler expects, and unknown types are ignored.
     */
    private void onReceiveNewMsg(BasePacket message) {
        if (message != null) {
            NubiaLog.logDebug("NeoPushSocketManager onReceiveNewMsg="+message.getMessageType());
            switch (message.getMessageType()) {
                // A ping response is passed to the heartbeat service under the same network, type
                // and style conditions as onOpen, with is_on_open false.
                case 4:
                    Log.i("NubiaPush", "receive ping response");
                    boolean isNetOk = NetworkUtils.isNetworkAvailable(mContext);
                    int netType = NetworkUtils.getNetworkType(mContext);
                    if(isNetOk && netType != 2 && "BEAT_HEART_BY_TIMER".equals(getCurrentBeatHeartStyle())) {
                        notifyReceivePongMsg(false);
                    }
                    break;
                case 6:
                    // Types 6, 19 and 21 are cast without a guard, so a mismatched packet class
                    // throws out of onMessage.
                    HeaderFlagReader setDeviceAckMsg = (HeaderFlagReader) message;
                    NubiaLog.logInfoTagged("luzhi", "receive SETDEVICEACK return_code=" + setDeviceAckMsg.getFlag());
                    CommandMessageHandler.saveSetDeviceResult(mContext, setDeviceAckMsg);
                    break;
                case 19:
                    ResponsePacket setAliasAckMsg = (ResponsePacket) message;
                    NubiaLog.logInfoTagged("luzhi", "receive SetAliasAck return_code=" + setAliasAckMsg.getType());
                    CommandMessageHandler.sendSetAliasResult(mContext, setAliasAckMsg);
                    break;
                case 21:
                    // After the result is delivered, activation is sent for the package named in
                    // the ack.
                    UnsetAliasResult regAckMsg = (UnsetAliasResult) message;
                    NubiaLog.logInfoTagged("luzhi", "receive REGACK return_code=" + regAckMsg.getReturnCode());

                    CommandMessageHandler.sendUnsetAliasResult(mContext, regAckMsg);
                    // After a registration ack, activation is sent with the reg id from the last
                    // RegisterAppRequest of the acked package.
                    sendActive(regAckMsg.getPackageName());
                    break;
                case 23:
                    NubiaLog.logInfoTagged("luzhi", "receive unREGACK");
                    CommandMessageHandler.sendUnregisterAppResult(mContext, (UnregisterAppResult) message);
                    break;
                // The whole activation-ack case is wrapped in a catch that ignores every
                // exception.
                case 25:
                    try {
                        AppMessageResult res = (AppMessageResult) message;
                        int return_code = res.getReturnCode();
                        String package_name = res.getPackageName();
                        HashMap<String, Object> map = NeoPushService.getAppInfoMap();
                        // If the app info map has no SDK version for this package, unboxing null
                        // throws. The catch below then drops the ack without reporting it.
                        int sdk_version = (Integer) map.get(package_name+"_SDK_Version");
                        NubiaLog.logInfoTagged("luzhi", "get sdk version="+sdk_version);
                        // Example: return code 9, activeFailCount 0 and SDK version 157 trigger a
                        // re-register and raise the count to 1. From the fourth such ack, the
                        // result is reported instead.
                        if ((return_code == 8
                                ||return_code == 9
                                ||return_code == 10)
                                && activeFailCount < 3 && sdk_version >= 157){
                            NubiaLog.logInfoTagged("luzhi", "receive active error");
                            activeFailCount += 1;
                            // The re-register needs a non-empty map. Alias and topics may be null
                            // and are passed on as they are.
                            if (!map.isEmpty()) {
                                String reg_id = (String) map.get(res.getPackageName());
                                String alias = (String) map.get(package_name+"_alias");
                                String topics = (String) map.get(package_name+"_topics");
                                String app_id = (String) map.get(package_name+"_appid");
                                String app_key = (String) map.get(package_name+"_appkey");
                                // Only the reg id, app id and app key must be non-empty for the
                                // register_app command to be sent.
                                if( reg_id !=null && !reg_id.equals("") &&
                                        app_id != null && !app_id.equals("") &&
                                        app_key != null && !app_key.equals("")) {
                                    NubiaLog.logInfoTagged("luzhi", "active fail rereg regid= " +reg_id
                                            + "   "+app_id);
                                    Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
                                    intent.setComponent(PushDeviceUtils.getPushComponent(mContext.getApplicationContext()));
                                    Bundle bundle = new Bundle();
                                    bundle.putString("command", "register_app");
                                    bundle.putString("appId", app_id);
                                    bundle.putString("appKey", app_key);
                                    bundle.putString("package_name", package_name);
                                    bundle.putString("reg_id", reg_id);
                                    bundle.putString("alias", alias);
                                    // The SDK version is stored under the package name itself as
                                    // the key.
                                    bundle.putInt(package_name, sdk_version);
                                    bundle.putString("topics", topics);
                                    intent.putExtras(bundle);
                                    mContext.startService(intent);
                                }
                            }
                        }else {
                            // Success codes, exhausted retries and SDK versions below 157 all
                            // report the ack result.
                            NubiaLog.logInfoTagged("luzhi", "receive ACTIVEACK return_code=" + res.getReturnCode());
                            CommandMessageHandler.sendMessageResult(mContext, res);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 7:

                    try {
                        NubiaLog.logInfoTagged("luzhi", "receive publish");
                        PublishMessage pub = (PublishMessage) message;
                        // Publish handling errors are swallowed, so one bad publish cannot stop
                        // later packets.
                        PublishHandler.handlePublish(mContext, pub);
                    } catch (Exception e) {
                    }
                    break;

                // Types 15, 17 and 13 forward to the topic result handlers with an unchecked cast.
                case 15:
                    UnsetTopicResult subMsg = (UnsetTopicResult) message;
                    NubiaLog.logInfoTagged("luzhi", "receive SubScribeMsg return_code=" + subMsg.getReturnCode());
                    CommandMessageHandler.sendUnsetTopicResult(mContext, subMsg);
                    break;
                case 17:

                    NubiaLog.logInfoTagged("luzhi", "receive UNSUBACK");
                    CommandMessageHandler.sendSetTopicResult(mContext, (SetTopicResult) message);
                    break;
                case 13:

                    NubiaLog.logInfoTagged("luzhi", "receive GETSUBACK");
                    CommandMessageHandler.sendTopicsResult(mContext,(TopicsMessageResult) message);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Persists the credentials in a multi-process preference file. The commit is synchronous, so
     * they are written before connect goes on.
     */
    private static void saveAppInfo(Context context, String appId, String appkey, String packageName) {
        SharedPreferences threadKeyFile = context.getSharedPreferences("save_ticket_info", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor ed = threadKeyFile.edit();
        ed.putString("client_appid", appId);
        ed.putString("client_appkey", appkey);
        ed.putString("client_packname", packageName);
        ed.commit();
    }

    private void sendActive(String packName){
        NubiaLog.logDebug("NeoPushSocketManager sendActive");
        NubiaLog.logDebug("NeoPushSocketManager packageName="+packName);
        // The reg id comes from mCurrentRegIds, filled by sendMessage. The entry is left in place,
        // so a later ack for the same package reuses it.
        String regId = mCurrentRegIds.get(packName);
        NubiaLog.logDebug("NeoPushSocketManager mCurrentRegId="+regId);
        // Activation is sent only when both the package name and the reg id remembered for it are
        // non-empty.
        if(TextUtils.isEmpty(packName)==false && TextUtils.isEmpty(regId)==false){
            ActiveRequest activeRequest = new ActiveRequest(packName, regId);
            sendMessage(activeRequest);
        }
    }

    /**
     * Builds and sends the device report straight through the private sendMessage, bypassing the
     * queue.
     */
    private void setDevice(String oaid) {
        NubiaLog.logDebug("NeoPushSocketManager setDevice");
        List<String> imeis = PushDeviceUtils.getImeiList(mContext);
        // When no IMEI list is available, the single IMEI is added, so the returned list must
        // accept additions.
        if (imeis.size() == 0) {
            imeis.add(PushDeviceUtils.getImei(mContext));
        }

        SetDeviceRequest setDeviceRequest = new SetDeviceRequest(
                PushDeviceUtils.getUiVersion()
                , PushDeviceUtils.getNubiaIdInt(mContext)
                , PushDeviceUtils.getManufacturer()
                , PushDeviceUtils.getModel()
                , imeis
                , PushDeviceUtils.getEmptyExtraId(mContext)
                , PushDeviceUtils.getSoftwareVersion()
                , oaid
        );
        sendMessage(setDeviceRequest);
    }
}
