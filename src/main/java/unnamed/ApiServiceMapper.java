/*
 * Gets an ApiService by passing the Retrofit builder to the bridge, then hands the result to
 * NullChecks.requireNonNullProvides.
 */
package unnamed;

import retrofit2.Retrofit;

public final class ApiServiceMapper implements Factory {
  public static ApiService adapt(ApiBridge bridge, Retrofit.Builder rsExceptionHandler) {
    return NullChecks.requireNonNullProvides(bridge.createService(rsExceptionHandler));
  }
}
