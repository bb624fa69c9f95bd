package unnamed;

/**
 * A course screen that takes its presenter.
 */
public interface CourseAddView {
    void setPresenter(CoursePresenter presenter);
}
