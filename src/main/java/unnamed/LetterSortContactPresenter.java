/*
 * loadContacts first shows the loading state. It then reads the contacts with ContactsReader on
 * the io scheduler and ties the stream to the screen's lifecycle through the request helper. On
 * the main thread it hides loading and passes the list to the view.
 */
package unnamed;

import android.content.Context;

import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Reads the phone book (the contacts provider) off the main thread and hands the contacts to the
 * import screen.
 */
public class LetterSortContactPresenter extends BasePresenter2<ContactSortView, ActivityEvent> {

    public LetterSortContactPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject,
            LifecycleSubject2<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleSubject, lifecycleProvider);
    }

    public void loadContacts(Context context) {
        view.showLoading();
        // The application context is captured so that the background read does not hold on to the
        // screen's context.
        Context appContext = context.getApplicationContext();
        lifecycleProvider.bind(Observable.fromCallable(() -> ContactsReader.loadContacts(appContext)), lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(contacts -> {
                    // The null check skips the update when no view is set by the time the result
                    // arrives.
                    if (view != null) {
                        view.hideLoading();
                        view.showContacts(contacts);
                    }
                }, error -> {
                    // On error, only the loading indicator is hidden; no contacts are shown and
                    // the error is not passed on.
                    if (view != null) {
                        view.hideLoading();
                    }
                });
    }
}
