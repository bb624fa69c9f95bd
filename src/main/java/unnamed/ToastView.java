/*
 * View contract that adds showing a message together with a numeric code.
 */
package unnamed;

public interface ToastView extends BaseView2 {
    void showMessage(int code, String message);
}
