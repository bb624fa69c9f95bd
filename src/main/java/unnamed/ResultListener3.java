/*
 * A base view that also receives a request code, a result code and response text.
 */
package unnamed;

public interface ResultListener3 extends BaseView2 {
    void onResult(int requestCode, int resultCode, String response);
}
