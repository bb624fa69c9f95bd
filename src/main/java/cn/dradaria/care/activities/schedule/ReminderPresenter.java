/*
 * Runs the reminder and label requests of the schedule screens through one pipeline. call()
 * subscribes on the IO scheduler, delivers on the main thread, and keeps each subscription in a
 * shared CompositeDisposable. The protected helpers fill in the device ID and pass on only each
 * response's data. The public methods drive the meal screen, while subclasses attach their own
 * screens through setScreen. Detaching with null disposes the open requests, and ifAttached turns
 * each callback into a no-op once no screen is held.
 */
package cn.dradaria.care.activities.schedule;

import cn.dradaria.care.bean.ReminderTipInfo;
import cn.dradaria.care.bean.ScheduleReminderInfo;
import cn.dradaria.care.request.RemindertTagsRequest;
import cn.dradaria.care.response.AddDeviceReminderTagsResponse;
import cn.dradaria.care.response.DeviceReminderTagsResponse;
import cn.dradaria.care.response.QueryScheduleReminderResponse;
import cn.dradaria.care.response.SaveScheduleReminderResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.ScheduleApi;
import unnamed.UserManager;

/**
 * The meal reminder's requests, and the reminder and label requests that the other reminder
 * presenters share: each request answers on the main thread, while a screen is attached.
 */
public class ReminderPresenter {
    /** Tag type of the meal reminder's habit labels. */
    static final String TAG_HABIT = "habit";

    protected final ScheduleApi api;
    protected final UserManager userManager;
    /**
     * Owns every request started through call(); clearing it on detach disposes the ones still
     * running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The attached-state flag that ifAttached checks. The subclasses' own attach methods set it
     * too, so it can hold a screen other than the meal view.
     */
    private Object screen;
    private MealReminderView view;

    public ReminderPresenter(ScheduleApi api, UserManager userManager) {
        this.api = api;
        this.userManager = userManager;
    }

    /** Takes the meal reminder screen, or null to let it go. */
    public void attach(Object view) {
        // A non-null argument that is not a MealReminderView throws ClassCastException here. Null
        // casts without error and detaches.
        this.view = (MealReminderView) view;
        setScreen(view);
    }

    /** Takes the screen that the answers go to, or null to let it go with the open requests. */
    protected void setScreen(Object view) {
        screen = view;
        // Detaching disposes every open request, so none of their callbacks run afterwards.
        if (view == null) {
            disposables.clear();
        }
    }

    /** The action, run only while a screen is attached. */
    protected <T> Consumer<T> ifAttached(Consumer<T> action) {
        // The screen is checked when the answer arrives, not when the request starts, so an answer
        // that comes after detaching is dropped.
        return value -> {
            if (screen != null) {
                action.accept(value);
            }
        };
    }

    /**
     * The same check for the end-of-request action, such as hiding a loading indicator.
     */
    protected Runnable ifAttached(Runnable action) {
        return () -> {
            if (screen != null) {
                action.run();
            }
        };
    }

    protected String deviceId() {
        // Null when no device is known; the requests then carry a null device ID.
        DeviceInfo device = userManager.getDeviceInfo();
        return device == null ? null : device.getImei();
    }

