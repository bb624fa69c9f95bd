package unnamed;

/**
 * A screen that saves one watch setting and closes when the server accepted it.
 */
public interface ModifyConfigView extends BaseView2 {
    void onModifySuccess();

    void onModifyComplete();
}
