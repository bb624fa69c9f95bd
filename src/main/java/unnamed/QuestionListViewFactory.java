package unnamed;

/**
 * Gives the question-list component the screen held by its module.
 */
public final class QuestionListViewFactory {
    private QuestionListViewFactory() {
    }

    public static QuestionListView provideView(QuestionListModule module) {
        return NullChecks.checkNotNullFromProvides(module.getView());
    }
}
