/*
 * Injects a GroupChatActivity's dependencies; GroupChatComponent's builder returns this type.
 */
package cn.dradaria.care.chat.group_chat;

interface ActivityInjector {
  void inject(GroupChatActivity activity);
}
