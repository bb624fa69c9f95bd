package unnamed;

import retrofit2.Retrofit;

/**
 * Network module of the main screen: builds the app's API on the shared Retrofit builder.
 */
public class ProviderModule implements ApiBridge {
    @Override
    public NubiaCareApi createService(Retrofit.Builder builder) {
        return builder.baseUrl(ApiEndpoints.getBaseUrl()).build().create(NubiaCareApi.class);
    }
}
