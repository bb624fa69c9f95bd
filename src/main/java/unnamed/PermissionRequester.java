package unnamed;

import android.app.Activity;

import cn.dradaria.care.utils.PermissionUtils;

import io.reactivex.rxjava3.core.Observable;

/**
 * Runtime permissions as a stream: request(...) emits once whether all of them are granted,
 * asking the user when needed.
 */
public class PermissionRequester {
    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            // The callback answers also when every permission is already held.
            PermissionUtils.requestPermission(activity, result -> {
                emitter.onNext(result);
                emitter.onComplete();
            }, permissions);
        });
    }
}
