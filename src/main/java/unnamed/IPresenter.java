package unnamed;

/**
 * A presenter that is started when its screen resumes and stopped when it stops.
 */
public interface IPresenter extends LifecycleAware {
    void subscribe();

    void unsubscribe();

    @Override
    default void onResume() {
        subscribe();
    }

    @Override
    default void onStop() {
        unsubscribe();
    }
}