    protected <T extends BaseResponse> void call(Observable<T> source, Consumer<T> onSuccess, Consumer<BaseResponse> onFailure, Runnable onEnd) {
        // The network call runs on an IO thread and every callback below runs on the main thread.
        // The disposable goes into the shared set so that detaching can cancel it.
        disposables.add(source.subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribeWith(new ResponseObserver2<T>() {
                    @Override
                    public void onSuccess(T response) {
                        // onEnd runs before the result callback, so the loading indicator is
                        // hidden before the data or the error is shown.
                        onEnd.run();
                        accept(onSuccess, response);
                    }

                    @Override
                    public void onFailure(T response) {
                        // The base observer's own failure handling runs first, then the end
                        // action, then the caller's failure action.
                        super.onFailure(response);
                        onEnd.run();
                        accept(onFailure, response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error, unlike a failed response, reaches only onEnd; onFailure
                        // is not called, so the screen sees only its loading state end.
                        super.onError(e);
                        onEnd.run();
                    }
                }));
    }

    /**
     * RxJava's Consumer.accept declares Throwable. Anything it throws is rethrown wrapped in an
     * IllegalStateException, which the observer methods need not declare.
     */
    private static <T> void accept(Consumer<T> consumer, T value) {
        try {
            consumer.accept(value);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    protected void queryReminders(int type, Consumer<List<ScheduleReminderInfo>> onSuccess, Consumer<BaseResponse> onFailure, Runnable onEnd) {
        ScheduleReminderInfo query = new ScheduleReminderInfo();
        query.setDeviceId(deviceId());
        query.setType(type);
        // Only the response's data list reaches onSuccess, while a failed answer hands the whole
        // response to onFailure.
        call(api.queryReminders(query), (QueryScheduleReminderResponse r) -> onSuccess.accept(r.getData()), onFailure, onEnd);
    }

    protected void saveReminder(ScheduleReminderInfo info, Consumer<ScheduleReminderInfo> onSuccess, Consumer<BaseResponse> onFailure, Runnable onEnd) {
        // Writes the device ID into the caller's object before sending it, so the caller's
        // reminder is changed too.
        info.setDeviceId(deviceId());
        call(api.saveReminder(info), (SaveScheduleReminderResponse r) -> onSuccess.accept(r.getData()), onFailure, onEnd);
    }

    protected void removeReminder(ScheduleReminderInfo info, Consumer<BaseResponse> onSuccess, Consumer<BaseResponse> onFailure, Runnable onEnd) {
        info.setDeviceId(deviceId());
        call(api.deleteReminder(info), onSuccess, onFailure, onEnd);
    }

    protected void queryTags(String tagType, Consumer<List<ReminderTipInfo>> onSuccess, Consumer<BaseResponse> onFailure) {
        RemindertTagsRequest request = new RemindertTagsRequest();
        request.setDeviceId(deviceId());
        request.setTagType(tagType);
        // Sends the default locale's language code, such as "en" for an English locale.
        request.setLanguage(Locale.getDefault().getLanguage());
        // Label requests have no end action; the empty Runnable only fills call()'s parameter.
        call(api.queryTags(request), (DeviceReminderTagsResponse r) -> onSuccess.accept(r.getData()), onFailure, () -> { });
    }

    protected void addTag(String tagType, String name, Consumer<ReminderTipInfo> onSuccess, Consumer<BaseResponse> onFailure) {
        ReminderTipInfo tag = new ReminderTipInfo();
        tag.setTagType(tagType);
        tag.setTagName(name);
        // Here the device ID travels as its own argument, not inside the tag.
        call(api.addTag(deviceId(), tag), (AddDeviceReminderTagsResponse r) -> onSuccess.accept(r.getData()), onFailure, () -> { });
    }

    protected void removeTag(ReminderTipInfo tag, Consumer<BaseResponse> onSuccess, Consumer<BaseResponse> onFailure) {
        call(api.deleteTag(deviceId(), tag), onSuccess, onFailure, () -> { });
    }

    public void loadReminder(int type) {
        // Without a meal screen nothing is requested, so showLoading is never left without a
        // matching hide.
        if (view == null) {
            return;
        }
        view.showLoading();
        // hideLoading runs as onEnd, so it also runs on a thrown error, where neither result
        // callback does.
        queryReminders(type, ifAttached(data -> view.onReminderLoaded(data)), ifAttached(r -> view.onLoadFailed(r)),
                ifAttached(() -> view.hideLoading()));
    }

    public void loadLabels() {
        // There is no attached-view check here: the request always goes out, and ifAttached only
        // drops the answer.
        queryTags(TAG_HABIT, ifAttached(data -> view.onLabelsLoaded(data)), ifAttached(r -> view.onFetchFailed(r)));
    }

    public void addHabitLabel(String name) {
        addTag(TAG_HABIT, name, ifAttached(label -> view.onLabelSelected(label)), ifAttached(r -> view.onRequestFailed(r)));
    }

    /** The screen drops the label from its lists once the server has. */
    public void deleteHabitLabel(ReminderTipInfo label) {
        // On success the screen gets the label the caller passed in, not anything from the
        // response.
        removeTag(label, ifAttached(r -> view.onLabelAdded(label)), ifAttached(r -> view.onRequestFailed(r)));
    }

    public void createReminder(ScheduleReminderInfo info) {
        save(info, true);
    }

    public void updateReminder(ScheduleReminderInfo info) {
        save(info, false);
    }

    /**
     * create only chooses which failure callback runs; the same save request is sent either way.
     */
    private void save(ScheduleReminderInfo info, boolean create) {
        if (view == null) {
            return;
        }
        // The buttons stay disabled until onEnd re-enables them. That happens on success, failure
        // and error alike, as long as the screen is still attached.
        view.disableButtons();
        saveReminder(info, ifAttached(saved -> view.onSaveSuccess(saved)), ifAttached(r -> {
            if (create) {
                view.onCreateFailed(r);
            } else {
                view.onUpdateFailed(r);
            }
        }), ifAttached(() -> view.enableButtons()));
    }

    public void deleteReminder(ScheduleReminderInfo info) {
        if (view == null) {
            return;
        }
        view.disableButtons();
        removeReminder(info, ifAttached(r -> view.onDeleteSuccess()), ifAttached(r -> view.onDeleteFailed(r)),
                ifAttached(() -> view.enableButtons()));
    }
}
