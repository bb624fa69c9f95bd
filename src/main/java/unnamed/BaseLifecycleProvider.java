package unnamed;

/**
 * Module base that holds a screen's view and its lifecycle subject for the screen's component.
 */
public class BaseLifecycleProvider<V, E> {
    protected V view;
    protected LifecycleSubject<E> lifecycleSubject;

    public BaseLifecycleProvider() {
    }

    public BaseLifecycleProvider(V view, LifecycleSubject<E> lifecycleSubject) {
        this.view = view;
        this.lifecycleSubject = lifecycleSubject;
    }
}
