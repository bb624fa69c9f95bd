package unnamed;

/**
 * Network module of the sports tab: builds the app's API like the main screen's module.
 */
public class SportsModule extends ProviderModule {
}
