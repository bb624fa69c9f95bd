package unnamed;

import retrofit2.Retrofit;

/**
 * The location API (safe zones, common places, trajectories) of the guard screens.
 */
public final class GuardModule_ProvideLocationApiFactory implements Factory {

    private GuardModule_ProvideLocationApiFactory() {
    }

    public static LocationApi provideLocationApi(Object module, Retrofit.Builder builder) {
        return ApiServiceFactory.create(builder, LocationApi.class);
    }
}
