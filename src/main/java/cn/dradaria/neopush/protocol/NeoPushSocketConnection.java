/*
 * Keeps one push-server connection alive over a SocketChannel, optionally wrapped in TLS through
 * an SSLEngine and SslSocket. connect stores the credentials and config, then a ConnectThread
 * opens the channel, starts a writer on its own HandlerThread and a reader on a single-thread
 * executor, and enqueues the login packet 800 ms later. The reader and writer report back as
 * Messages to a master Handler thread. That thread checks connect acks against a signature
 * computed from appId, package name and ticket, sends acks for publish and timestamp packets, and
 * handles close codes. Close codes 2, 3 and 5 may schedule a delayed reconnect, which takes longer
 * on each try and stops after three tries. The running, connectSent and reconnectCount flags are
 * shared by the connector thread, the master handler thread and outside callers.
 */
package cn.dradaria.neopush.protocol;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import cn.dradaria.neopush.commons.NeoPushSocketManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.TrustManager;

import unnamed.ValueHolder;
import unnamed.PublishMessage;
import unnamed.HandshakeListener;
import unnamed.MessageContent;
import unnamed.LoginPacket;
import unnamed.ConnectAckPacket;
import unnamed.BasePacket;
import unnamed.NubiaLog;
import unnamed.ServerAddress;
import unnamed.ConnectionHandler;
import unnamed.BaseRequest;
import unnamed.SocketConfig;
import unnamed.PushDeviceUtils;
import unnamed.SignatureUtils;
import unnamed.PushTrustManager;
import unnamed.SslSocket;
import unnamed.PublishAckPacket;
import unnamed.ReceiveAckPacket;
import unnamed.MessageAckPacket;
import unnamed.TimestampPacket;

public class NeoPushSocketConnection implements Connection {
    private static final String TAG = "cn.dradaria.neopush.protocol.c";
    /**
     * Replaced on every connect attempt and set to null by releaseResources; the reader, writer
     * and SslSocket are built around the value current at that time, so each must be recreated
     * after it changes.
     */
    protected SocketChannel transportChannel;
    /**
     * Reused across reconnects while its thread is alive; startWriter creates a new one only when
     * it is null or has died.
     */
    protected HandlerThread writerThread;
    private ServerAddress serverAddress;
    private SocketConfig connectConfig;
    private WriteHandler writer;
    private ReadThread reader;
    private ConnectionHandler connectionHandler;
    private Handler handler;
    private LoginPacket authInfo;
    private String appId;
    private String secretKey;
    /**
     * Counts reconnect messages handled since the last accepted connect ack; scheduleReconnect
     * stops at 3 and scales the delay by this value plus one.
     */
    private int reconnectCount = 0;
    private SSLEngine sslEngine;
    private SslSocket sslHandler;
    private TrustManager[] trustManagers;
    /**
     * Nothing in this class changes it, so ConnectThread always takes the TLS path and the reader
     * is started from the handshake callback.
     */
    private boolean sslEnabled = true;
    /**
     * Time of the previous retryable close; another close within getCloseInterval of it schedules
     * no reconnect.
     */
    private long lastCloseTime = 0;
    /**
     * Used together with connectCount only by notifyClosed, to detect that the very first connect
     * attempt failed.
     */
    private long closeCount = 0;
    private long connectCount = 0;

    /**
     * Hosts the looper of handler; every server packet, close code and reconnect message is
     * processed on this one thread.
     */
    HandlerThread masterThread = null;

    /**
     * Given to each SslSocket; the reader is started only once the engine reports NOT_HANDSHAKING,
     * so packet reads begin after the TLS handshake has finished.
     */
    HandshakeListener handshakeListener = new HandshakeListener() {
        /** SSL握手完成后启动读取线程 */
        @Override
        public void onHandshakeStatus(SSLEngineResult.HandshakeStatus hsStatus) {
            if (hsStatus == SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING){
                NubiaLog.logErrorTagged("alice", "onHandShakeStatus " + hsStatus);
                startReader(true);
            }
        }
    };
    /**
     * Set true by ConnectThread and false by disconnect; it gates both the delayed login send and
     * any reconnect.
     */
    private boolean running;
    /**
     * Becomes true once the login packet is enqueued; scheduleReconnect requires it, so failures
     * before the first login was sent never trigger a retry.
     */
    private boolean connectSent;
    /**
     * Being single-threaded, the executor queues a new reader behind the previous one, so the new
     * reader runs only after the old run has returned.
     */
    private Executor readExecutor;

