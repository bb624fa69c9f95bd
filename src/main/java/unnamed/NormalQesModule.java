package unnamed;

/**
 * Hands the common-questions screen to its presenter.
 */
public class NormalQesModule {
    private final HotQuestionView view;

    public NormalQesModule() {
        this(null);
    }

    public NormalQesModule(HotQuestionView view) {
        this.view = view;
    }

    public HotQuestionView getView() {
        return view;
    }
}
