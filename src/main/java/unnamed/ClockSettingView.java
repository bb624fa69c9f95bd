package unnamed;

/**
 * A screen that saves or deletes one watch alarm and closes when the server accepted it.
 */
public interface ClockSettingView extends BaseView2 {
    void onSuccess();
}
