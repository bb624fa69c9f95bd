package unnamed;

/**
 * Short toasts for callers outside a screen.
 */
public class ToastHelper {
    public static void show(String message) {
        ToastUtils.show(message);
    }

    public static void showText(String message) {
        ToastUtils.show(message);
    }
}
