package unnamed;

/**
 * The school screen as ChooseSchoolPresenter reports to it: code 0 on success.
 */
public interface ChooseSchoolView extends BaseView2 {
    void onSubmitResult(int code, String result);
}
