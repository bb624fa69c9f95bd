/*
 * Provides the UserManager by returning module.getApp(), passed through
 * NullChecks.requireNonNullProvides.
 */
package unnamed;

public final class DeviceInfoModule {
  public static UserManager provideDeviceInfo(AppModule module) {
    return NullChecks.requireNonNullProvides(module.getApp());
  }
}
