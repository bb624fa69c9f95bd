package com.lk.baselibrary.bean;

/**
 * EventBus event: the watch's phone number was bound.
 */
public class BindPhoneEvent {
}
