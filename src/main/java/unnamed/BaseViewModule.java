package unnamed;

/**
 * Module holding a screen's view and its lifecycle, both fixed at construction.
 */
public class BaseViewModule<V, E> {
    protected final V view;
    protected final LifecycleSubject<E> lifecycle;

    public BaseViewModule(V view, LifecycleSubject<E> lifecycle) {
        this.view = view;
        this.lifecycle = lifecycle;
    }
}
