package unnamed;

/**
 * Posted on the EventBus once a login has opened the main screen.
 */
public final class LoginEvent {
    public static final LoginEvent INSTANCE = new LoginEvent();

    private LoginEvent() {
    }
}
