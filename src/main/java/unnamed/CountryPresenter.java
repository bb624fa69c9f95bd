/*
 * Fetches the country list through the API service and shows it in the view. loadCountries routes
 * the request through the lifecycle provider's bindToLifecycle with lifecycleSubject, and
 * onSuccess passes the result's country list to showCountries. onAttach and onDetach do nothing.
 */
package unnamed;

import cn.dradaria.care.bean.CountryBean;

import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;


public class CountryPresenter extends BasePresenter2<CountryView, ActivityEvent> implements LifecycleAware {
    
    private final ApiService apiService;
    
    public CountryPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> dependsOnActivityLifecycle,
                            LifecycleSubject2<ActivityEvent> dependsOnViewLifecycle, ApiService service) {
        super(view, dependsOnActivityLifecycle, dependsOnViewLifecycle);
        this.apiService = service;
    }

    public void loadCountries() {
        var observable = apiService.getCountryList();

        // The request runs on the IO scheduler and the result is observed on the main thread,
        // because showCountries touches Android views, which must only be changed from the UI
        // thread.
        lifecycleProvider.bindToLifecycle(observable, lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<CountryBean>() {

                    @Override
                    public void onSuccess(CountryBean info) {
                        CountryPresenter.this.view.showCountries(info.getCountrys());
                    }
                });
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
