package unnamed;

/**
 * A presenter that follows its screen's lifecycle; the base screens forward these calls.
 */
public interface LifecycleAware {
    default void onAttach() {
    }

    default void onDetach() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
