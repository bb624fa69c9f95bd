package unnamed;

/**
 * Immutable wrapper. Only the payload is kept as a field.
 */
public final class EventMessage {
    public final Object payload;

    public EventMessage(org.greenrobot.eventbus.EventBus eventBus, Object payload) {
        this.payload = payload;
    }
}
