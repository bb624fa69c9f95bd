package unnamed;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * The call adapter for a Retrofit client built outside the app component, so that its API methods
 * can return Observables.
 */
public final class UrlProvider {
    private UrlProvider() {
    }

    public static CallAdapter.Factory getUrl() {
        return RxJava3CallAdapterFactory.create();
    }
}
