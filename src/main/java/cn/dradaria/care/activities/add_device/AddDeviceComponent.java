/*
 * Builds the injector that gives an AddDeviceMsgActivity its BindDevicePresenter. Builder collects
 * an activity module, a network module and the app component, creating the first two when they are
 * not supplied and passing the app component to checkBuilderRequirement instead of defaulting it.
 * The injector's constructor sets up two cached providers, one for the lifecycle subject and one
 * for the API service. Each inject call builds a presenter from the activity module, those cached
 * values and the app component's user manager and database, then binds it to the activity through
 * PresenterBinder. So build must come first, and inject is the step that actually sets the
 * presenter.
 */
package cn.dradaria.care.activities.add_device;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.AddDeviceInjector;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.BindDevicePresenter;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class AddDeviceComponent {

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Injector returned by Builder.build; it keeps the three modules it was built with and the
	 * providers made in initialize.
	 */
	private static final class AddDeviceComponentImpl implements AddDeviceInjector {
		/**
		 * Both provider fields stay null until initialize runs from the constructor, and
		 * bindDevicePresenter reads them.
		 */
		private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
		private Provider<NubiaCareApi> apiServiceProvider;
		/**
		 * Self reference handed to every SwitchingProvider so get can reach networkModule and
		 * appComponent.
		 */
		private final AddDeviceComponentImpl addDeviceComponentImpl = this;
		private final LifecycleHolder2 activityModule;
		private final NetworkModule networkModule;
		private final AppComponent appComponent;

		/**
		 * A new presenter is made on each call, but the lifecycle subject and API service come
		 * from DoubleCheck providers, so every presenter from one component shares the same
		 * instances.
		 */
		private BindDevicePresenter bindDevicePresenter() {
			return new BindDevicePresenter(ActivityModuleFactory.provideView(activityModule),
					LifecycleProvideFactory.provideLifecycleProvider(activityModule), lifecycleSubjectProvider.get(),
					NullChecks.checkNotNullFromComponent(appComponent.getUserManager()),
					NullChecks.checkNotNullFromComponent(appComponent.getDataBase()), apiServiceProvider.get());
		}

		private void initialize(LifecycleHolder2 activityModule, NetworkModule networkModule, AppComponent appComponent) {
			// Id 0 selects the lifecycle subject branch of SwitchingProvider.get and id 1 the API
			// service branch; DoubleCheck creates each value on first get and returns that same
			// value afterwards.
			lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(addDeviceComponentImpl, 0));
			apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(addDeviceComponentImpl, 1));
		}

		private AddDeviceMsgActivity injectAddDeviceMsgActivity(AddDeviceMsgActivity activity) {
			PresenterBinder.bindPresenter(activity, bindDevicePresenter());
			return activity;
		}

		@Override
		public void inject(AddDeviceMsgActivity activity) {
			injectAddDeviceMsgActivity(activity);
		}

		private AddDeviceComponentImpl(LifecycleHolder2 activityModule, NetworkModule networkModule, AppComponent appComponent) {
			this.activityModule = activityModule;
			this.networkModule = networkModule;
			this.appComponent = appComponent;
			// Called last: the providers read networkModule and appComponent only when first
			// asked, and by then these fields are set.
			initialize(activityModule, networkModule, appComponent);
		}

		/**
		 * One provider class serves both bindings, choosing what to create from its id; an id
		 * other than 0 or 1 throws AssertionError.
		 */
		private static final class SwitchingProvider<T> implements Provider<T> {
			private final AddDeviceComponentImpl component;
			private final int id;

			SwitchingProvider(AddDeviceComponentImpl component, int id) {
				this.component = component;
				this.id = id;
			}

			@Override
			public T get() {
				int id = this.id;
				// Example: id 1 fails the first test, passes the second and builds the API service
				// from the network module and the app component's API client.
				if (id != 0) {
					if (id != 1) {
						throw new AssertionError(this.id);
					}
					return (T) ApiServiceFactory.provideApiService(component.networkModule,
							NullChecks.checkNotNullFromComponent(component.appComponent.getApiClient()));
				}
				return (T) LifecycleTransformers.provideLifecycleSubject(component.networkModule);
			}
		}
	}

	public static final class Builder {
		private LifecycleHolder2 activityModule;
		private NetworkModule networkModule;
		private AppComponent appComponent;

		/**
		 * Each setter rejects null through checkNotNull and returns the builder for chaining;
		 * calling one again replaces the earlier value.
		 */
		public Builder activityModule(LifecycleHolder2 module) {
			activityModule = NullChecks.checkNotNull(module);
			return this;
		}

		public Builder appComponent(AppComponent component) {
			appComponent = NullChecks.checkNotNull(component);
			return this;
		}

		public Builder networkModule(NetworkModule module) {
			networkModule = NullChecks.checkNotNull(module);
			return this;
		}

		public AddDeviceInjector build() {
			if (activityModule == null) {
				activityModule = new LifecycleHolder2();
			}
			if (networkModule == null) {
				networkModule = new NetworkModule();
			}
			NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
			return new AddDeviceComponentImpl(activityModule, networkModule, appComponent);
		}

		/**
		 * Private, so builder() is the only way to get a Builder.
		 */
		private Builder() {}
	}

}
