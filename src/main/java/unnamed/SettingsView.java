/*
 * Settings screen callbacks; showLoadFailed and setSaveEnabled default to no-ops, so implementers
 * may skip them.
 */
package unnamed;

public interface SettingsView extends BaseView2 {
    void hideKeyboard();

    void showDialog(String title, String content, int operate);

    void refresh();

    default void showLoadFailed() {
    }

    default void setSaveEnabled(boolean enabled) {
    }
}
