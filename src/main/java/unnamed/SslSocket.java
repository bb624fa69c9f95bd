/*
 * Wraps a SocketChannel with an SSLEngine. netOut and netIn carry encrypted packets, while appIn
 * buffers decrypted bytes between reads. write runs the handshake once, then encrypts and flushes
 * the caller's bytes in packet-sized pieces. read fills netIn from the channel only when appIn is
 * empty, unwraps under the instance lock and copies out as many bytes as dst can take. Writes,
 * handshake steps and empty reads back off with short sleeps instead of blocking, so a
 * non-blocking channel is polled every 10 ms.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;

/**
 * TLS over the push socket's channel, which may be non-blocking. The first write runs the
 * handshake and then tells the listener (NOT_HANDSHAKING), so the reader starts only on an
 * established session. read and write move plain bytes and return -1 once the peer closed.
 */
public class SslSocket {
    /**
     * The whole handshake must finish within 15 seconds of its start, counted in wall-clock time.
     */
    private static final long HANDSHAKE_TIMEOUT_MS = 15 * 1000;
    /**
     * Zero-length source for the wraps the handshake needs; they send only handshake records.
     */
    private static final ByteBuffer EMPTY = ByteBuffer.allocate(0);

    private final SSLEngine engine;
    private final SocketChannel channel;
    private final HandshakeListener listener;
    /**
     * netIn and netOut are sized to one TLS packet, so each wrap produces at most one packet to
     * flush.
     */
    private final ByteBuffer netIn;
    private final ByteBuffer netOut;
    /**
     * Not final: unwrapAvailable replaces it with a larger buffer when a record does not fit.
     */
    private ByteBuffer appIn;
    /**
     * Volatile so a thread entering write sees that another thread finished the handshake.
     */
    private volatile boolean handshakeDone;

    public SslSocket(SSLEngine engine, SocketChannel channel, HandshakeListener listener) {
        this.engine = engine;
        this.channel = channel;
        this.listener = listener;
        int packetSize = engine.getSession().getPacketBufferSize();
        this.netIn = ByteBuffer.allocate(packetSize);
        this.netOut = ByteBuffer.allocate(packetSize);
        this.appIn = ByteBuffer.allocate(engine.getSession().getApplicationBufferSize());
    }

