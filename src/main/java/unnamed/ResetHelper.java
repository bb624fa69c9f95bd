/*
 * Static helper whose only action is calling registerSelf on the presenter.
 */
package unnamed;

public final class ResetHelper {

  public static void reset(DevicePresenter presenter) {
    presenter.registerSelf();
  }

}
