package unnamed;

/**
 * Hands the question-list screen to its presenter.
 */
public class QuestionListModule {
    private final QuestionListView view;

    public QuestionListModule() {
        this(null);
    }

    public QuestionListModule(QuestionListView view) {
        this.view = view;
    }

    public QuestionListView getView() {
        return view;
    }
}
