package unnamed;

/**
 * Hands itself to its course screen when created.
 */
public class StudentCoursePresenterImpl implements StudentCoursePresenter {

    public StudentCoursePresenterImpl(StudentCourseView view) {
        view.setPresenter(this);
    }

    @Override
    public void onDestroy() {
    }
}
