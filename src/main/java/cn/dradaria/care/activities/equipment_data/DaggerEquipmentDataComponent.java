/*
 * Builds the object graph for EquipmentDataActivity alone, with the same builder rules and the
 * same once-per-component lifecycle provider and API service as the equipment activities
 * component. inject builds a fresh EquipmentDataPresenter, binds it, then sets the user manager,
 * database and Picasso fields on the activity.
 */
package cn.dradaria.care.activities.equipment_data;

import cn.dradaria.care.base.mvp.PresenterBinder;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityModuleFactory;
import unnamed.ApiService;
import unnamed.CareApi;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.EquipmentDataComponent;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class DaggerEquipmentDataComponent {
   public static Builder builder() {
      return new Builder();
   }

   public static final class Builder {
      private LifecycleHolder2 lifecycleHolder;
      private NetworkModule networkModule;
      private AppComponent appComponent;

      public Builder lifecycleHolder(LifecycleHolder2 lifecycleHolder) {
         this.lifecycleHolder = NullChecks.requireNonNull(lifecycleHolder);
         return this;
      }

      public Builder appComponent(AppComponent appComponent) {
         this.appComponent = NullChecks.requireNonNull(appComponent);
         return this;
      }

      public Builder networkModule(NetworkModule networkModule) {
         this.networkModule = NullChecks.requireNonNull(networkModule);
         return this;
      }

      /**
       * An unset lifecycleHolder or networkModule gets a new instance; a missing appComponent
       * makes requireSet fail the build.
       */
      public EquipmentDataComponent build() {
         if (this.lifecycleHolder == null) {
            this.lifecycleHolder = new LifecycleHolder2();
         }

         if (this.networkModule == null) {
            this.networkModule = new NetworkModule();
         }

         NullChecks.requireSet(this.appComponent, AppComponent.class);
         return new DaggerEquipmentDataComponent.ComponentImpl(this.lifecycleHolder, this.networkModule, this.appComponent);
      }

      private Builder() {
      }
   }

   private static final class ComponentImpl implements EquipmentDataComponent {
      private final ComponentImpl componentImpl;
      private final LifecycleHolder2 lifecycleHolder;
      private final NetworkModule networkModule;
      private final AppComponent appComponent;
      private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProviderProvider;
      /**
       * Each component keeps its own cached providers, so this API service is a different instance
       * from the one in DaggerEquipmentActivitiesComponent.
       */
      private Provider<CareApi> apiServiceProvider;

      private ComponentImpl(LifecycleHolder2 lifecycleHolder, NetworkModule networkModule, AppComponent appComponent) {
         this.componentImpl = this;
         this.lifecycleHolder = lifecycleHolder;
         this.networkModule = networkModule;
         this.appComponent = appComponent;
         this.initialize(lifecycleHolder, networkModule, appComponent);
      }

      /**
       * The presenter receives userManager() in the argument slot where AddWatchPresenter receives
       * deviceInfoSource().
       */
      private EquipmentDataPresenter createEquipmentDataPresenter() {
         return new EquipmentDataPresenter(ActivityModuleFactory.provideView(this.lifecycleHolder), LifecycleTransformers.provideLifecycleSubject(this.lifecycleHolder), this.lifecycleProviderProvider.get(), NullChecks.requireNonNullComponent(this.appComponent.picasso()), this.apiServiceProvider.get(), NullChecks.requireNonNullComponent(this.appComponent.userManager()), NullChecks.requireNonNullComponent(this.appComponent.dataBase()));
      }

      private EquipmentDataActivity injectEquipmentDataActivity(EquipmentDataActivity instance) {
         PresenterBinder.bindPresenter(instance, this.createEquipmentDataPresenter());
         EquipmentDataInjector.injectDataManager(instance, NullChecks.requireNonNullComponent(this.appComponent.userManager()));
         EquipmentDataInjector.injectDatabase(instance, NullChecks.requireNonNullComponent(this.appComponent.dataBase()));
         EquipmentDataInjector.injectPicasso(instance, NullChecks.requireNonNullComponent(this.appComponent.picasso()));
         return instance;
      }

      @Override
      public void inject(EquipmentDataActivity instance) {
         this.injectEquipmentDataActivity(instance);
      }

      private void initialize(final LifecycleHolder2 lifecycleHolder, final NetworkModule networkModule, final AppComponent appComponent) {
         this.lifecycleProviderProvider = DoubleCheck.provider(new DaggerEquipmentDataComponent.ComponentImpl.SwitchingProvider<LifecycleSubject2<ActivityEvent>>(this.componentImpl, 0));
         this.apiServiceProvider = DoubleCheck.provider(new DaggerEquipmentDataComponent.ComponentImpl.SwitchingProvider<CareApi>(this.componentImpl, 1));
      }

      private static final class SwitchingProvider<T> implements Provider<T> {
         private final ComponentImpl componentImpl;
         private final int providerId;

         SwitchingProvider(ComponentImpl componentImpl, int providerId) {
            this.componentImpl = componentImpl;
            this.providerId = providerId;
         }

         @Override
         public T get() {
            // initialize creates only ids 0 and 1: 0 yields the lifecycle provider, 1 the API
            // service built with the app's network client.
            switch(this.providerId) {
            case 0:
               return (T) LifecycleProvideFactory.provideLifecycleProvider(this.componentImpl.networkModule);
            case 1:
               return (T) ApiServiceFactory.provideApiService(this.componentImpl.networkModule, NullChecks.requireNonNullComponent(this.componentImpl.appComponent.networkClient()));
            default:
               throw new AssertionError(this.providerId);
            }
         }
      }
   }
}