    /**
     * Synchronized so the handshake and record wrapping never interleave between writers.
     */
    public synchronized int write(ByteBuffer src) throws IOException {
        if (!handshakeDone) {
            handshake();
        }
        int consumed = 0;
        while (src.hasRemaining()) {
            // Each pass wraps into an empty netOut, because the previous packet was fully flushed.
            netOut.clear();
            SSLEngineResult result = engine.wrap(src, netOut);
            // A closed engine stops the write at once with -1, even if some bytes were already
            // sent.
            if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
                return -1;
            }
            // Counts plain bytes taken from src, not the larger encrypted size sent.
            consumed += result.bytesConsumed();
            netOut.flip();
            flush(netOut);
        }
        return consumed;
    }

    public int read(ByteBuffer dst) throws IOException {
        // Bytes already unwrapped are handed out before the channel is read (and waited on) again.
        int received = appIn.position() > 0 ? 0 : channel.read(netIn);
        // Runs even when nothing new was read, so bytes left in netIn from an earlier partial
        // record get another chance to complete.
        int produced = unwrapAvailable();
        if (produced < 0) {
            return -1;
        }
        // appIn is kept in write mode between calls; flip, copy and compact keep leftovers at its
        // start. For example, 100 buffered bytes and room for 40 hand out 40 and keep 60 for the
        // next read.
        appIn.flip();
        int count = Math.min(appIn.remaining(), dst.remaining());
        for (int i = 0; i < count; i++) {
            dst.put(appIn.get());
        }
        appIn.compact();
        // Nothing delivered: end of stream gives -1; otherwise the 10 ms pause keeps a polling
        // caller from spinning.
        if (count == 0) {
            if (received < 0) {
                return -1;
            }
            pause();
        }
        return count;
    }

    /** Unwraps what netIn holds; -1 when the peer closed the session. */
    private synchronized int unwrapAvailable() throws SSLException {
        // After the peer's close, -1 comes only once every already-decrypted byte has been handed
        // out.
        if (engine.isInboundDone() && appIn.position() == 0) {
            return -1;
        }
        // netIn is flipped for reading here and compacted in finally, so it is in write mode again
        // for the next channel.read on every exit path.
        netIn.flip();
        int produced = 0;
        try {
            while (netIn.hasRemaining()) {
                SSLEngineResult result = engine.unwrap(netIn, appIn);
                // The record does not fit: capacity doubles, for example 1000 to 2000, the
                // decrypted bytes are copied across, and the same record is unwrapped again.
                if (result.getStatus() == SSLEngineResult.Status.BUFFER_OVERFLOW) {
                    ByteBuffer larger = ByteBuffer.allocate(appIn.capacity() * 2);
                    appIn.flip();
                    larger.put(appIn);
                    appIn = larger;
                    continue;
                }
                if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
                    // A close with buffered data breaks instead, so those bytes are still
                    // delivered and -1 follows on a later read.
                    if (appIn.position() == 0) {
                        return -1;
                    }
                    break;
                }
                // An incomplete record or a step that does nothing ends the loop, to wait for more
                // network bytes.
                if (result.getStatus() == SSLEngineResult.Status.BUFFER_UNDERFLOW
                        || (result.bytesConsumed() == 0 && result.bytesProduced() == 0)) {
                    break;
                }
                produced += result.bytesProduced();
            }
        } finally {
            netIn.compact();
        }
        return produced;
    }

    private void handshake() throws IOException {
        // Deadline is fixed once; with a start time t, the loop fails on its first check after t +
        // 15000 ms.
        long deadline = System.currentTimeMillis() + HANDSHAKE_TIMEOUT_MS;
        engine.beginHandshake();
        SSLEngineResult.HandshakeStatus status = engine.getHandshakeStatus();
        // NOT_HANDSHAKING also ends the loop, as the engine reports it once the session is up.
        while (status != SSLEngineResult.HandshakeStatus.FINISHED
                && status != SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING) {
            if (System.currentTimeMillis() > deadline) {
                throw new IOException("TLS handshake timed out");
            }
            switch (status) {
                case NEED_WRAP: {
                    netOut.clear();
                    // Handshake records are written and flushed at once so the peer can answer.
                    SSLEngineResult result = engine.wrap(EMPTY, netOut);
                    netOut.flip();
                    flush(netOut);
                    status = result.getHandshakeStatus();
                    break;
                }
                case NEED_UNWRAP: {
                    netIn.flip();
                    // Unwraps into appIn; handshake messages produce no application data there.
                    SSLEngineResult result = engine.unwrap(netIn, appIn);
                    netIn.compact();
                    // Too few bytes for a record: reads more, fails on end of stream, and on a
                    // zero-byte read pauses 10 ms before looping.
                    if (result.getStatus() == SSLEngineResult.Status.BUFFER_UNDERFLOW) {
                        int read = channel.read(netIn);
                        if (read < 0) {
                            throw new EOFException("closed during TLS handshake");
                        }
                        if (read == 0) {
                            pause();
                        }
                        status = engine.getHandshakeStatus();
                    } else {
                        status = result.getHandshakeStatus();
                    }
                    break;
                }
                // Runs the engine's delegated tasks on this thread before asking for the next
                // step.
                case NEED_TASK: {
                    Runnable task;
                    while ((task = engine.getDelegatedTask()) != null) {
                        task.run();
                    }
                    status = engine.getHandshakeStatus();
                    break;
                }
                default:
                    status = engine.getHandshakeStatus();
                    break;
            }
        }
        // Set before the listener runs, so a read or write it triggers does not start another
        // handshake.
        handshakeDone = true;
        if (listener != null) {
            listener.onHandshakeStatus(SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING);
        }
    }

    /**
     * Loops until every byte is written, pausing whenever a non-blocking channel accepts none.
     */
    private void flush(ByteBuffer buffer) throws IOException {
        while (buffer.hasRemaining()) {
            if (channel.write(buffer) == 0) {
                pause();
            }
        }
    }

    /**
     * An interrupt ends the sleep early and is re-flagged on the thread, so callers can still see
     * it.
     */
    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
