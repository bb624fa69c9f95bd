package com.lk.baselibrary.mqtt.event;

/**
 * A chat message arrived for a screen that is not open: the unread counts are refreshed.
 */
public class NewChatMessageEvent {
}
