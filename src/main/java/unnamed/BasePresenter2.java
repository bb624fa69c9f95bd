package unnamed;

/**
 * Presenter base: the screen it drives, the screen's lifecycle and the request helper that binds
 * requests to that lifecycle.
 */
public class BasePresenter2<V, E> implements LifecycleAware {
    protected V view;
    protected LifecycleSubject<E> lifecycleSubject;
    protected LifecycleSubject2<E> lifecycleProvider;

    @SuppressWarnings("unchecked")
    public BasePresenter2(Object view, LifecycleSubject<E> lifecycleSubject, LifecycleSubject2<E> lifecycleProvider) {
        this.view = (V) view;
        this.lifecycleSubject = lifecycleSubject;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
