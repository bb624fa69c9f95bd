package unnamed;

import retrofit2.Retrofit;

/**
 * A screen's network module: makes the ApiService from the shared Retrofit builder.
 */
public interface ApiBridge {
    ApiService createService(Retrofit.Builder builder);
}
