package cn.dradaria.care.chat.chat;

import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.jz;
import unnamed.q71;
import unnamed.u81;

/**
 * Hand-wired component that builds ChatActivity's presenter and sets its other fields from
 * AppComponent.
 */
final class ChatComponent {

    public static Builder builder() {

        return new Builder();

    }

    static final class Builder {

        private NetworkModule viewModule;

        private ChatActivityLifecycleProvider module;

        private AppComponent appComponent;

        private Builder() {

        }

        public Builder module(ChatActivityLifecycleProvider chatActivityLifecycleProvider) {

            this.module = q71.b(chatActivityLifecycleProvider);
            return this;

        }

        public Builder appComponent(AppComponent appComponent) {

            this.appComponent = q71.b(appComponent);
            return this;

        }

        /**
         * Only the two modules get defaults; appComponent has none and must be set. The builder
         * has no setter for viewModule, so build always creates a fresh NetworkModule.
         */
        public ChatActivityInjector build() {

            if (viewModule == null) {
                this.viewModule = new NetworkModule();
            }
            if (module == null) {
                this.module = new ChatActivityLifecycleProvider();
            }
            q71.a(appComponent, AppComponent.class);
            return new ChatComponentImpl(viewModule, module, appComponent);

        }

    }

    private static final class ChatComponentImpl implements ChatActivityInjector {

        private final NetworkModule viewModule;

        private final AppComponent appComponent;

        private final ChatActivityLifecycleProvider module;

        /**
         * Lets SwitchingProvider reach this instance's modules and appComponent.
         */
        private final ChatComponentImpl componentImpl = this;

        private ChatComponentImpl(NetworkModule networkModule, ChatActivityLifecycleProvider chatActivityLifecycleProvider, AppComponent appComponentParam) {

            this.module = chatActivityLifecycleProvider;
            this.viewModule = networkModule;
            this.appComponent = appComponentParam;
            this.initialize(networkModule, chatActivityLifecycleProvider, appComponentParam);

        }

        private u81<NubiaCareApi> apiServiceProvider;

        @SuppressWarnings("unchecked")
        private void initialize(final NetworkModule networkModule, final ChatActivityLifecycleProvider chatActivityLifecycleProvider, final AppComponent appComponentParam) {

            // Id 0 selects the API service case in SwitchingProvider.get().
            this.apiServiceProvider = jz.a(new SwitchingProvider<NubiaCareApi>(componentImpl, 0));

        }

        private ChatActivity injectActivity(ChatActivity chatActivity) {

            // The presenter is created, and already attached to its view, before the other fields
            // are set on the activity.
            ChatActivityFieldInjector.setPresenter(chatActivity, this.createPresenter());
            ChatActivityFieldInjector.setPicasso(chatActivity, q71.d(this.appComponent.picasso()));
            ChatActivityFieldInjector.setUserManager(chatActivity, q71.d(this.appComponent.userManager()));
            ChatActivityFieldInjector.setDatabase(chatActivity, q71.d(this.appComponent.myDataBase()));
            return chatActivity;

        }

        private ChatPresenter createPresenter() {

            // Each call constructs a new presenter. The view and the lifecycle subject both come
            // from the same module instance.
            return this.injectPresenter(ChatPresenterFactory.createChatPresenter(ChatViewProvider.provideChatView(this.module), ChatActivityLifecycleUtils.lifecycleSubjectOf(this.module), this.apiServiceProvider.get(), q71.d(this.appComponent.userManager()), q71.d(this.appComponent.myDataBase())));

        }

        private ChatPresenter injectPresenter(ChatPresenter presenter) {

            ChatPresenterBinder.attach(presenter);
            return presenter;

        }

        @Override
        public void inject(ChatActivity activity) {

            this.injectActivity(activity);

        }

        private static final class SwitchingProvider<T> implements u81<T> {

            private final ChatComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(ChatComponentImpl componentImpl, int providerId) {

                this.componentImpl = componentImpl;
                this.providerId = providerId;

            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {

                // Only id 0 is defined, and any other id throws AssertionError. Every id used in
                // initialize needs a case here.
                switch (providerId) {

                    case 0:
                        return (T) ApiServiceFactory.provideApiService(this.componentImpl.viewModule, q71.d(this.componentImpl.appComponent.retrofit()));
                    default:
                        throw new AssertionError(providerId);

                }

            }

        }

    }

}
