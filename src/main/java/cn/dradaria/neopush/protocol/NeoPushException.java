package cn.dradaria.neopush.protocol;

/**
 * A failure of the push channel: a malformed packet, a bad ticket, no writer for the socket.
 */
public class NeoPushException extends Exception {
    public NeoPushException(String message) {
        super(message);
    }

    public NeoPushException(String message, Throwable cause) {
        super(message, cause);
    }
}
