/*
 * Builds the injector that fills a ChatActivity's fields. The Builder takes a
 * ChatActivityLifecycleProvider and a required AppComponent, and build returns a
 * ChatComponentImpl. Each inject call on that object builds a new ChatPresenter, attaches it to
 * its view and sets it on the activity, together with Picasso, the user manager and the database
 * from the AppComponent. The NubiaCareApi comes from a memoized SwitchingProvider, so every
 * presenter made by one injector shares the same API instance.
 */
package cn.dradaria.care.chat.chat;

import dagger.internal.DoubleCheck;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;

final class ChatComponent {

    /**
     * Each call returns a new Builder with no fields set; appComponent must be supplied before
     * build or build fails.
     */
    public static Builder builder() {

        return new Builder();

    }

    static final class Builder {

        /**
         * No Builder method sets this field, so build always creates a default NetworkModule here.
         */
        private NetworkModule viewModule;

        private ChatActivityLifecycleProvider module;

        private AppComponent appComponent;

        private Builder() {

        }

        public Builder module(ChatActivityLifecycleProvider chatActivityLifecycleProvider) {

            // Null is rejected at the setter, so module can only be null at build time if this
            // method was never called, and build then supplies a default.
            this.module = NullChecks.checkNotNull(chatActivityLifecycleProvider);
            return this;

        }

        public Builder appComponent(AppComponent appComponent) {

            this.appComponent = NullChecks.checkNotNull(appComponent);
            return this;

        }

        public ChatActivityInjector build() {

            // Modules get defaults only when absent; appComponent has none, and
            // checkBuilderRequirement makes build fail if it was never set.
            if (viewModule == null) {
                this.viewModule = new NetworkModule();
            }
            if (module == null) {
                this.module = new ChatActivityLifecycleProvider();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ChatComponentImpl(viewModule, module, appComponent);

        }

    }

    private static final class ChatComponentImpl implements ChatActivityInjector {

        private final NetworkModule viewModule;

        private final AppComponent appComponent;

        private final ChatActivityLifecycleProvider module;

        /**
         * Self-reference passed to SwitchingProvider so the provider reads this component's
         * modules when get runs, not when it is created.
         */
        private final ChatComponentImpl componentImpl = this;

        private ChatComponentImpl(NetworkModule networkModule, ChatActivityLifecycleProvider chatActivityLifecycleProvider, AppComponent appComponentParam) {

            this.module = chatActivityLifecycleProvider;
            this.viewModule = networkModule;
            this.appComponent = appComponentParam;
            this.initialize(networkModule, chatActivityLifecycleProvider, appComponentParam);

        }

        private Provider<NubiaCareApi> apiServiceProvider;

        @SuppressWarnings("unchecked")
        private void initialize(final NetworkModule networkModule, final ChatActivityLifecycleProvider chatActivityLifecycleProvider, final AppComponent appComponentParam) {

            // DoubleCheck memoizes the switching provider: the first get builds the API service,
            // and every later get returns that same object.
            this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<NubiaCareApi>(componentImpl, 0));

        }

        private ChatActivity injectActivity(ChatActivity chatActivity) {

            // The presenter is set first. The other three values come from the AppComponent and
            // are null-checked, so a component that returns null fails here rather than inside the
            // activity.
            ChatActivityFieldInjector.setPresenter(chatActivity, this.createPresenter());
            ChatActivityFieldInjector.setPicasso(chatActivity, NullChecks.checkNotNullFromComponent(this.appComponent.picasso()));
            ChatActivityFieldInjector.setUserManager(chatActivity, NullChecks.checkNotNullFromComponent(this.appComponent.userManager()));
            ChatActivityFieldInjector.setDatabase(chatActivity, NullChecks.checkNotNullFromComponent(this.appComponent.myDataBase()));
            return chatActivity;

        }

        private ChatPresenter createPresenter() {

            // The view and lifecycle subject come from the module, the API from the cached
            // provider, and the user manager and database from the AppComponent. injectPresenter
            // then attaches the view before the presenter is returned.
            return this.injectPresenter(ChatPresenterFactory.createChatPresenter(ChatViewProvider.provideChatView(this.module), ChatActivityLifecycleUtils.lifecycleSubjectOf(this.module), this.apiServiceProvider.get(), NullChecks.checkNotNullFromComponent(this.appComponent.userManager()), NullChecks.checkNotNullFromComponent(this.appComponent.myDataBase())));

        }

        private ChatPresenter injectPresenter(ChatPresenter presenter) {

            ChatPresenterBinder.attach(presenter);
            return presenter;

        }

        @Override
        public void inject(ChatActivity activity) {

            this.injectActivity(activity);

        }

        /**
         * Builds a binding on demand by switching on providerId. Id 0 is the only case, and any
         * other id throws AssertionError.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final ChatComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(ChatComponentImpl componentImpl, int providerId) {

                this.componentImpl = componentImpl;
                this.providerId = providerId;

            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {

                switch (providerId) {

                    case 0:
                        // The network module and the AppComponent's retrofit are read through
                        // componentImpl at the time get is called.
                        return (T) ApiServiceFactory.provideApiService(this.componentImpl.viewModule, NullChecks.checkNotNullFromComponent(this.componentImpl.appComponent.retrofit()));
                    default:
                        throw new AssertionError(providerId);

                }

            }

        }

    }

}
