package unnamed;

/**
 * Network module of the chat tab: builds the app's API like the main screen's module.
 */
public class CacheModule extends ProviderModule {
}
