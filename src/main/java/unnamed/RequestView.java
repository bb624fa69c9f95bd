/*
 * Callbacks a view gets for a request: success, failure with a message, and a message with a
 * title.
 */
package unnamed;

public interface RequestView extends BaseView2 {
    /***
     * 请求成功
     */
    public void onSuccess();

    public void showMessage(String title, String message);
    /***
     * 请求失败
     */
    public void onFailure(String erroMsg);
}
