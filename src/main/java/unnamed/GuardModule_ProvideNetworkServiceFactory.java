/*
 * A static factory that builds the guard screens' GuardNetworkApi from the given Retrofit builder
 * through ApiServiceFactory; its private constructor leaves no instances.
 */
package unnamed;

import retrofit2.Retrofit;

/**
 * The API service of the guard screens.
 */
public final class GuardModule_ProvideNetworkServiceFactory implements Factory {

    private GuardModule_ProvideNetworkServiceFactory() {
    }

    public static GuardNetworkApi provideNetworkService(Object module, Retrofit.Builder builder) {
        return ApiServiceFactory.create(builder, GuardNetworkApi.class);
    }
}
