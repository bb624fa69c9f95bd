package unnamed;

import retrofit2.Retrofit;

/**
 * The API service of the login, user-data and check-password screens.
 */
public final class ApiModuleFactory implements Factory {

    private ApiModuleFactory() {
    }

    public static CareApi provide(Object module, Retrofit.Builder builder) {
        return ApiServiceFactory.create(builder, CareApi.class);
    }

    public static CareApi provideApiService(Object module, Retrofit.Builder builder) {
        return ApiServiceFactory.create(builder, CareApi.class);
    }
}
