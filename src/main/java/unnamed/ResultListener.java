/*
 * View callback receiving a result code, a request code and an activity string.
 */
package unnamed;

public interface ResultListener extends BaseView2 {
    void onResult(int resultCode, int requestCode, String activity);
}
