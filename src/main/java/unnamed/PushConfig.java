package unnamed;

/**
 * Which push channel the app registers with.
 */
public final class PushConfig {
    /** The push channel with a client id (cid): the token goes to the push-param endpoint. */
    public static boolean enabled = true;
    /** Getui is that channel. */
    public static boolean useGetui = true;
}
