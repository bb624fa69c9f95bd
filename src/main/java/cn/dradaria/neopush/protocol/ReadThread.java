/*
 * Reads bytes from a socket channel, or through an SslSocket when one is given, on its own thread,
 * splits them into frames and posts each parsed BasePacket to a Handler as an android.os.Message.
 * run() loops on blocking reads into readBuffer. processFrames() then cuts out every complete
 * frame, using the 4-byte header read by parseFrameLength, and parks any trailing partial frame in
 * pendingBuffer. The next read joins those parked bytes in front of the new ones. Read failures
 * end the loop and post an ErrorType code to the same Handler, unless close() has set the closing
 * flag first.
 */
package cn.dradaria.neopush.protocol;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.SocketChannel;

import unnamed.ErrorType;
import unnamed.MessageParser;
import unnamed.BasePacket;
import unnamed.NubiaLog;
import unnamed.SocketConfig;
import unnamed.SslSocket;

public class ReadThread extends Thread {
    /**
     * Accumulates received bytes from index 0; its capacity starts at config.getBufferSize(), and
     * run() swaps in a larger buffer when leftover plus new bytes do not fit.
     */
    private ByteBuffer readBuffer;
    /**
     * Holds the bytes of an incomplete trailing frame between reads; it is sized exactly to those
     * bytes, and run() sets it back to null once they are merged.
     */
    private ByteBuffer pendingBuffer;

    /**
     * Volatile because close() writes it from another thread; the read loop checks it after each
     * read and exits.
     */
    private volatile boolean stopped = false;
    private Handler handler;
    private SocketChannel channel;
    private SslSocket sslSocket;
    private SocketConfig config;
    /**
     * Set by close() so that failures caused by the shutdown itself, such as the read interrupted
     * by closing the channel, are not posted as ErrorType messages.
     */
    private volatile boolean closing = false;

    /**
     * Leaves sslSocket null, so run() reads straight from the channel.
     */
    public ReadThread(Handler handler, SocketChannel channel,
            SocketConfig config, String name) {
        super(name);
        this.handler = handler;
        this.channel = channel;
        this.config = config;
        readBuffer = ByteBuffer.allocate(config.getBufferSize());
    }

    public ReadThread(Handler handler, SocketChannel channel, SslSocket sslSocket,
            SocketConfig config, String name) {
        super(name);
        this.handler = handler;
        this.channel = channel;
        this.config = config;
        readBuffer = ByteBuffer.allocate(config.getBufferSize());
        this.sslSocket = sslSocket;
    }

    /**
     * Copies bytes 0 to position()-1 with absolute gets, so the buffer's position and limit stay
     * unchanged.
     */
    private byte[] toByteArray(ByteBuffer b) {
        byte[] result = new byte[b.position()];
        for (int i = 0; i < b.position(); i++) {
            result[i] = b.get(i);
        }
        return result;
    }

    /**
     * Parse the frame length given a buffer.
     * 
     * @param b byte array containing the frame
     * @param offset where the packet begins in the byte array
     * @param adjust unused
     * @return the length of the frame, including its 4-byte header
     * 
     */
    public static int parseFrameLength(byte[] b, int offset, boolean adjust) {
        int ret = 0;
        /* the three bytes after the first one hold the length of the frame body; the first byte is not used. */
        ret = (((b[offset + 1] & 0xff) << 16) | ((b[offset + 2] & 0xff) << 8) | (b[offset + 3] & 0xff)) + 4;
        NubiaLog.logInfoTagged("luzhi", "byte lengh" + ret);
        return ret;
    }

