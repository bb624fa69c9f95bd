package unnamed;

import java.util.List;

/**
 * Receives what the app's push receiver gets from its own push channel.
 */
public interface PushReceiverListener {
    void onCommandResult(CommandResult result);

    void onMessageClicked(PushMessage message);

    void onMessagesReceived(List<PushMessage> messages);

    void onRegisterResult(CommandResult result);

    void onTopicsSet(List<String> topics);
}
