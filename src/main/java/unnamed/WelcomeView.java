package unnamed;

/**
 * The alternative start screen: where WelcomePresenter sends the user after the login check.
 */
public interface WelcomeView {
    void setPresenter(WelcomePresenter presenter);

    void toLogin();

    void toMain();
}