    /**
     * Works on readBuffer as filled up to position(); the result is always false.
     */
    private boolean processFrames() throws NeoPushException {
        // With fewer than 4 bytes the header is incomplete, so nothing is parsed and readBuffer
        // keeps its bytes for the next read to append to.
        if(readBuffer.position() >= 4) {
            // Fast path: the buffer holds exactly one whole frame, which is parsed in place before
            // the buffer is emptied.
            if(ReadThread.parseFrameLength(toByteArray(readBuffer), 0, true) == readBuffer.position()) {
                BasePacket packet = MessageParser.parse(readBuffer);
                NubiaLog.logInfoTagged("luzhi", "receive message type = " + packet.getType());
                dispatch(packet);
                readBuffer.clear();
            } else {
                //发生粘包
                NubiaLog.logInfoTagged("luzhi", "发生粘包");
                // Reached both when several frames arrived together and when the first frame is
                // still incomplete; in the latter case the loop body never runs and all bytes go
                // to pendingBuffer.
                try {
                    // Each pass takes the first frame off the front, then rewrites readBuffer with
                    // only the bytes after it. Example: 10 bytes whose first frame is 6 long
                    // dispatch those 6 and leave 4; if those 4 declare a length of 8, the loop
                    // stops and they move to pendingBuffer.
                    while(readBuffer.position() >= 4 && ReadThread.parseFrameLength(toByteArray(readBuffer), 0, true) <= readBuffer.position()) {
                        int mLength = ReadThread.parseFrameLength(toByteArray(readBuffer), 0, true);
                        int lastPosition = readBuffer.position();
                        byte[] temp = new byte[readBuffer.position()];
                        for(int i = 0; i < readBuffer.position(); i++) {
                            temp[i] = readBuffer.get(i);
                        }
                        // mBuffer holds exactly one frame, so the parser sees no trailing bytes
                        // from the next one.
                        ByteBuffer mBuffer = ByteBuffer.allocate(mLength);
                        mBuffer.put(temp, 0, mLength);

                        StringBuilder builder = new StringBuilder();
                        for(int i = 0; i < mBuffer.capacity(); i++) {
                            builder.append(mBuffer.get(i) + ",");
                        }
                        NubiaLog.logInfoTagged("luzhi", "拆分后" + builder.toString());
                        BasePacket packet = MessageParser.parse(mBuffer);
                        NubiaLog.logInfoTagged("luzhi", "receive message type = " + packet.getType());
                        dispatch(packet);
                        mBuffer.clear();
                        readBuffer.clear();
                        NubiaLog.logInfoTagged("luzhi", "重新组装！" + mLength + "     " + lastPosition);
                        // Shifts the remainder to index 0, so the next header again sits at offset
                        // 0, the offset parseFrameLength is called with.
                        readBuffer.put(temp, mLength, lastPosition - mLength);
                    }
                    NubiaLog.logInfoTagged("luzhi", "拆分后mFrameBuffer.position" + readBuffer.position());

                    if(readBuffer.position() == 0) {
                        NubiaLog.logInfoTagged("luzhi", "清理mFrameBuffer");
                        readBuffer.clear();
                    } else {
                        // The remainder moves out of readBuffer so the next read starts at index
                        // 0; run() later places it back in front of the new bytes.
                        pendingBuffer = ByteBuffer.allocate(readBuffer.position());
                        byte[] remain = toByteArray(readBuffer);
                        pendingBuffer.put(remain, 0, remain.length);
                        readBuffer.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NubiaLog.logInfoTagged("luzhi", "发生异常");
                    readBuffer.clear();
                } catch (AssertionError error) {
                    // assertion failures while splitting drop all buffered bytes, as above
                    readBuffer.clear();
                }
            }
        }

    return false;
  }

    /**
     * Send message to handler.
     */
    protected void dispatch(Object msg) {
        // Without a handler the packet or error is dropped silently.
        if (handler != null) {
            android.os.Message ret = handler.obtainMessage();
            ret.obj = msg;
            handler.sendMessage(ret);
        }
    }

    /**
     * Ask the thread to stop.
     */
    public void close() {
        // Both flags are set before the channel is closed, so the read thread, woken by the close
        // with an exception, already sees closing and posts no error.
        stopped = true;
        closing = true;

        try {
            channel.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a read failure. If logging itself fails, the error is still reported
     * and the thread marked as stopped before the failure is rethrown.
     */
    private void logReadError(int errorCode, String text, Throwable error) {
        // Normally this only logs, and the calling catch clause in run() then posts the error.
        // When it rethrows, the exception leaves run(), because a throw inside a catch clause is
        // not caught by the sibling clauses.
        try {
            Log.e("NubiaPush", text + error.toString());
        } catch (Throwable t) {
            if (!closing) {
                NubiaLog.logErrorTagged("luzhi", "notify have error");
                dispatch(new ErrorType(errorCode));
            }
            stopped = true;
            throw t;
        }
    }

    @Override
    public void run() {
        // The thread was built without a Runnable, so super.run() does nothing here.
        super.run();
        // Starts reading at index 0 so frames parse from offset 0.
        readBuffer.clear();

        while (true) {
            try {
                int ret;
                if (sslSocket != null)
                    ret = sslSocket.read(readBuffer);
                else
                    ret = channel.read(readBuffer);

                if (ret > 0) {
                    StringBuilder builder = new StringBuilder();
                    // Logs bytes from index 0 up to the count just read, as signed decimal values.
                    for (int i = 0; i < ret; i++) {
                        builder.append(readBuffer.get(i));
                        builder.append(",");
                    }
                    NubiaLog.logInfoTagged("luzhi", "receive message data = " + builder);

                    try {
                        // Joins leftover bytes in front of the new ones: for example, 600 pending
                        // bytes plus 500 just read give an 1100-byte pendingBuffer, which is
                        // copied back into readBuffer.
                        if (pendingBuffer != null && pendingBuffer.position() > 0) {
                            // move data to buffer for parsing
                            int length = pendingBuffer.position();
                            byte[] pending = toByteArray(pendingBuffer);
                            byte[] stream = toByteArray(readBuffer);
                            pendingBuffer = ByteBuffer.allocate(length
                                    + readBuffer.position());
                            pendingBuffer.put(pending, 0, pending.length);
                            pendingBuffer.put(stream, 0, stream.length);
                            readBuffer.clear();

                            // readBuffer grows to fit the joined bytes. Once they reach
                            // getMaxBufferSize(), error 5 is reported and the loop ends.
                            if (readBuffer.capacity() < pendingBuffer.position()) {
                                if (pendingBuffer.capacity() >= config.getMaxBufferSize()) {
                                    NubiaLog.logInfoTagged("luzhi", "too large  buffer size");
                                    if (!closing)
                                        dispatch(new ErrorType(5));
                                      break;
                                } else {
                                    // Example: with a buffer size of 1024, 600 pending bytes plus
                                    // 1024 read make 1624, so readBuffer is replaced by a
                                    // 1624-byte buffer unless 1624 reaches getMaxBufferSize().
                                    readBuffer = ByteBuffer.allocate(pendingBuffer
                                            .capacity());
                                    readBuffer.clear();
                                    NubiaLog.logInfoTagged("luzhi", "expand buffer size");
                                }
                            }
                            readBuffer.put(toByteArray(pendingBuffer));
                            pendingBuffer.clear();
                            pendingBuffer = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    processFrames();
                } else if (ret < 0) {
                    NubiaLog.logErrorTagged("luzhi", "run() : ConnectionLost");
                    stopped = true;
                    if (!closing)
                        dispatch(new ErrorType(3));
                    break;
                }

                // A zero-byte read also reaches these checks and otherwise loops back to read
                // again.
                if (stopped)
                    break;

                if (!channel.isConnected())
                    break; // deal
                           // with
                           // channel
                           // failure
            } catch (NeoPushException e) {
                logReadError(4, "run() : NeoPushException ", e);
                if (!closing) {
                    NubiaLog.logErrorTagged("luzhi", "notify have error");
                    dispatch(new ErrorType(4));
                }
                break;
            } catch (SocketException e) {
                logReadError(3, "run() : SocketException ", e);
                if (!closing) {
                    NubiaLog.logErrorTagged("luzhi", "notify have error");
                    dispatch(new ErrorType(3));
                }
                break;
            } catch (AsynchronousCloseException e) {
                logReadError(2, "run() : IOException ", e);
                if (!closing) {
                    NubiaLog.logErrorTagged("luzhi", "notify have error");
                    dispatch(new ErrorType(2));
                }
                break;
            } catch (IOException e) {
                logReadError(3, "run() : IOException ", e);
                if (!closing) {
                    NubiaLog.logErrorTagged("luzhi", "notify have error");
                    dispatch(new ErrorType(3));
                }
                break;
            } catch (IllegalStateException e) {
                logReadError(3, "run() : IOException ", e);
                if (!closing) {
                    NubiaLog.logErrorTagged("luzhi", "notify have error");
                    dispatch(new ErrorType(3));
                }
                break;
            } catch (Exception e) {
                logReadError(5, "run() : Exception 1 ", e);
                if (!closing) {
                    NubiaLog.logErrorTagged("luzhi", "notify have error");
                    dispatch(new ErrorType(5));
                }
                break;
            } catch (AssertionError error) {
                logReadError(5, "run() : Exception 1 ", error);
                if (!closing) {
                    NubiaLog.logErrorTagged("luzhi", "notify have error");
                    dispatch(new ErrorType(5));
                }
                break;
            } catch (Throwable t) {
                stopped = true;
                throw t;
            }
        }
        // Reached after every break, including the buffer-limit and end-of-stream exits.
        stopped = true;
        NubiaLog.logDebugTagged("luzhi", "ended");
    }
}
