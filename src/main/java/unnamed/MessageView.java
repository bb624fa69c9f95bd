package unnamed;

/**
 * Screen contract that can display a single message string.
 */
public interface MessageView extends BaseView2 {
    void showMessage2(String message);
}
