package unnamed;

/**
 * The presenter a course screen holds; the screen does its own work, so there is nothing to
 * release.
 */
public interface StudentCoursePresenter {
    void onDestroy();
}
