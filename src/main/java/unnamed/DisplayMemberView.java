package unnamed;

/**
 * The member screen as DisplayMemberPresenter reports to it: requestCode names the request (1
 * remove, 3 relation, 4 transfer, 5 permissions ...), code is 0 on success, 1 on a server failure
 * and 2 on an error.
 */
public interface DisplayMemberView extends BaseView2 {
    void onRequestResult(int requestCode, int code, String message);
}
