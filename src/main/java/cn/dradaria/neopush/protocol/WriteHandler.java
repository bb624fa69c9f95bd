/*
 * Serializes BaseRequest objects on the thread of the given Looper and writes them to a socket
 * channel, or through an SslSocket when one is given. enqueue() posts each request as a Message
 * whose what is the header type. handleMessage() then writes the request into the shared
 * WriteBuffer and drains that buffer to the socket. Failures set the manager's bConnected to false
 * and post an ErrorType to replyHandler, and for some errors the request is handed back to
 * NeoPushSocketManager.sendMessage.
 */
package cn.dradaria.neopush.protocol;

import android.os.Handler;
import android.os.Looper;

import cn.dradaria.neopush.PushApplication;
import cn.dradaria.neopush.commons.NeoPushSocketManager;

import java.net.SocketException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.SocketChannel;

import unnamed.ErrorType;
import unnamed.NubiaLog;
import unnamed.BaseRequest;
import unnamed.SocketConfig;
import unnamed.SslSocket;

/**
 * Writes queued messages to the socket.
 */
public class WriteHandler extends Handler {
    private final Handler replyHandler;
    private final Looper looper;
    private final SocketChannel channel;
    private final SocketConfig config;
    /**
     * Reused for every request; in this class it is touched only from handleMessage(), so all
     * access happens on the looper thread.
     */
    private final WriteBuffer writeBuffer;
    private SslSocket sslSocket;

    private static final String logTag = WriteHandler.class.getName();

    public WriteHandler(Looper looper, Handler replyHandler,
            SocketChannel channel, SocketConfig config) {
        super(looper);
        this.looper = looper;
        this.replyHandler = replyHandler;
        this.channel = channel;
        this.config = config;
        this.writeBuffer = new WriteBuffer(config.getBufferSize(),
                config.getBufferSize());
    }

    public WriteHandler(Looper looper, Handler replyHandler,
            SocketChannel channel, SslSocket sslSocket, SocketConfig config) {
        super(looper);
        this.looper = looper;
        this.replyHandler = replyHandler;
        this.channel = channel;
        this.config = config;
        this.writeBuffer = new WriteBuffer(config.getBufferSize(),
                config.getBufferSize());
        this.sslSocket = sslSocket;
    }

    /**
     * Marks the shared manager as disconnected, then posts msg, an ErrorType in every call here,
     * to replyHandler.
     */
    private void reportDisconnect(Object msg) {
        NeoPushSocketManager.INSTANCE.bConnected = false;
        android.os.Message ret = replyHandler.obtainMessage();
        ret.obj = msg;
        replyHandler.sendMessage(ret);
    }

    /**
     * Write message to buffer.
     * 
     * @param message the request to write
     */
    private void writeMessage(BaseRequest message)
            throws java.io.IOException, NeoPushException {
        // Requests whose header length exceeds the buffer size are refused before any bytes are
        // written; the NeoPushException reaches the generic catch in handleMessage(), which
        // reports error 5 and re-sends the request.
        if (message.getHeader().getLength() > config.getBufferSize()) {
            throw (new NeoPushException("message exceeds limit"));
        }
        message.writeTo(writeBuffer);
    }

    public void enqueue(BaseRequest msg) {
        android.os.Message ret = this.obtainMessage();
        ret.obj = msg;
        ret.what = msg.getHeader().getType();

        // only the latest message of type 1 is kept in the queue
        if (ret.what == 1) {
            // Example: three type-1 requests enqueued before the looper runs leave only the last
            // one queued; a message already being handled is not affected.
            WriteHandler.this.removeMessages(1);
        }

        this.sendMessage(ret);
    }

    public void quit() {
        if (looper != null) {
            // Looper.quit() discards queued messages, so requests enqueued but not yet handled are
            // never written.
            looper.quit();
        }
    }

    @Override
    public void handleMessage(android.os.Message message) {
        NubiaLog.logDebugTagged("llxie", "NeoPushSocketWriter handleMessage " + message.what);
        BaseRequest request = null;
        try {
            request = (BaseRequest) message.obj;
            writeMessage(request);

            // Writes repeat until the buffer is drained, since one write may send only part of it.
            while (writeBuffer.getBuffer().remaining() > 0) {
                int leng = writeBuffer.getBuffer().remaining();
                StringBuilder builder = new StringBuilder();
                for(int i = 0; i < leng; i++) {
                    // Absolute gets log the bytes without moving the position that the write
                    // relies on.
                    builder.append(writeBuffer.getBuffer().get(writeBuffer.getBuffer().position() + i) + " ");
                }
                NubiaLog.logErrorTagged("llxie", "write buffer " + builder);
                int ret = -1;
                if (sslSocket != null) {
                    ret = sslSocket.write(writeBuffer.getBuffer());
                    NubiaLog.logInfoTagged("luzhi", "socket send return code=" + ret);
                    // A negative SSL write count counts as a lost connection: error 5 is reported,
                    // the request is handed back to the manager, and the loop stops.
                    if (ret < 0) {
                        reportDisconnect(new ErrorType(5));
                        if (request != null) {
                            NubiaLog.logDebugTagged(logTag, "error msg to send message");
                            NeoPushSocketManager.INSTANCE.sendMessage(PushApplication.getContext(), request);
                        }
                        break;
                    }
                } else {
                    ret = channel.write(writeBuffer.getBuffer());
                    NubiaLog.logInfoTagged("luzhi", "not ssl socket send return code=" + ret);
                }
            }
        } catch (SocketException e) {
            reportDisconnect(new ErrorType(3));
            NubiaLog.logDebugTagged(logTag, "NeoPushSocketWriter " + e.toString());
        } catch (AsynchronousCloseException e) {
            NubiaLog.logDebugTagged(logTag, "NeoPushSocketWriter " + e.toString());
        } catch (IllegalStateException e) {
            reportDisconnect(new ErrorType(5));
            NubiaLog.logDebugTagged(logTag, "NeoPushSocketWriter " + e.toString());
        } catch (Exception e) {
            reportDisconnect(new ErrorType(5));
            if (request != null) {
                NubiaLog.logDebugTagged(logTag, "error msg to send message");
                NeoPushSocketManager.INSTANCE.sendMessage(PushApplication.getContext(), request);
            }
            NubiaLog.logDebugTagged(logTag, "NeoPushSocketWriter " + e.toString());
        } catch (AssertionError error) {
            reportDisconnect(new ErrorType(5));
            NubiaLog.logDebugTagged(logTag, "NeoPushSocketWriter " + error.toString());
        }
    }
}
