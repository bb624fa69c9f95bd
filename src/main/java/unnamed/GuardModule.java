package unnamed;

/**
 * Module of the location and security-guard component: its factories build the location API and
 * the app's API from the shared Retrofit builder.
 */
public class GuardModule {
}
