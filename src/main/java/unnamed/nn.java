/*
 * Runs a sender thread that writes messages returned by tokenStore.i() to the OutputStream through
 * a kx0 wrapper. start2 launches one thread under the lock, guarded by the running flag, and stop
 * clears the flag and waits for that thread. run loops while running: an ax0 is written and
 * flushed directly, and any other message only when tokenHandler.e returns a token, after which
 * tokenStore.v is called. A null message ends the loop. An exception also ends it, through
 * handleRunException, which passes an MqttException to clientComms.J.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttToken;
import org.eclipse.paho.client.mqttv3.logging.Logger;
import org.eclipse.paho.client.mqttv3.logging.LoggerFactory;

public class nn implements Runnable {
    static Class callerClass;
    private static final String className;
    private static final Logger log;
    private boolean running = false;
    private Object lock = new Object();
    private kx0 out;
    private hm clientComms = null;
    private jm tokenStore = null;
    private on tokenHandler = null;
    private Thread sendThread = null;

    static {
        // Resolves and caches this class once so the shared Paho logger is created under its name.
        Class cls = callerClass;
        if (cls == null) {
            try {
                cls = Class.forName("unnamed.nn");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            callerClass = cls;
        }
        className = cls.getName();
        log = LoggerFactory.getLogger("org.eclipse.paho.client.mqttv3.internal.nls.logcat", className);
    }

    public nn(hm clientComms, jm tokenStore, on tokenHandler, OutputStream os) {
        this.out = new kx0(tokenStore, os);
        this.clientComms = clientComms;
        this.tokenStore = tokenStore;
        this.tokenHandler = tokenHandler;
        log.setResourceName(clientComms.s().getClientId());
    }

    private void handleRunException(zx0 message, Exception ex) {
        log.fine(className, "handleRunException", "804", null, ex);
        MqttException mex;
        if (!(ex instanceof MqttException)) {
            // Exceptions that are not MqttException are wrapped with reason code 32109, so
            // clientComms.J always receives an MqttException.
            mex = new MqttException(32109, ex);
        } else {
            mex = (MqttException) ex;
        }

        // Clearing running ends the run loop after the current iteration.
        this.running = false;

        this.clientComms.J(null, mex);
    }

    public void start2(String threadName) {

        synchronized (this.lock) {
            // Calls made while the sender is already running start no second thread.
            if (!this.running) {
                this.running = true;

                this.sendThread = new Thread(this, threadName);
                this.sendThread.start();
            }
        }
    }

    public void stop() {
        synchronized (this.lock) {
            log.fine(className, "stop", "800");
            if (this.running) {
                this.running = false;

                // The join is skipped when stop is called from the sender thread itself, since a
                // thread joining itself would wait forever. tokenStore.q() runs before the join.
                if (!Thread.currentThread().equals(this.sendThread)) {
                    try {
                        this.tokenStore.q();

                        this.sendThread.join();
                    } catch (InterruptedException ex) {
                    }
                }
            }
            // sendThread is cleared even when the sender was not running.
            this.sendThread = null;
            log.fine(className, "stop", "801");
        }
    }

    @Override
    public void run() {
        zx0 message = null;
        while (this.running && this.out != null) {
            try {
                message = this.tokenStore.i();
                if (message != null) {
                    log.fine(className, "run", "802", new Object[]{message.i(), message});
                    if (message instanceof ax0) {
                        this.out.a(message);

                        this.out.flush();
                    } else {
                        MqttToken token = this.tokenHandler.e(message);
                        if (token != null) {
                            // Writing and flushing happen while holding the token's monitor.
                            // tokenStore.v runs only after the flush has succeeded or been
                            // excused.
                            synchronized (token) {
                                this.out.a(message);
                                try {
                                    this.out.flush();
                                } catch (IOException ex) {

                                    // A failed flush is tolerated only for hx0 messages, which
                                    // still reach tokenStore.v. For any other message the
                                    // IOException escapes to the outer catch and stops the sender.
                                    if (!(message instanceof hx0)) {
                                        throw ex;
                                    }
                                }
                                this.tokenStore.v(message);
                            }
                        }
                    }
                } else {
                    log.fine(className, "run", "803");
                    this.running = false;
                }
            } catch (MqttException ex) {
                handleRunException(message, ex);
            } catch (Exception ex) {
                handleRunException(message, ex);
            }
        }

        log.fine(className, "run", "805");
    }
}
