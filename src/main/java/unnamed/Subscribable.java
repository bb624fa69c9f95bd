package unnamed;

/**
 * 可被订阅的数据源。
 *
 * @param <T> 被观察者的数据类型
 */
@FunctionalInterface
public interface Subscribable<T> {
    /**
     * 订阅数据。
     *
     * @param observer 数据观察者
     */
    void subscribe(RxObserver<? super T> observer);
}
