/*
 * Injector for QuestionListActivity in the form of a Dagger component. The builder collects the
 * app component and two modules, fills in defaults for any unset module and requires the app
 * component. build returns an injector whose inject call creates a fresh QuestionListPresenter and
 * copies it, plus the app component's user manager, into the activity's fields. The API object is
 * created lazily, once per component instance, through a DoubleCheck-wrapped SwitchingProvider.
 */
package cn.dradaria.care.function.question_list;

import dagger.internal.DoubleCheck;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.AppComponent;
import unnamed.ApiServiceFactory;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.QuestionListActivityInjector;
import unnamed.QuestionListModule;
import unnamed.QuestionListPresenter;
import unnamed.QuestionListViewFactory;

public final class QuestionListComponent {
  public static QuestionListComponentBuilder builder() {
    return new QuestionListComponentBuilder();
  }

  private static final class QuestionListComponentImpl implements QuestionListActivityInjector {
    private final NetworkModule questionModule;

    private final QuestionListModule presenterModule;

    private final AppComponent appComponent;

    private final QuestionListComponentImpl self = this;

    private Provider<NubiaCareApi> provideNubiaCareApiProvider;

    private QuestionListComponentImpl(QuestionListModule presenterModuleParam,
        NetworkModule questionModuleParam, AppComponent appComponentParam) {
      this.questionModule = questionModuleParam;
      this.presenterModule = presenterModuleParam;
      this.appComponent = appComponentParam;
      initialize(presenterModuleParam, questionModuleParam, appComponentParam);

    }

    /**
     * Maps a numeric id to a binding. Only id 0 exists: it builds the API from the network module
     * and the app component's API client. Any other id throws AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final QuestionListComponentImpl self;

      private final int id;

      SwitchingProvider(QuestionListComponentImpl self, int id) {
        this.self = self;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0:  return (T) ApiServiceFactory.provideApi(self.questionModule, NullChecks.checkNotNullFromComponent(self.appComponent.apiClient()));
          default: throw new AssertionError(id);
        }
      }
    }

    private void initialize(final QuestionListModule presenterModuleParam,
        final NetworkModule questionModuleParam, final AppComponent appComponentParam) {

      // DoubleCheck makes the first get() build the API, and every later get() on this component
      // returns that same instance.
      this.provideNubiaCareApiProvider = DoubleCheck.provider(new SwitchingProvider<NubiaCareApi>(self, 0));
    }

    /**
     * The presenter is injected before the user manager. appComponent.userManager() is called
     * separately here and again in createPresenter.
     */
    private QuestionListActivity injectActivity(QuestionListActivity instance) {
      QuestionListInjector.injectPresenter(instance, createPresenter());
      QuestionListInjector.injectAppConfig(instance, NullChecks.checkNotNullFromComponent(appComponent.userManager()));
      return instance;
    }

    /**
     * Builds a new presenter on every call, so each inject gets its own. It is wired to the view
     * from the presenter module, the memoized API and the user manager.
     */
    private QuestionListPresenter createPresenter() {
      return new QuestionListPresenter(QuestionListViewFactory.provideView(presenterModule), provideNubiaCareApiProvider.get(), NullChecks.checkNotNullFromComponent(appComponent.userManager()));
    }

    @Override
    public void inject(QuestionListActivity activity) {
      injectActivity(activity);
    }
  }

  public static final class QuestionListComponentBuilder {
    private NetworkModule questionModule;

    private QuestionListModule presenterModule;

    private AppComponent appComponent;

    private QuestionListComponentBuilder() {
    }

    public QuestionListComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.checkNotNull(appComponent);
      return this;
    }

    public QuestionListComponentBuilder setQuestionModule(NetworkModule questionModule) {
      this.questionModule = NullChecks.checkNotNull(questionModule);
      return this;
    }

    public QuestionListComponentBuilder setPresenterModule(QuestionListModule presenterModule) {
      this.presenterModule = NullChecks.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Modules left unset get default instances. The app component is the one required input and
     * passes through checkBuilderRequirement before the component is constructed.
     */
    public QuestionListActivityInjector build() {
      if (presenterModule == null) {
        this.presenterModule = new QuestionListModule();
      }
      if (questionModule == null) {
        this.questionModule = new NetworkModule();
      }
      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new QuestionListComponentImpl(presenterModule, questionModule, appComponent);
    }
  }
}
