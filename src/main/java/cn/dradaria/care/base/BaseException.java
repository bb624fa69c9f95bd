package cn.dradaria.care.base;

/**
 * A failed server answer or operation, carrying the message to show.
 */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
