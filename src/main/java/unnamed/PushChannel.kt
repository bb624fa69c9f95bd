package unnamed

/**
 * The app's own push channel (neopush), registered with PushChannelRegistry by PushComponent.
 */
object PushChannel {
    const val NAME = "neopush"
}
