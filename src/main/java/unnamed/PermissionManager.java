/*
 * Checks the permissions first and, when any is missing, hands the request to a headless fragment
 * kept under the PermissionManager tag; the fragment launches the system dialog and turns its
 * answer into a one-shot Observable.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Map;

/**
 * Asks for runtime permissions and emits true once all of them are granted, false otherwise.
 * Permissions already held are answered at once; others go through the system dialog.
 */
public class PermissionManager {
    private static final String TAG = "PermissionManager";
    private final FragmentActivity activity;

    public PermissionManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        // An empty permission list stays true and is answered at once.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        RequestFragment fragment = (RequestFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment before ask runs, so its launcher is registered in
            // time; a fragment found by its tag is reused, so a second one is not added.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment.ask(permissions);
    }

    /** Receives the answer of the system permission dialog. */
    public static class RequestFragment extends Fragment {
        private PublishSubject<Boolean> result;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        Observable<Boolean> ask(String[] permissions) {
            // Each call makes a new subject, so only the latest ask gets the answer; it emits once
            // and then completes.
            result = PublishSubject.create();
            launcher.launch(permissions);
            return result;
        }

        private void onResult(Map<String, Boolean> answers) {
            if (result != null) {
                // An empty answer map, as when the request is cancelled, counts as refused.
                result.onNext(!answers.isEmpty() && !answers.containsValue(false));
                result.onComplete();
            }
        }
    }
}
