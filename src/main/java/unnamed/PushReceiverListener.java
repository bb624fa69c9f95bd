package unnamed;

import java.util.List;

/**
 * Receives what the app's push receiver gets from its own push channel; a listener takes only
 * what it needs.
 */
public interface PushReceiverListener {
    default void onCommandResult(CommandResult result) {
    }

    default void onMessageClicked(PushMessage message) {
    }

    default void onMessagesReceived(List<PushMessage> messages) {
    }

    default void onRegisterResult(CommandResult result) {
    }

    default void onTopicsSet(List<String> topics) {
    }
}
