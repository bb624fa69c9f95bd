/*
 * Single process-wide executor for download work. The instance is created lazily through a holder
 * class, and the ThreadPoolExecutor behind it is built on first use. Callers go through
 * getInstance().execute(runnable).
 */
package unnamed;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadExecutor {

    private ThreadPoolExecutor executor;
    /**
     * Pool sizes follow the CPU count. For example, with 4 processors corePoolSize is 4 and
     * maxPoolSize is 4 * 2 + 1 = 9.
     */
    private int processorCount = Runtime.getRuntime().availableProcessors();
    private int corePoolSize = processorCount;
    private int maxPoolSize = corePoolSize * 2 + 1;
    private long keepAliveSeconds = 10L;
    private ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCount = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            // Threads are numbered from zero, giving the names download_task#0, download_task#1
            // and so on.
            return new Thread(runnable, "download_task#" + threadCount.getAndIncrement());
        }
    };

    public static DownloadExecutor getInstance() {
        return ExecutorHolder.instance;
    }

    /**
     * synchronized so that concurrent first calls create only one ThreadPoolExecutor. Its
     * LinkedBlockingDeque is created without a capacity bound.
     */
    private synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(
                    corePoolSize,
                    maxPoolSize,
                    keepAliveSeconds,
                    TimeUnit.SECONDS,
                    new LinkedBlockingDeque<>(),
                    threadFactory);
        }
        return executor;
    }


    public void execute(Runnable runnable) {
        getExecutor().execute(runnable);
    }


    private static class ExecutorHolder {
        private static final DownloadExecutor instance = new DownloadExecutor();
    }

    private DownloadExecutor() {

    }
}
