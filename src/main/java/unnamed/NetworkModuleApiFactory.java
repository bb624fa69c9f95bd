package unnamed;

import retrofit2.Retrofit;

/**
 * The API service of the device-contact screen.
 */
public final class NetworkModuleApiFactory implements Factory {

    private NetworkModuleApiFactory() {
    }

    public static CareApi provide(Object module, Retrofit.Builder builder) {
        return ApiServiceFactory.create(builder, CareApi.class);
    }
}
