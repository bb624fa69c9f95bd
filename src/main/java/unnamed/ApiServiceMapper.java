package unnamed;

public final class ApiServiceMapper implements Factory {
  public static ApiService adapt(ApiBridge bridge, retrofit2.r.b rsExceptionHandler) {
    // Creates the service with the given exception handler, passed through the non-null provides
    // check.
    return NullChecks.requireNonNullProvides(bridge.createService(rsExceptionHandler));
  }
}
