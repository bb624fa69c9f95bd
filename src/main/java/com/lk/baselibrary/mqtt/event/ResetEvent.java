package com.lk.baselibrary.mqtt.event;

/**
 * The account has no watch left: the main screen closes before the login screen opens.
 */
public class ResetEvent {
}
