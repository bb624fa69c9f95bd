/*
 * Base presenter that holds the screen view, a lifecycle subject, the ApiService and the
 * UserManager. All of them are set once in the constructor and exposed to subclasses as protected
 * fields.
 */
package unnamed;

import com.lk.baselibrary.dao.room.MyDataBase;

public class BasePresenter<T, E> {

    protected T view;
    protected LifecycleSubject<E> lifecycleProvider;

    protected ApiService dataRepository;
    protected UserManager deviceInfo;

    public BasePresenter(T view, LifecycleSubject<E> lifecycleProvider, ApiService dataRepository, UserManager deviceInfo, MyDataBase dataBase) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
        this.dataRepository = dataRepository;
        this.deviceInfo = deviceInfo;
    }


}
