/*
 * Holds a screen and its lifecycle for a component module; the no-argument constructor leaves both
 * null.
 */
package unnamed;

/**
 * A screen component's module: the screen and its lifecycle.
 */
public class LifecycleModule<V, E> {
    protected final V view;
    protected final LifecycleSubject<E> lifecycle;
    /**
     * Points to the same object as lifecycle, kept under a second name.
     */
    protected final LifecycleSubject<E> lifecycleSubject;

    public LifecycleModule() {
        this(null, null);
    }

    public LifecycleModule(V view, LifecycleSubject<E> lifecycle) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.lifecycleSubject = lifecycle;
    }
}
