package unnamed;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The main-thread scheduler under the names some presenters use.
 */
public final class UiSchedulers {

    private UiSchedulers() {
    }

    public static Scheduler main() {
        return RxSchedulers.mainThread();
    }

    public static Scheduler mainThread() {
        return RxSchedulers.mainThread();
    }
}
