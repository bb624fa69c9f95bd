package unnamed;

public final class DeviceInfoModule implements Provider {
  /**
   * Provides the module's app as the UserManager; a null app fails the non-null check.
   */
  public static UserManager provideDeviceInfo(AppModule module) {
    return Preconditions.requireNonNullProvides(module.getApp());
  }
}
