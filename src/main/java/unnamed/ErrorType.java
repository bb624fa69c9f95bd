package unnamed;

/**
 * Why the socket's reader or writer stopped, handed to the connection as its close code (2 an
 * asynchronous close, 3 a socket error, 4 a bad frame, 5 any other failure).
 */
public class ErrorType extends ValueHolder {
    public ErrorType(int code) {
        super(code);
    }
}
