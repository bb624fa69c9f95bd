package unnamed;

/**
 * Values shared by the video-call screens and the name inputs.
 */
public final class VideoConstants {
    /** Extra "direction" of the call screen: the watch calls the app. */
    public static final int DIRECTION_INCOMING = 1;
    /** Extra "direction" of the call screen: the app calls the watch. */
    public static final int DIRECTION_OUTGOING = 2;
    public static final int DIRECTION_CALL = DIRECTION_OUTGOING;
    public static final int CALL_DIRECTION = DIRECTION_OUTGOING;
    /** Calls announced by push or bus events are incoming. */
    public static final int defaultDirection = DIRECTION_INCOMING;

    /** callType of the video request: a video call. */
    public static final int CALL_TYPE = 1;
    public static final int VIDEO_CALL_PARAM = CALL_TYPE;

    /** Longest nickname, in characters. */
    public static final int NICKNAME_MAX_LENGTH = 10;
    public static final int MAX_INPUT_LENGTH = NICKNAME_MAX_LENGTH;
    /** Longest text of the edit dialogs, in characters. */
    public static final int INPUT_RULE = 20;
}
