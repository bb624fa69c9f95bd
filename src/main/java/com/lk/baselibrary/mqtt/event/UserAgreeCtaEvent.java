package com.lk.baselibrary.mqtt.event;

/**
 * The user agreed to the user agreement and privacy policy.
 */
public class UserAgreeCtaEvent {
}
