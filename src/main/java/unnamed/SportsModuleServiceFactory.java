package unnamed;

import retrofit2.Retrofit;

/**
 * Provides the sports tab's API from its module.
 */
public final class SportsModuleServiceFactory {
    private SportsModuleServiceFactory() {
    }

    public static NubiaCareApi provideSportsService(SportsModule module, Retrofit.Builder builder) {
        return NullChecks.requireNonNullProvides(module.createService(builder));
    }
}
