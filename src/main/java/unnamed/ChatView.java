package unnamed;

import android.content.Context;

/**
 * Chat screen contract, with its Context exposed for resources and dialogs.
 */
public interface ChatView extends BaseView2 {
    void refreshList();

    void showLoading3();

    void hideLoading();

    Context getContext();
}
