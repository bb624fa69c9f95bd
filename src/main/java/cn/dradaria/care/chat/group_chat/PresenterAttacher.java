/*
 * Calls attachView on a new presenter so its view receives it.
 */
package cn.dradaria.care.chat.group_chat;

public final class PresenterAttacher {

  public static void attach(GroupChatPresenter instance) {
    instance.attachView();
  }

}
