package unnamed;

/**
 * The answer of the push server to one command of the app (register_app, set_alias, set_topic,
 * unset_topic, unregister_app ...): success, or the reason it failed.
 */
public class CommandResult {
    private final String command;
    private final boolean success;
    private final String reason;

    public CommandResult(String command, boolean success, String reason) {
        this.command = command;
        this.success = success;
        this.reason = reason;
    }

    public String getCommand() {
        return command;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "CommandResult{command=" + command + ", success=" + success + ", reason=" + reason + "}";
    }
}
