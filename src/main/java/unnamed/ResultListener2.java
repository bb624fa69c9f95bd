package unnamed;

/**
 * Result of an HTTP request of the push channel: the body, or the HTTP status (-1 when no answer
 * came), then completion.
 */
public interface ResultListener2 {
    void onMessage(String result);

    void onError(int statusCode);

    void onComplete();
}
