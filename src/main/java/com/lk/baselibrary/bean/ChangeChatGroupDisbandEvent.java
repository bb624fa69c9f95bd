package com.lk.baselibrary.bean;

/**
 * EventBus event: a chat group was disbanded, so the device list is fetched again.
 */
public class ChangeChatGroupDisbandEvent {
}
