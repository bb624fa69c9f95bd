/*
 * Holds one application object, from MyApplication.getInstance() unless one is passed, and builds
 * from it the database and a UserManager over that database; each getApp call makes a new
 * UserManager.
 */
package unnamed;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.room.MyDataBase;

/**
 * Supplies the application object and what is built directly from it.
 */
public class AppModule {
    private final MyApplication application;

    public AppModule() {
        this(MyApplication.getInstance());
    }

    public AppModule(MyApplication application) {
        this.application = application;
    }

    public MyApplication provideApplication() {
        return application;
    }

    public MyDataBase provideDatabase() {
        return MyDataBase.getInstance(application);
    }

    public UserManager getApp() {
        return new UserManager(provideDatabase());
    }
}
