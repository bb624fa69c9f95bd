package cn.dradaria.care.utils;

/**
 * A request to the main screen, posted on the bus: which page to show.
 */
public class Event {
    public enum EventType {
        ChooseMoreFragment, Sport, onBackPressed
    }

    public final EventType type;
    public final Object data;

    public Event(EventType type, Object data) {
        this.type = type;
        this.data = data;
    }
}
