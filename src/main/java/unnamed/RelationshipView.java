package unnamed;

/**
 * The relationship screen as its presenter sees it.
 */
public interface RelationshipView extends BaseView2 {
    void onBindSuccess();

    void onBindError(String errorMessage);

    void exitPage();
}
