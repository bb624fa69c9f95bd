package unnamed;

/**
 * A module that holds the group chat screen's view and hands it out for the screen's component.
 */
public interface TypeWrapper {
    GroupChatView unwrap();
}
