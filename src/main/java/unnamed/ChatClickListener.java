package unnamed;

/**
 * The resend callback as the chat list adapter takes it; see ChatItemCallback.
 */
public interface ChatClickListener extends ChatItemCallback {
}
