package unnamed;

/**
 * Hands itself to its course screen when created.
 */
public class CoursePresenterImpl implements CoursePresenter {

    public CoursePresenterImpl(CourseAddView view) {
        view.setPresenter(this);
    }

    @Override
    public void onDestroy() {
    }
}
