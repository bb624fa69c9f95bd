/*
 * Posts Runnables to a Handler and tracks each one in a doubly linked list so it can be cancelled
 * later. post wraps the task in a Node, links the node right after queueHead, and hands the node's
 * RunnableWrapper to the Handler. When the wrapper runs, it unlinks its node and then runs the
 * task; removeCallbacks finds the node by task and removes its wrapper from the Handler. All nodes
 * change their links under the executor's single ReentrantLock.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MainThreadExecutor {
    private Lock lock = new ReentrantLock();

    private final CallbackHandler handler = new CallbackHandler();

    /**
     * Sentinel node with no task; each new node goes right after it, so the list runs from newest
     * to oldest.
     */
    final Node queueHead = new Node(lock, null);

    /**
     * The node holds its task and wrapper strongly; while linked from queueHead, that chain keeps
     * the task reachable even though the Handler's message only reaches it through the wrapper's
     * weak references.
     */
    static class Node {
        final Runnable task;
        Node next;
        Node prev;
        final RunnableWrapper wrapper;
        Lock lock;

        public Node(Lock lock, Runnable task) {
            this.task = task;
            this.lock = lock;
            // The weak references mean a pending message does not by itself keep the node or task
            // alive; the linked list supplies the strong path until detach.
            this.wrapper = new RunnableWrapper(new WeakReference<Runnable>(task),
                    new WeakReference<Node>(this));
        }


        /**
         * Add node to list head
         */
        public void insertAfter(Node node) {

            lock.lock();
            try {
                // Example: head <-> A becomes head <-> N <-> A; A and N are linked to each other
                // first, then head and N.
                if (next != null) {
                    next.prev = node;
                }
                node.next = next;
                next = node;
                node.prev = this;
            } finally {
                lock.unlock();
            }
        }

        public RunnableWrapper detach() {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                // Clearing both links makes a second detach on the same node change nothing.
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }
            // Returns the very wrapper that was posted, so the Handler can match it on removal.
            return wrapper;
        }

        public RunnableWrapper findAndDetach(Runnable task) {
            // detach below takes the same lock again; ReentrantLock lets the holding thread do
            // that.
            lock.lock();
            try {
                Node node = next;
                // Linear search by identity from the newest node; only the first match is
                // detached, so a Runnable posted twice needs two removeCallbacks calls.
                while (node != null) {
                    if (node.task == task) {
                        return node.detach();
                    }
                    node = node.next;
                }
                return null;
            } finally {
                lock.unlock();
            }
        }
    }


    static class RunnableWrapper implements Runnable {
        private final WeakReference<Runnable> taskRef;
        private final WeakReference<Node> nodeRef;

        RunnableWrapper(WeakReference<Runnable> taskRef, WeakReference<Node> nodeRef) {
            this.taskRef = taskRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            Runnable task = taskRef.get();
            Node node = nodeRef.get();
            // The node is unlinked before the task runs, so it leaves the list even if the task
            // throws.
            if (node != null) {
                node.detach();
            }
            if (task != null) {
                task.run();
            }
        }
    }


    /**
     * The implicit no-argument Handler constructor ties this handler to the Looper of the thread
     * that constructs the executor, so that thread needs a Looper and all tasks run on it.
     */
    private static class CallbackHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef = null;

        CallbackHandler() {}

        @Override
        public void handleMessage(Message msg) {
            if (callbackRef == null) {
                return;
            }
            Handler.Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(msg);
        }
    }

    // Create and insert node to the list
    private RunnableWrapper wrapRunnable(Runnable task) {
        // Null tasks are rejected before any node is created or linked.
        Objects.requireNonNull(task, "Runnable can't be null");
        Node node = new Node(lock, task);
        queueHead.insertAfter(node);
        return node.wrapper;
    }

    public final boolean post(Runnable r) {
        Runnable wrapper = wrapRunnable(r);
        // The Handler receives the wrapper, not r, so Handler.removeCallbacks(r) would not find
        // it; cancelling must go through this class's removeCallbacks.
        return handler.post(wrapper);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        Runnable wrapper = wrapRunnable(r);
        return handler.postDelayed(wrapper, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        RunnableWrapper node = queueHead.findAndDetach(r);
        if (node != null) {
            // Removes the pending message carrying this wrapper; if it had already run, its node
            // was unlinked and findAndDetach returned null instead.
            handler.removeCallbacks(node);
        }
    }

}
