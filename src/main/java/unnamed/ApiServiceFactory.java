package unnamed;

import retrofit2.Retrofit;

/**
 * Makes a screen's API service from the shared Retrofit builder, on ApiEndpoints.getBaseUrl().
 * The service is a CareApi, so it serves screens that take it as an ApiService, a NubiaCareApi
 * or a CareApi. The module argument is the screen's module; the service needs only the builder.
 */
public final class ApiServiceFactory implements Factory {

    private ApiServiceFactory() {
    }

    static <T> T create(Retrofit.Builder builder, Class<T> service) {
        return NullChecks.requireNonNullProvides(
                builder.baseUrl(ApiEndpoints.getBaseUrl()).build().create(service));
    }

    public static CareApi provide(Object module, Retrofit.Builder builder) {
        return create(builder, CareApi.class);
    }

    public static CareApi provideApi(Object module, Retrofit.Builder builder) {
        return create(builder, CareApi.class);
    }

    public static CareApi provideApiService(Object module, Retrofit.Builder builder) {
        return create(builder, CareApi.class);
    }

    public static CareApi create(Object module, Retrofit.Builder builder) {
        return create(builder, CareApi.class);
    }

    public static CareApi loadApiService(Object module, Retrofit.Builder builder) {
        return create(builder, CareApi.class);
    }

    public static CareApi newInstance(Object module, Retrofit.Builder builder) {
        return create(builder, CareApi.class);
    }
}
