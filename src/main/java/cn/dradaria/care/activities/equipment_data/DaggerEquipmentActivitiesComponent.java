/*
 * Builds the object graph for four activities (add watch, control time, student data and
 * app-control list) and fills their fields through the ActivityVisitor callbacks. The builder
 * requires an AppComponent and falls back to new instances for the lifecycle holder and network
 * module. Each built component creates its lifecycle provider and API service lazily, once, and
 * hands the same instances to every activity and presenter it injects. The database, Picasso, user
 * manager and device source come from AppComponent, each passed through a null check.
 */
package cn.dradaria.care.activities.equipment_data;

import cn.dradaria.care.activities.app_control.AppControlListActivity;
import cn.dradaria.care.activities.app_control.AppControlListActivityInjector;
import cn.dradaria.care.activities.app_control.ControlTimeActivity;
import cn.dradaria.care.activities.app_control.ControlTimeActivityInjector;
import cn.dradaria.care.activities.student_data.StudentDataActivity;
import cn.dradaria.care.activities.student_data.StudentDataFieldInjector;
import cn.dradaria.care.base.mvp.PresenterBinder;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityModuleFactory;
import unnamed.ActivityVisitor;
import unnamed.ApiService;
import unnamed.CareApi;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class DaggerEquipmentActivitiesComponent {
   public static Builder builder() {
      return new Builder();
   }

   /**
    * Each setter rejects null through NullChecks.requireNonNull and returns the builder, so calls
    * can be chained.
    */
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
       * lifecycleHolder and networkModule fall back to fresh instances; appComponent has no
       * default, so requireSet fails the build if it was never given.
       */
      public ActivityVisitor build() {
         if (this.lifecycleHolder == null) {
            this.lifecycleHolder = new LifecycleHolder2();
         }

         if (this.networkModule == null) {
            this.networkModule = new NetworkModule();
         }

         NullChecks.requireSet(this.appComponent, AppComponent.class);
         return new DaggerEquipmentActivitiesComponent.ComponentImpl(this.lifecycleHolder, this.networkModule, this.appComponent);
      }

      private Builder() {
      }
   }

   private static final class ComponentImpl implements ActivityVisitor {
      /**
       * Refers to this same instance; it is handed to each SwitchingProvider so the provider can
       * read networkModule and appComponent when get() is first called.
       */
      private final ComponentImpl componentImpl;
      private final LifecycleHolder2 lifecycleHolder;
      private final NetworkModule networkModule;
      private final AppComponent appComponent;
      /**
       * Both providers are wrapped with DoubleCheck in initialize, so each object is built at most
       * once per component and then reused.
       */
      private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProviderProvider;
      private Provider<CareApi> apiServiceProvider;

      private ComponentImpl(LifecycleHolder2 lifecycleHolder, NetworkModule networkModule, AppComponent appComponent) {
         this.componentImpl = this;
         this.lifecycleHolder = lifecycleHolder;
         this.networkModule = networkModule;
         this.appComponent = appComponent;
         this.initialize(lifecycleHolder, networkModule, appComponent);
      }

      /**
       * A new presenter is built for each injection, while the lifecycle provider and API service
       * come from the shared providers; the view comes from lifecycleHolder.
       */
      private AddWatchPresenter createAddWatchPresenter() {
         return new AddWatchPresenter(ActivityModuleFactory.provideView(this.lifecycleHolder), LifecycleTransformers.provideLifecycleSubject(this.lifecycleHolder), this.lifecycleProviderProvider.get(), NullChecks.requireNonNullComponent(this.appComponent.picasso()), this.apiServiceProvider.get(), NullChecks.requireNonNullComponent(this.appComponent.deviceInfoSource()), NullChecks.requireNonNullComponent(this.appComponent.dataBase()));
      }

      /**
       * The presenter is bound first, then the user manager, database and Picasso fields are set.
       */
      private AddWatchActivity injectAddWatch(AddWatchActivity instance) {
         PresenterBinder.bindPresenter(instance, this.createAddWatchPresenter());
         AddWatchInjector.injectUserManager(instance, NullChecks.requireNonNullComponent(this.appComponent.userManager()));
         AddWatchInjector.injectDataBase(instance, NullChecks.requireNonNullComponent(this.appComponent.dataBase()));
         AddWatchInjector.injectPicasso(instance, NullChecks.requireNonNullComponent(this.appComponent.picasso()));
         return instance;
      }

      private ControlTimeActivity injectControlTime(ControlTimeActivity instance) {
         ControlTimeActivityInjector.injectApiService(instance, this.apiServiceProvider.get());
         ControlTimeActivityInjector.injectLifecycleProvider(instance, this.lifecycleProviderProvider.get());
         ControlTimeActivityInjector.injectDeviceInfoSource(instance, NullChecks.requireNonNullComponent(this.appComponent.deviceInfoSource()));
         ControlTimeActivityInjector.injectLifecycleSubject(instance, LifecycleTransformers.provideLifecycleSubject(this.lifecycleHolder));
         ControlTimeActivityInjector.injectDataBase(instance, NullChecks.requireNonNullComponent(this.appComponent.dataBase()));
         return instance;
      }

      private StudentDataActivity injectStudentData(StudentDataActivity instance) {
         StudentDataFieldInjector.setStudentApi(instance, this.apiServiceProvider.get());
         StudentDataFieldInjector.setLifecycleProvider(instance, this.lifecycleProviderProvider.get());
         StudentDataFieldInjector.setUserSession(instance, NullChecks.requireNonNullComponent(this.appComponent.userManager()));
         StudentDataFieldInjector.setLifecycleEvent(instance, LifecycleTransformers.provideLifecycleSubject(this.lifecycleHolder));
         StudentDataFieldInjector.setDatabase(instance, NullChecks.requireNonNullComponent(this.appComponent.dataBase()));
         return instance;
      }

      private AppControlListActivity injectAppControlList(AppControlListActivity instance) {
         AppControlListActivityInjector.injectApiService(instance, this.apiServiceProvider.get());
         AppControlListActivityInjector.injectLifecycleProvider(instance, this.lifecycleProviderProvider.get());
         AppControlListActivityInjector.injectDeviceInfoSource(instance, NullChecks.requireNonNullComponent(this.appComponent.deviceInfoSource()));
         AppControlListActivityInjector.injectLifecycleSubject(instance, LifecycleTransformers.provideLifecycleSubject(this.lifecycleHolder));
         AppControlListActivityInjector.injectDataBase(instance, NullChecks.requireNonNullComponent(this.appComponent.dataBase()));
         return instance;
      }

      /**
       * Visitor entry points: each activity passes itself in and has its fields filled by the
       * matching inject method.
       */
      @Override
      public void visitAddWatch(AddWatchActivity instance) {
         this.injectAddWatch(instance);
      }

      @Override
      public void visitControlTime(ControlTimeActivity instance) {
         this.injectControlTime(instance);
      }

      @Override
      public void visitStudentData(StudentDataActivity instance) {
         this.injectStudentData(instance);
      }

      @Override
      public void visitAppControlList(AppControlListActivity instance) {
         this.injectAppControlList(instance);
      }

      /**
       * The ids 0 and 1 choose what each SwitchingProvider builds; DoubleCheck keeps the first
       * result.
       */
      private void initialize(final LifecycleHolder2 lifecycleHolder, final NetworkModule networkModule, final AppComponent appComponent) {
         this.lifecycleProviderProvider = DoubleCheck.provider(new DaggerEquipmentActivitiesComponent.ComponentImpl.SwitchingProvider<LifecycleSubject2<ActivityEvent>>(this.componentImpl, 0));
         this.apiServiceProvider = DoubleCheck.provider(new DaggerEquipmentActivitiesComponent.ComponentImpl.SwitchingProvider<CareApi>(this.componentImpl, 1));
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
            // Id 0 builds the lifecycle provider from networkModule; id 1 builds the API service
            // from networkModule and the app's network client. Any other id throws AssertionError,
            // and initialize creates only 0 and 1.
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
