/*
 * Entry point that fills a ChatActivity's injected fields.
 */
package cn.dradaria.care.chat.chat;

interface ChatActivityInjector {
  void inject(ChatActivity chatActivity);
}
