package unnamed;

/**
 * The resend callback as the chat screen hands it to the list adapter; see ChatItemCallback.
 */
public interface OnMediaClickListener extends ChatClickListener {
}
