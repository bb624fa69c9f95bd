package com.lk.baselibrary.mqtt.event;

/**
 * The location page is to be shown and refreshed.
 */
public class RefreshLocationEvent {
}
