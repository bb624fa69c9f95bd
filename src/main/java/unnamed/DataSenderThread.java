package unnamed;

import android.os.Handler;

import java.util.concurrent.LinkedBlockingQueue;

/** Sends queued packets one at a time, as messages of type 1 to the given handler. */
public class DataSenderThread extends Thread {
    private static final long PACKET_INTERVAL_MS = 100;
    private final Handler handler;
    private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private volatile boolean cancelled;

    public DataSenderThread(Handler handler) {
        super("ble-data-sender");
        this.handler = handler;
        setDaemon(true);
    }

    public void enqueue(byte[] data) {
        queue.offer(data);
    }

    /** Drops what is still queued; the thread keeps waiting for new packets. */
    public void cancel() {
        queue.clear();
    }

    @Override
    public void run() {
        while (!cancelled) {
            try {
                byte[] data = queue.take();
                handler.obtainMessage(1, data).sendToTarget();
                Thread.sleep(PACKET_INTERVAL_MS);
            } catch (InterruptedException e) {
                cancelled = true;
            }
        }
    }
}
