package unnamed;

import retrofit2.Retrofit;

/**
 * Makes the app's ApiService from the shared Retrofit builder, on the configured base URL.
 */
public class ApiServiceModule implements ApiBridge {
    public ApiService createService(Retrofit.Builder builder) {
        return builder.baseUrl(ApiEndpoints.getBaseUrl()).build().create(ApiService.class);
    }
}
