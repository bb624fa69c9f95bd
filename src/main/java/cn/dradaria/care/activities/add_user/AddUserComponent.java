/*
 * Builds the injector that gives an AddUserMsgActivity its AddUserPresenter. Builder collects an
 * activity module, a network module and the app component; build creates the two modules when they
 * are missing but passes the app component to checkBuilderRequirement instead of defaulting it.
 * The injector's constructor sets up three cached providers: the lifecycle subject, the API
 * service and the preference store. Each inject call creates a presenter from the activity module,
 * those cached values and the app component's database and user manager, then binds it to the
 * activity through PresenterBinder.
 */
package cn.dradaria.care.activities.add_user;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.AddUserInjector;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import unnamed.PreferenceStore;
import unnamed.PreferencesHelperFactory;
import javax.inject.Provider;

public final class AddUserComponent {

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Injector returned by Builder.build; it keeps the modules it was built with and three
	 * providers that stay null until initialize runs.
	 */
	private static final class AddUserComponentImpl implements AddUserInjector {
		private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
		private Provider<NubiaCareApi> apiServiceProvider;
		private Provider<PreferenceStore> preferencesProvider;
		private final AddUserComponentImpl addUserComponentImpl = this;
		private final LifecycleHolder2 activityModule;
		private final NetworkModule networkModule;
		private final AppComponent appComponent;

		/**
		 * A fresh presenter is made per call, while the three provider values are shared across
		 * calls. The database and user manager come from the app component through
		 * checkNotNullFromComponent. The argument order must match the AddUserPresenter
		 * constructor: view, lifecycle binding, subject, API, preferences, database, user manager.
		 */
		private AddUserPresenter addUserPresenter() {
			return new AddUserPresenter(ActivityModuleFactory.provideView(activityModule),
					LifecycleTransformers.bindLifecycle(activityModule), lifecycleSubjectProvider.get(),
					apiServiceProvider.get(), preferencesProvider.get(),
					NullChecks.checkNotNullFromComponent(appComponent.getDataBase()),
					NullChecks.checkNotNullFromComponent(appComponent.getUserManager()));
		}

		/**
		 * Ids 0, 1 and 2 map to the lifecycle subject, API service and preference store branches
		 * of SwitchingProvider.get. DoubleCheck creates each value once per component and reuses
		 * it.
		 */
		private void initialize(LifecycleHolder2 activityModule, NetworkModule networkModule, AppComponent appComponent) {
			lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(addUserComponentImpl, 0));
			apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(addUserComponentImpl, 1));
			preferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(addUserComponentImpl, 2));
		}

		private AddUserMsgActivity injectAddUserMsgActivity(AddUserMsgActivity injectInto) {
			PresenterBinder.bindPresenter(injectInto, addUserPresenter());
			return injectInto;
		}

		@Override
		public void inject(AddUserMsgActivity injectInto) {
			injectAddUserMsgActivity(injectInto);
		}

		private AddUserComponentImpl(LifecycleHolder2 activityModule, NetworkModule networkModule, AppComponent appComponent) {
			this.activityModule = activityModule;
			this.networkModule = networkModule;
			this.appComponent = appComponent;
			// Runs after the fields are assigned. The providers read networkModule and
			// appComponent lazily in get, so the fields must be set before the first presenter is
			// built.
			initialize(activityModule, networkModule, appComponent);
		}

		/**
		 * Single provider class for all three bindings. get picks the product by id and throws
		 * AssertionError for any id outside 0 to 2.
		 */
		private static final class SwitchingProvider<T> implements Provider<T> {
			private final AddUserComponentImpl component;
			private final int id;

			SwitchingProvider(AddUserComponentImpl component, int id) {
				this.component = component;
				this.id = id;
			}

			@Override
			public T get() {
				int id = this.id;
				if (id != 0) {
					if (id != 1) {
						// Example: id 2 passes the first two tests and returns the preference
						// store built from the network module.
						if (id != 2) {
							throw new AssertionError(this.id);
						}
						return (T) PreferencesHelperFactory.providePreferences(component.networkModule);
					}
					// The API service needs the app component's API client, which is checked for
					// null before use.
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
		 * Setters store a non-null value through checkNotNull and return this for chaining;
		 * repeating a call overwrites the earlier module.
		 */
		public Builder activityModule(LifecycleHolder2 activityModule) {
			this.activityModule = NullChecks.checkNotNull(activityModule);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = NullChecks.checkNotNull(appComponent);
			return this;
		}

		public Builder networkModule(NetworkModule networkModule) {
			this.networkModule = NullChecks.checkNotNull(networkModule);
			return this;
		}

		/**
		 * Only the app component is required; missing activity or network modules are replaced
		 * with new default instances.
		 */
		public AddUserInjector build() {
			if (activityModule == null) {
				activityModule = new LifecycleHolder2();
			}
			if (networkModule == null) {
				networkModule = new NetworkModule();
			}
			NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
			return new AddUserComponentImpl(activityModule, networkModule, appComponent);
		}

		/**
		 * Private constructor; instances come only from builder().
		 */
		private Builder() {}
	}
}
