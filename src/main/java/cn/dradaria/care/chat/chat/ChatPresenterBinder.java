/*
 * Attaches a newly built presenter to its view by calling attachView.
 */
package cn.dradaria.care.chat.chat;

public final class ChatPresenterBinder {
    public static void attach(ChatPresenter presenter) {
        presenter.attachView();
    }
}
