package unnamed;

/**
 * Gives the common-questions component the screen held by its module.
 */
public final class PresenterViewFactory {
    private PresenterViewFactory() {
    }

    public static HotQuestionView create(NormalQesModule module) {
        return NullChecks.checkNotNullFromProvides(module.getView());
    }
}
