package unnamed;

/**
 * A course screen that takes its presenter.
 */
public interface StudentCourseView {
    void setPresenter(StudentCoursePresenter presenter);
}
