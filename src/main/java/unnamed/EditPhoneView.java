package unnamed;

/**
 * The watch phone screen as EditPhonePresenter reports to it: code 0 on success.
 */
public interface EditPhoneView extends BaseView2 {
    void onEditResult(int code, String message);
}
