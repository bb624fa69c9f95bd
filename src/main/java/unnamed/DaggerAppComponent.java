/*
 * A hand-assembled Dagger component that builds an AppComponent whose objects are created lazily
 * and cached once per component. The Builder supplies the modules. AppComponentImpl wraps each
 * dependency in a DoubleCheck around a SwitchingProvider, and each SwitchingProvider calls back
 * into the component by numeric id to build its object. Dependencies chain through those cached
 * providers: the Retrofit builder pulls the OkHttp client, which pulls the application. As a
 * result, Retrofit and Picasso share one client and one application instance.
 */
package unnamed;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dagger.NetworkModule;
import com.lk.baselibrary.dagger.OkHttpClientFactory;
import com.lk.baselibrary.dagger.PicassoFactory;
import com.lk.baselibrary.dagger.RetrofitBuilderFactory;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent {

  /**
   * Each call returns a fresh Builder, so each build() yields an independent component with its
   * own cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule providersModule;

    private Builder() {}

    /**
     * Stores the module after passing it through NullChecks.checkNotNull; calling again replaces
     * the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = NullChecks.checkNotNull(appModule);
      return this;
    }
    /**
     * Modules that were not supplied are created with their no-argument constructors; the network
     * module has no setter here, so it is always a new NetworkModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (providersModule == null) {
        this.providersModule = new NetworkModule();
      }
      return new AppComponentImpl(appModule, providersModule);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final NetworkModule providersModule;

    /**
     * Self reference handed to every SwitchingProvider so each one can read the component's
     * modules and other providers when get() runs.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<MyApplication> myApplicationProvider;

    private Provider<OkHttpClient> okHttpProvider;

    private Provider<Retrofit.Builder> retrofitBuilder;

    private final AppModule appModule;

    private Provider<Picasso> providePicassoProvider;

    private Provider<MyDataBase> provideDatabaseProvider;

    private Provider<UserManager> userManagerProvider ;

    private AppComponentImpl(
        AppModule appModuleParam, NetworkModule providersModuleParam) {
      this.providersModule = providersModuleParam;
      this.appModule = appModuleParam;
      initialize(appModuleParam, providersModuleParam);
    }

    /**
     * Providers only read component fields when get() is called, so the assignment order here does
     * not matter as long as nothing calls get() before initialize returns. DoubleCheck keeps the
     * first value built, so each object is created once per component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final NetworkModule providersModuleParam) {
      this.myApplicationProvider =
          DoubleCheck.provider(
              new SwitchingProvider<MyApplication>(appComponentImpl, 2));
      this.okHttpProvider = DoubleCheck
          .provider(new SwitchingProvider<OkHttpClient>(appComponentImpl, 1));
      this.retrofitBuilder =
          DoubleCheck.provider(
              new SwitchingProvider<Retrofit.Builder>(appComponentImpl, 0));

      this.providePicassoProvider =
              DoubleCheck.provider(
                      new SwitchingProvider<Picasso>(appComponentImpl, 3));

      this.provideDatabaseProvider =
              DoubleCheck.provider(
                      new SwitchingProvider<MyDataBase>(appComponentImpl, 4));
      this.userManagerProvider =
              DoubleCheck.provider(
                      new SwitchingProvider<UserManager>(appComponentImpl, 5));
    }

    /**
     * Repeated calls return the same Retrofit.Builder instance, cached by its DoubleCheck.
     */
    @Override
    public Retrofit.Builder getRetrofit() {
      return retrofitBuilder.get();
    }

    @Override
    public Picasso getPicasso() {
      return providePicassoProvider.get();
    }

    @Override
    public MyDataBase getDatabase() {
      return provideDatabaseProvider.get();
    }

    /**
     * Returns the object built by branch 5, created on the first call.
     */
    @Override
    public UserManager getDataService() {
      return  userManagerProvider.get();
    }


    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImplParam, int id) {
        this.appComponentImpl = appComponentImplParam;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids match those assigned in initialize: 0 Retrofit builder, 1 OkHttp client, 2
        // application, 3 Picasso, 4 database, 5 the value from DeviceInfoModule.provideDeviceInfo.
        switch (id) {
          case 0:  { // Retrofit.Builder
            // Getting the Retrofit builder first forces the OkHttp client, and through it the
            // application, to be built and cached.
            return (T)
                    RetrofitBuilderFactory.provideRetrofitBuilder(
                        appComponentImpl.providersModule, appComponentImpl.okHttpProvider.get());
          }

          case 1:  { // okhttp3.OkHttpClient
            return (T)
                OkHttpClientFactory.provideOkHttpClient(
                        appComponentImpl.providersModule, appComponentImpl.myApplicationProvider.get());
          }

          case 2:  { // MyApplication
            return (T) AppProvider.getApplication(appComponentImpl.appModule);
          }

          case 3:  { // Picasso
            // Picasso reuses the same cached OkHttp client as Retrofit, since both go through
            // okHttpProvider.
            return (T)
                    PicassoFactory.providePicasso(
                        appComponentImpl.providersModule, appComponentImpl.myApplicationProvider.get(),appComponentImpl.okHttpProvider.get());
          }

          case 4:  { // Database
            return (T) DatabaseFactory.provideDatabase(appComponentImpl.appModule);
          }

          case 5:  { // UserManager
            return (T) DeviceInfoModule.provideDeviceInfo(appComponentImpl.appModule);
          }


          default:
            // Only reached if a SwitchingProvider is built with an id outside 0 to 5.
            throw new AssertionError(id);
        }
      }
    }
  }
}
