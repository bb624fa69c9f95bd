/*
 * Exposes four application-wide objects through abstract getters: the Retrofit builder, Picasso,
 * the Room database and the user manager. Every other method is a default that returns one of
 * these four getters or a static lookup, so each alias of a type yields the same object as its
 * getter. Context and EventBus are not supplied by the component's implementation; their defaults
 * fetch them from static accessors.
 */
package unnamed;

import android.content.Context;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Application-wide objects shared by every screen component. DaggerAppComponent builds it once in
 * MyApplication; the screen components reach the same instances under the names they use.
 */
public interface AppComponent {
    /**
     * The builder is shared; ApiServiceFactory and ApiServiceModule call baseUrl on it before
     * build, so each service they make targets ApiEndpoints.getBaseUrl().
     */
    Retrofit.Builder getRetrofit();

    Picasso getPicasso();

    MyDataBase getDatabase();

    UserManager getDataService();

    /**
     * Alias getters for the builder: all ten return getRetrofit(), so a change to getRetrofit
     * reaches each of them.
     */
    default Retrofit.Builder retrofit() { return getRetrofit(); }
    default Retrofit.Builder getApiClient() { return getRetrofit(); }
    default Retrofit.Builder apiClient() { return getRetrofit(); }
    default Retrofit.Builder httpClient() { return getRetrofit(); }
    default Retrofit.Builder getHttpClient() { return getRetrofit(); }
    default Retrofit.Builder networkClient() { return getRetrofit(); }
    default Retrofit.Builder apiService() { return getRetrofit(); }
    default Retrofit.Builder getClient() { return getRetrofit(); }
    default Retrofit.Builder getServiceDependency() { return getRetrofit(); }
    default Retrofit.Builder getApiSource() { return getRetrofit(); }

    default Picasso picasso() { return getPicasso(); }

    default MyDataBase database() { return getDatabase(); }
    default MyDataBase getDataBase() { return getDatabase(); }
    default MyDataBase dataBase() { return getDatabase(); }
    default MyDataBase myDataBase() { return getDatabase(); }
    default MyDataBase getDaoSession() { return getDatabase(); }
    default MyDataBase daoSession() { return getDatabase(); }
    default MyDataBase dataStore() { return getDatabase(); }
    default MyDataBase localStore() { return getDatabase(); }
    default MyDataBase getDeviceRepository() { return getDatabase(); }

    default UserManager userManager() { return getDataService(); }
    default UserManager getUserManager() { return getDataService(); }
    default UserManager getUserCache() { return getDataService(); }
    default UserManager dataCache() { return getDataService(); }
    default UserManager getDataCache() { return getDataService(); }
    default UserManager dataRepository() { return getDataService(); }
    default UserManager accountManager() { return getDataService(); }
    default UserManager sessionStore() { return getDataService(); }
    default UserManager getDataSource() { return getDataService(); }
    default UserManager appContext() { return getDataService(); }

    /**
     * These compile only because UserManager is a DeviceInfoSource. They return the same object as
     * getDataService, under the narrower type.
     */
    default DeviceInfoSource deviceInfoSource() { return getDataService(); }
    default DeviceInfoSource getDeviceInfoSource() { return getDataService(); }
    default DeviceInfoSource deviceSession() { return getDataService(); }

    /**
     * Not an injected object: returns whatever MyApplication.getAppContext gives.
     */
    default Context getContext() { return MyApplication.getAppContext(); }

    /**
     * Returns the EventBus default instance, so subscribers registered on EventBus.getDefault()
     * elsewhere receive the same events.
     */
    default EventBus eventBus() { return EventBus.getDefault(); }
}