    /**
     * 构造方法
     * 概要：
     *     1 初始化Handler 处理消息使用 在handleMessage函数中
     *     2 running connectSent readExecutor 初始化
     */
    public NeoPushSocketConnection() {
        NubiaLog.logDebugTagged(TAG,"created");
        initHandler();
        running = false;
        connectSent = false;
        readExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Rebuilds the signed text as appid=<appId>&package=<package>&ticket=<ticket> and compares it
     * with the server's value; if signing throws, the expected value stays null and the check
     * fails. A null argument throws NullPointerException at the comparison.
     */
    private boolean verifySignature(String signature) {
        String SIGNATURE_EXTRA_PACKAGE = "package";
        String SIGNATURE_EXTRA_APPID = "appid";
        String SIGNATURE_EXTRA_TICKET = "ticket";
        String signatureMsg = SIGNATURE_EXTRA_APPID + "=" + appId
                + "&" + SIGNATURE_EXTRA_PACKAGE + "=" + authInfo.getPackageName()
                + "&" + SIGNATURE_EXTRA_TICKET + "=" + authInfo.getTicket();

        String expectedSignature = null;
        try {
            expectedSignature = SignatureUtils.sign(signatureMsg, secretKey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        return signature.equals(expectedSignature);
    }

    /**
     *  处理Close消息 核心函数
     * @param returnCode 返回code值
     */
    private void onCloseMessage(int returnCode) {
        onClose(returnCode);
    }

    /**
     * 启动读取线程
     * 概要：
     *    read线程启动就去读 不做发送消息排队
     *
     * @param useSSL 是否走TLS流程
     */
    private void startReader(boolean useSSL) {
        // TLS readers decrypt through sslHandler; plain readers read transportChannel directly.
        // Both post their results to handler.
        if(useSSL){
            reader = new ReadThread(handler,transportChannel,sslHandler,connectConfig,"NeoSocketReader");
        }else{
            reader = new ReadThread(handler,transportChannel,connectConfig,"NeoSocketReader");
        }
        readExecutor.execute(reader);
    }

    /**
     * 启动写线程
     * @param useSSL 是否走TLS流程
     */
    private synchronized void startWriter(boolean useSSL) {
        // A thread that has quit or died cannot be restarted, so a fresh HandlerThread is created
        // in its place.
        if(writerThread==null || !writerThread.isAlive()){
            writerThread = new HandlerThread("PushSocketWriter");
            writerThread.start();
        }
        // HandlerThread.getLooper waits until the looper is ready and returns null only if the
        // thread is not alive; in that case the attempt is treated as failure code 2, which can be
        // retried.
        if(writerThread!=null && writerThread.getLooper()!=null){
            if(useSSL){
                writer  =  new WriteHandler(writerThread.getLooper(),handler,transportChannel,sslHandler,connectConfig);
            }else{
                writer  =  new WriteHandler(writerThread.getLooper(),handler,transportChannel,connectConfig);
            }
        }else{
            onClose(2);
        }
        NubiaLog.logDebugTagged(TAG,"writer created and started");
    }

    /**
     * 处理连接关闭，必要时安排重连
     * @param returnCode 返回code值
     */
    private void onClose(int returnCode) {
        Log.i("NubiaPush","NeoPushSocketConnection onClose "+returnCode);
        boolean reconnectScheduled = false;
        // Only codes 2, 3 and 5 count as retryable; every other code goes straight to the handler.
        if (returnCode == 2
                || returnCode == 3
                || returnCode == 5) {
            long currentTime = System.currentTimeMillis();
            // Throttle: with a close interval of 5000 and a previous close 3000 ms ago, no
            // reconnect is scheduled, yet lastCloseTime is still updated, so closes that keep
            // arriving quickly keep suppressing retries.
            if (currentTime - lastCloseTime > connectConfig.getCloseInterval()) {
                NubiaLog.logInfoTagged("bob","begin reconnect");
                reconnectScheduled = scheduleReconnect();
            }
            lastCloseTime = currentTime;
            NubiaLog.logInfoTagged("carol", "onClose code=" + returnCode
                    + ";scheduleReconnect reconnecting=" + reconnectScheduled);
        }

        if (connectionHandler != null) {
            try {
                // Code 7 tells the handler that a reconnect is already pending, instead of passing
                // on the original failure code.
                if (reconnectScheduled){
                    connectionHandler.onClosed(7);
                }else{
                    connectionHandler.onClosed(returnCode);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            NubiaLog.logDebugTagged(TAG, "mConnectionHandler already NULL");
        }
    }

    /**
     * Reports failures raised while connecting; unlike onClose it never schedules a reconnect.
     * onFirstConnectFailed fires only when the first retryable close happens during the first
     * connect attempt.
     */
    private void notifyClosed(int returnCode) {
        NubiaLog.logInfoTagged("carol","NeoPushSocketConnection onClose "+returnCode);
        if (returnCode == 2
                || returnCode == 3
                || returnCode == 5) {
            closeCount ++;
            if(closeCount == 1 && connectCount == 1){
                connectionHandler.onFirstConnectFailed();
            }
        }
        if (connectionHandler != null) {
            try {
                connectionHandler.onClosed(returnCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            NubiaLog.logDebugTagged(TAG, "mConnectionHandler already NULL");
        }
    }

    /**
     * Return code 0 with a matching signature counts as success: it notifies the handler, resets
     * reconnectCount and cancels any pending reconnect message. A bad signature closes with 9,
     * server code 12 with 10, and any other code with 8; none of these are retryable.
     */
    private void handleConnectAck(BasePacket message) {
        ConnectAckPacket connectResponse = (ConnectAckPacket)message;
        if (connectResponse.getReturnCode() == 0) {
            if(!verifySignature(connectResponse.getSignature())){
                onClose(9);
            }else{
                if (connectionHandler != null) {
                    //success
                    connectionHandler.onConnected();

                    //连接成功后，重置reconnectCount
                    reconnectCount = 0;
                    if(handler != null){
                        handler.removeMessages(1);
                    }
                    NubiaLog.logErrorTagged("alice","connect Success");
                } else {
                    NubiaLog.logDebugTagged(TAG, "could not call onMessage() .. handler already NULL");
                }
            }
        }else{
            if(connectResponse.getReturnCode() == 12){
                NubiaLog.logErrorTagged("alice","returncode REJECTED_TICKET_INVAILD");
                onClose(10);
            }else {
                onClose(8);
            }
        }
    }

    /**
     * Echoes the packet's timestamp back to the server, with code 0 when it is non-negative and 1
     * otherwise.
     */
    private void handleMessageAck(BasePacket message){
        TimestampPacket timestampPacket = (TimestampPacket)message;
        int code;
        if(timestampPacket.getTimestamp() >= 0){
            code = 0;
        }else{
            code = 1;
        }
        ReceiveAckPacket receiveAck = new ReceiveAckPacket(code,timestampPacket.getTimestamp());
        try {
            sendPacket(receiveAck);
        } catch (NeoPushException e) {
            e.printStackTrace();
        }
    }

    /**
     * QoS 1 entries are gathered into one PublishAckPacket sent after the loop, while each QoS 2
     * entry is acked at once; entries with any other flag type get no ack. Example: flags 1, 2, 1
     * send one MessageAckPacket for the middle entry, then a PublishAckPacket with count 2.
     */
    private void handlePublish(BasePacket message){
        NubiaLog.logInfo("processPublish ="+System.currentTimeMillis());
        PublishMessage messagePublish = (PublishMessage)message;
        ArrayList<MessageContent> contents = messagePublish.getEntries();
        if(contents != null && contents.size()>0){
            int msgSize = contents.size();
            NubiaLog.logInfo("processPublish msgSize"+msgSize);
            // Both arrays are sized for all entries, but only the first qos1Num slots are filled;
            // in the 1, 2, 1 example the third slots stay 0 and null.
            long[] array = new long[msgSize];
            String[] packageNameArray = new String[msgSize];
            int qos1Num = 0;
            // Always advances in step with qos1Num, so the two indexes point at the same slot.
            int PackageNameNum = 0;
            int code;
            for (int i = 0; i < msgSize; i++) {
                NubiaLog.logInfo("processPublish size index = "+i);
                MessageContent content = contents.get(i);
                long messageId;
                int qos = content.flag.type;
                messageId = content.messageId;
                String packageName = content.packageName;
                if(qos == 1){
                    array[qos1Num] = messageId;
                    packageNameArray[PackageNameNum] = packageName;
                    qos1Num++;
                    PackageNameNum++;
                    NubiaLog.logInfo("processPublish qos1num = "+qos1Num);
                }else if(qos == 2){
                    // A negative message id is acked with return code 1 instead of 0.
                    if(messageId >= 0){
                        code = 0;
                    }else{
                        code = 1;
                    }
                    MessageAckPacket messageAck = new MessageAckPacket(code,messageId,packageName);
                    try {
                        sendPacket(messageAck);
                    } catch (NeoPushException e) {
                        e.printStackTrace();
                    }
                }
            }
            if(qos1Num > 0){
                PublishAckPacket publishAck = new PublishAckPacket(0,qos1Num,array,packageNameArray);
                try {
                    sendPacket(publishAck);
                } catch (NeoPushException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 初始化消息处理线程和Handler
     */
    protected void initHandler(){
        // When called again, quits the previous master looper first; messages still queued on it
        // are then dropped.
        try {
            if(masterThread != null){
                masterThread.quit();
            }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception exception){
                exception.printStackTrace();
                return;
            }
        }
        try {
            masterThread = new HandlerThread("mMasterHandlerThread");
            masterThread.start();
            // Packet type 2 is handled here only. Every other type is passed to
            // connectionHandler.onMessage first, then types 7 and 10 are acked. A ValueHolder
            // carries a close code, and what 1 is a scheduled reconnect.
            handler = new Handler(masterThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.obj instanceof BasePacket) {
                        BasePacket serverMessage = (BasePacket)msg.obj;
                        NubiaLog.logErrorTagged("alice", "get ServerMessage " + serverMessage.getType()+"message size"+serverMessage.getSize());
                        int type = serverMessage.getType();
                        switch (type){
                            case 2:
                                handleConnectAck(serverMessage);
                                break;
                            default:
                                if (connectionHandler != null) {
                                    connectionHandler.onMessage(serverMessage);
                                    switch (type){
                                        case 7:
                                            handlePublish(serverMessage);
                                            break;
                                        case 10:
                                            handleMessageAck(serverMessage);
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                        NubiaLog.logDebugTagged(TAG, "could not call onMessage() .. handler already NULL");
                                }
                                break;
                        }
                    } else if (msg.obj instanceof ValueHolder) {
                        ValueHolder holder = (ValueHolder) msg.obj;
                        onCloseMessage(holder.getValue());

                    } else if (msg.what == 1) {
                        // The counter grows even when the attempt is skipped because the screen is
                        // off or the connection was stopped, so skipped attempts also count toward
                        // the limit of 3.
                        reconnectCount++;
                        boolean interactive = NeoPushSocketManager.INSTANCE.isScreenOn();
                        NubiaLog.logInfoTagged("carol", "NeoPushSocketConnection reconnect time " + reconnectCount + ";screenOn="+interactive);
                        if(running && interactive){
                            reconnect();
                        }
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The trust managers are created once and reused. If getting or initialising the TLS context
     * throws, the error is only printed and sslEngine and sslHandler are left unchanged.
     */
    public void initSsl(boolean useSSL) throws Exception {
        if(useSSL){
            if(trustManagers == null){
                trustManagers = new TrustManager[]{new PushTrustManager(null)};
            }
            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance("TLS");
                if(sslContext!=null){
                    sslContext.init(null,trustManagers, new SecureRandom());
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
            if(sslContext != null){
                sslEngine = sslContext.createSSLEngine();
                sslEngine.setUseClientMode(true);
                // The SslSocket is bound to the current channel, so it must be rebuilt after every
                // new channel, which ConnectThread does by calling initSsl.
                sslHandler = new SslSocket(sslEngine,transportChannel,handshakeListener);
            }
        }
    }

    /**
     * 安排延时重连
     * @return 是否已安排重连
     */
    protected boolean scheduleReconnect() {
        // The delay grows linearly with each attempt. With an interval of 2000 and reconnectCount
        // 0, 1 and 2, the next attempt waits 2000, 4000 and 6000 ms; at 3, or with an interval of
        // 0 or less, nothing is scheduled.
        NubiaLog.logInfoTagged("carol","scheduleReconnect mReconnectTime="+reconnectCount);
        final int interval = connectConfig.getReconnectInterval();
        boolean toReconnect = running && connectSent && interval > 0 && reconnectCount < 3;
        if(toReconnect){
            if(handler != null){
                // Removing the earlier message first keeps at most one reconnect pending.
                handler.removeMessages(1);
                NubiaLog.logInfoTagged("carol","scheduleReconnect MSG_RECONNECT");

                handler.sendEmptyMessageDelayed(1,interval * (reconnectCount+1));
            }
        }
        return toReconnect;
    }

    /**
     * 重连函数
     */
    private boolean reconnect() {
        // Returns false and does nothing when the host is null or the port is -1; otherwise the
        // new ConnectThread releases the old channel before opening a new one.
        NubiaLog.logDebugTagged("carol","NeoPushSocketConnection reconnect");
        //有ip时再重连
        boolean toReconnect = serverAddress.getHost()!=null && serverAddress.getPort()!=-1;
        if (toReconnect) {
            ConnectThread connectThread = new ConnectThread();
            connectThread.start();
        }
        return toReconnect;
    }

    /**
     * 释放mTransportChannel
     */
    private void releaseResources(){
        // Shuts down in order: reader, then writer queue and writer, then socket and channel.
        // writerThread itself is kept; startWriter checks whether it is still alive.
        Log.i("NubiaPush","quit------");

        if(reader != null){
            NubiaLog.logErrorTagged("alice","reader quit------");
            try {
                reader.close();
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }

        if(writer!=null){
            NubiaLog.logDebugTagged("alice","mWriter already Not NULL");
            try {
                writer.removeCallbacksAndMessages(null);
                writer.quit();
            }catch (NullPointerException e){
                e.printStackTrace();
            }
            writer = null;
        }else{
            NubiaLog.logDebugTagged(TAG,"mWriter already NULL");
        }

        if (transportChannel != null) {
            try {
                // Closing the socket as well as the channel makes sure both the stream and the
                // channel are shut down.
                transportChannel.socket().close();
                transportChannel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }catch (NullPointerException e){
                e.printStackTrace();
            }

            if(transportChannel != null){
                try {
                    NubiaLog.logInfo("mTransportChannel.isOpen()="+ transportChannel.isOpen());
                    NubiaLog.logInfo("mTransportChannel.isConnected()="+ transportChannel.isConnected());
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }

            transportChannel = null;
        } else {
            NubiaLog.logDebugTagged(TAG,"mTransportChannel already NULL");
        }
    }


    /**
     * Holds the outer instance's lock for the whole attempt; startWriter is synchronized on the
     * same lock, so overlapping connect and reconnect attempts run one after another.
     */
    private class ConnectThread extends Thread {
        @Override
        public void run() {
            synchronized (NeoPushSocketConnection.this) {
                running = true;
                Thread.currentThread().setName("SocketConnector");
                NubiaLog.logErrorTagged(TAG,"NeoSocketConnector run");

                try {
                    // Releasing first makes sure a reconnect never leaves the previous channel,
                    // reader or writer running.
                    releaseResources();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.i("NubiaPush", "begin connect to server");
                try {
                    connectCount ++;
                    NubiaLog.logInfoTagged("bob","连接次数"+connectCount);
                    transportChannel = SocketChannel.open();
                    // The connect blocks until it succeeds or hits getConnectTimeout, because the
                    // channel is still in blocking mode here.
                    transportChannel.socket().connect(new InetSocketAddress(serverAddress.getHost(), serverAddress.getPort()), connectConfig.getConnectTimeout());
                    transportChannel.socket().setSoTimeout(connectConfig.getSoTimeout());
                    transportChannel.socket().setTcpNoDelay(connectConfig.isTcpNoDelay());
                    transportChannel.socket().setKeepAlive(true);

                    // On API 24 and later the channel becomes non-blocking after connecting; a
                    // failure there is only printed, and older versions stay blocking.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                        NubiaLog.logInfoTagged("bob","android 7.0 configureBlocking false");
                        try {
                            transportChannel.configureBlocking(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Must run after the new channel exists, because SslSocket wraps
                    // transportChannel as it is at this point.
                    initSsl(sslEnabled);
                } catch (IOException e) {
                    // IOException and any other Exception both end the attempt with code 2 through
                    // notifyClosed, which reports the failure but never retries.
                    notifyClosed(2);
                    Log.i("NubiaPush","connect to server fail          reason:" + e.getMessage());
                    return;
                } catch (Exception e){
                    notifyClosed(2);
                    Log.i("NubiaPush","connect to server error          reason:" + e.getMessage());
                    e.printStackTrace();
                    return;
                } catch (AssertionError e) {
                    Log.i("NubiaPush","channel connect AssertionError "+e.getMessage());
                }

                //start writer and reader
                startWriter(sslEnabled);
                // With TLS, the reader is not started here but from handshakeListener once the
                // handshake is done.
                if (!sslEnabled) {
                    startReader(sslEnabled);
                }
                if (handler != null) {
                    // Clears any pending reconnect message and earlier callbacks before the login
                    // send is posted.
                    handler.removeCallbacksAndMessages(null);
                }
                if(handler != null){
                    // After 800 ms the login packet is enqueued if the channel is still connected
                    // and running is set. If the enqueue throws, close code 5 allows a retry; a
                    // lost channel reports code 2 through notifyClosed, which does not retry.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (transportChannel != null && transportChannel.isConnected() && running) {
                                try {
                                    Log.i("NubiaPush", "have connect to server, begin send connect");
                                    writer.enqueue(authInfo);
                                    connectSent = true;
                                } catch (Exception e) {
                                    onClose(5);
                                }
                            }else{
                                notifyClosed(2);
                            }
                        }
                    }, 800);
                }

                // If a wake lock is held when connecting, the connection is dropped through
                // connectionHandler after 8 s and the lock is released.
                if(PushDeviceUtils.isWakeLockHeld()){
                    NubiaLog.logInfoTagged("bob","current process has lock");
                    if(handler != null){
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                NubiaLog.logInfoTagged("bob","disconnect in screen off");
                                connectionHandler.disconnect();
                                try {
                                    if(PushDeviceUtils.isWakeLockHeld()){
                                        PushDeviceUtils.releaseWakeLock();
                                    }
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                }
                            }
                        },8000);
                    }
                }
            }
        }
    }

    private void sendAckBroadcast(Context context, Bundle bundle) {
        if (null != context)
            PushDeviceUtils.sendEmptyEvent(context, "push_message_ack", "count", "1", bundle);
    }

    /**
     * 发送消息，在推送进程内同时上报ACK事件
     * @param msg
     * @throws NeoPushException
     */
    public void sendPacket(BaseRequest msg) throws NeoPushException {
        // Inside the process whose package is cn.dradaria.neopush, each ack is also reported as a
        // broadcast event, with message_type 8, 9 or 11 for publish, message and receive acks.
        // Other request types broadcast an empty bundle, and any exception while reporting is
        // swallowed so the send still happens.
        try {
            if (connectionHandler != null && connectionHandler.getContext() != null &&
                    "cn.dradaria.neopush".equals(connectionHandler.getContext().getPackageName())) {
                Bundle bundle = new Bundle();
                int qos;
                if(msg instanceof PublishAckPacket){
                    qos = 1;
                    PublishAckPacket publishAck = (PublishAckPacket)msg;
                    bundle.putInt("message_type", 8);
                    bundle.putLongArray("MESSAGE_ID_ARRAY",publishAck.getMessageIds());
                    bundle.putInt("message_return_code", publishAck.getReturnCode());
                    bundle.putInt("message_num",publishAck.getMessageNum());
                    bundle.putInt("push_message_qos", qos);
                    bundle.putStringArray("MESSAGE_PACKAGENAME_ARRAY", publishAck.getPackageNames());
                }else if(msg instanceof MessageAckPacket){
                    qos = 2;
                    MessageAckPacket msgAck = (MessageAckPacket)msg;
                    bundle.putInt("message_type", 9);
                    bundle.putLong("message_id",msgAck.getMessageId());
                    bundle.putInt("message_return_code", msgAck.getReturnCode());
                    bundle.putInt("push_message_qos", qos);
                    bundle.putString("package_name",msgAck.getPackageName());
                }else if(msg instanceof ReceiveAckPacket){
                    qos = 2;
                    ReceiveAckPacket msgRecieveAck = (ReceiveAckPacket)msg;
                    bundle.putInt("message_type", 11);
                    bundle.putLong("message_id",msgRecieveAck.getMessageId());
                    bundle.putInt("message_return_code", msgRecieveAck.getReturnCode());
                    bundle.putInt("push_message_qos", qos);
                }
                sendAckBroadcast(connectionHandler.getContext(), bundle);
            }
        }catch (Exception e){

        }
        // The packet goes to the writer's queue, not the socket; a missing writer means no
        // connection has been set up yet, which is reported as NeoPushException.
        if (writer != null) {
            System.out.println("开始发送消息！");
            try{
                writer.enqueue(msg);
            }catch (NullPointerException e){

            }
        } else {
            throw new NeoPushException("socket writer init error ");
        }
    }

    /**
     * 这是一个重要的方法，建立连接
     *
     * @param appId
     * @param secretKey
     * @param SocketAddress
     * @param authInfo
     * @param handler
     * @param configInfo
     * @throws NeoPushException
     */
    @Override
    public void connect(String appId, String secretKey, ServerAddress SocketAddress, LoginPacket authInfo, ConnectionHandler handler,  SocketConfig configInfo) throws NeoPushException {
        // Returns at once; the result comes later through ConnectionHandler callbacks. A null
        // config is replaced by a default SocketConfig before any thread reads it.
        NubiaLog.logInfoTagged("bob","NeoPushSocketConnection connect");
        serverAddress = SocketAddress;
        if (configInfo != null)
            connectConfig = configInfo;
        else
            connectConfig = new SocketConfig();

        this.authInfo = authInfo;
        connectionHandler = handler;
        this.appId = appId;
        this.secretKey = secretKey;
        ConnectThread connectThread = new ConnectThread();
        connectThread.start();
    }

    /**
     * 执笔这个过程发送的消息，直接打到socket
     *
     * @param msg
     * @throws NeoPushException
     */
    @Override
    public void send(BaseRequest msg) throws NeoPushException {
        // Same enqueue path as sendPacket, but without reporting acks.
        if (writer != null) {
            NubiaLog.logInfoTagged("bob","开始发送消息！");
            try {
                writer.enqueue(msg);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } else {
            throw new NeoPushException("socket writer init error ");
        }
    }

    @Override
    public void disconnect() {
        NubiaLog.logInfoTagged("bob","close normal");
        // Code 1 is not retryable, so onClose only notifies the handler. The flags and pending
        // messages are then cleared so that no delayed login or reconnect runs after the channel
        // is released.
        onClose(1);
        running = false;
        connectSent = false;
        reconnectCount = 0;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        try {
            releaseResources();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
