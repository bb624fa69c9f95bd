/*
 * Calls FriendPresenter's package-private attachView on the component's behalf during injection.
 */
package cn.dradaria.care.chat.friend;

public final class FriendPresenterAttacher {
  public static void attach(FriendPresenter instance) {
    instance.attachView();
  }
}
