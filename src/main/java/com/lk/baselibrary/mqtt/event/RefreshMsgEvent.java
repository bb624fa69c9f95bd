package com.lk.baselibrary.mqtt.event;

/**
 * The message list is to be refreshed.
 */
public class RefreshMsgEvent {
}
