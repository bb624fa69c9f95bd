/*
 * Entry point the component exposes to fill in a FriendActivity's dependencies.
 */
package cn.dradaria.care.chat.friend;

interface FriendInjector {
  void inject(FriendActivity friendActivity);
}
