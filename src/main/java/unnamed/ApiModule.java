package unnamed;

import retrofit2.Retrofit;

/**
 * Network module of the welcome and location screens.
 */
public class ApiModule implements ApiBridge {
    @Override
    public CareApi createService(Retrofit.Builder builder) {
        return ApiServiceFactory.create(builder, CareApi.class);
    }
}
