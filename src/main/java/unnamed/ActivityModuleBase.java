package unnamed;

/**
 * Holds the view and the lifecycle that an activity module hands to its factories.
 */
public class ActivityModuleBase<V, E> {
    protected final V repository;
    protected final LifecycleSubject<E> lifecycle;

    public ActivityModuleBase(V repository, LifecycleSubject<E> lifecycle) {
        this.repository = repository;
        this.lifecycle = lifecycle;
    }
}
