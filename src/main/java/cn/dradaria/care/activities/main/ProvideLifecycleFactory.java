/*
 * Provider for the ActivityModule's activity lifecycle subject; get() delegates to the static
 * form, which passes the module's value through NullChecks.requireNonNullProvides before returning
 * it.
 */
package cn.dradaria.care.activities.main;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class ProvideLifecycleFactory implements Provider<LifecycleSubject<ActivityEvent>> {
    private final ActivityModule module;

    public ProvideLifecycleFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public LifecycleSubject<ActivityEvent> get() {
        return provideLifecycle(module);
    }

    public static LifecycleSubject<ActivityEvent> provideLifecycle(ActivityModule module) {
        return NullChecks.requireNonNullProvides(module.provideLifecycle());
    }
}
