/*
 * Connects an app-update screen to an UpgradeHelper: events from the helper arrive through one
 * listener object and are passed to the attached view, if there is one. The view is set with
 * setView and cleared with detachView, and every callback checks it for null, so events after
 * detaching are only logged. checkVersion shows loading and registers the listener, and detachView
 * unregisters it, so the two calls belong together. The auto-update flag is kept in
 * DownloadPathStore rather than in this object, and startInstall runs its helper calls on an io
 * thread and reports back on the main thread.
 */
package cn.dradaria.care.activities.morefunction;

import android.text.TextUtils;

import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.room.MyDataBase;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;

import unnamed.AppUpdateView;
import unnamed.Disposable;
import unnamed.DownloadPathStore;
import unnamed.NubiaCareApi;
import unnamed.PreferenceStore;
import io.reactivex.rxjava3.core.Observable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;
import unnamed.UpgradeHelper;
import unnamed.UpgradeManager;
import unnamed.UserManager;

public class AppUpdatePresenter {

    private final NubiaCareApi updateRepository;

    /**
     * Null whenever no screen is attached; every view call in this class is guarded by a null
     * check.
     */
    private AppUpdateView view;
    private static final String TAG = "APPUpdatePresenter";
    private UpgradeHelper upgradeHelper;

    /**
     * Built once in the constructor, so checkVersion adds and detachView removes the same object.
     */
    UpgradeManager.UpgradeListener upgradeListener;


    public AppUpdatePresenter(NubiaCareApi updateRepository, UpgradeHelper upgradeHelper, UserManager userManager, MyDataBase myDataBase, PreferenceStore preferenceStore) {
        this.updateRepository = updateRepository;

        this.upgradeHelper = upgradeHelper;

        Logs.debugWithTag(TAG, "APPUpdatePresenter upgradeHelper hashCode: " + upgradeHelper.hashCode());

        upgradeListener = new UpgradeManager.UpgradeListener() {
            @Override
            public void onDownloadFailed(int errorCode, String error) {
                Logs.debugWithTag(TAG, "onDownloadError:" + errorCode + " " + error);
                if (view != null) {
                    view.onDownloadError(errorCode, error);
                }
            }

            @Override
            public void onNewVersionFound(String version) {
                Logs.debugWithTag(TAG, "onGetNewVersion:" + version);
                // Computed once so the same answer drives both the view update and the cancel
                // decision below.
                boolean hasNewOne = hasDownloadedNewVersion();
                if (view != null) {
                    view.hideLoading();
                    view.onNewVersion(version,!hasNewOne);
                }

                // When auto update is on and hasDownloadedNewVersion is false, the helper's work
                // is cancelled; in every other case it is left running.
                if (isAutoUpdateEnabled() && !hasNewOne) {
                    upgradeHelper.cancel();
                }
            }

            @Override
            public void onVersionError(int errorCode, String error) {
                Logs.warnWithTag(TAG, "onGetVersionError:" + errorCode + " " + error);
                if (view != null) {
                    view.hideLoading();
                    view.onRequestFailed(errorCode, error);
                }
            }

            @Override
            public void onDownloadComplete(String version) {
                Logs.debugWithTag(TAG, "onDownloadComplete");
                if (null != view) {
                    view.onDownloadRequested();
                }
            }

            @Override
            public void onDownloadPause() {
                Logs.debugWithTag(TAG, "onDownloadPause");
                if (view != null) {
                    view.onDownloadPause();
                }
            }

            @Override
            public void onDownloadProgress(int percent) {
                if (view != null) {
                    view.onDownloadProgress(percent);
                }
            }


            @Override
            public void onGetNoVersion() {
                Logs.debugWithTag(TAG, "onGetNoVersion");
                if (view != null) {
                    view.hideLoading();
                    view.onLatestVersion();
                }
            }


            @Override
            public void onResumeDownload() {
                Logs.debugWithTag(TAG, "onResumeDownload");
                if (view != null) {
                    view.onResumeDownload();
                }
            }


            @Override
            public void onStartDownload() {
                Logs.debugWithTag(TAG, "onStartDownload");
                if (view != null) {
                    view.onStartDownload();
                }
            }
        };
    }

    /**
     * True only when all three conditions hold: the helper reports a non-empty version name, that
     * name differs from the literal "1.1.6", and isChecking returns true. For example, a name of
     * "1.1.6" gives false whatever isChecking returns.
     */
    private boolean hasDownloadedNewVersion() {

        if (!TextUtils.isEmpty(upgradeHelper.getVersionName()) && !"1.1.6".equals(upgradeHelper.getVersionName()) && upgradeHelper.isChecking()) {

            Logs.debugWithTag(TAG, "hasDownNewVersionAPK:true");

            return true;
        }
        Logs.debugWithTag(TAG, "hasDownNewVersionAPK:false");
        return false;
    }

    /**
     * Shows loading before registering, because the listener's callbacks hide it again through
     * onNewVersionFound, onVersionError or onGetNoVersion.
     */
    public void checkVersion() {

        if (view != null) {
            view.showLoading();
        }

        upgradeHelper.addListener(upgradeListener);


    }

    /**
     * Reads the flag from DownloadPathStore on each call instead of caching it; setAutoUpdate
     * writes to the same store.
     */
    public boolean isAutoUpdateEnabled() {
        return DownloadPathStore.getInstance(MyApplication.getAppContext()).isEnabled();
    }

    /**
     * Returns the helper's package name, not a version string.
     */
    public String getNewVersion() {
        return upgradeHelper.getPackageName();
    }


    /**
     * Unregisters before clearing the view so no further helper events reach it; setView has to be
     * called again before a later checkVersion can update a screen.
     */
    public void detachView() {
        upgradeHelper.removeListener(upgradeListener);
        view = null;
    }


    public void setAutoUpdate(boolean enable) {
        DownloadPathStore.getInstance(MyApplication.getAppContext()).setEnabled(enable);
    }

    public void setView(AppUpdateView appUpdateView) {
        this.view = appUpdateView;
    }

    /**
     * Chooses between startCheck and cancel using hasDownloadedNewVersion, running on
     * Schedulers.io; the emitted 0 only signals that the work is done, so onNext can hide the
     * loading shown in onSubscribe.
     */
    public void startInstall() {
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                if (hasDownloadedNewVersion()) {
                    upgradeHelper.startCheck();
                } else {
                    upgradeHelper.cancel();
                }
                return 0;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new RxObserver<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view != null) {
                            view.showLoading();
                        }
                        Logs.debugWithTag(TAG, "startInstall onSubscribe");
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }


}
