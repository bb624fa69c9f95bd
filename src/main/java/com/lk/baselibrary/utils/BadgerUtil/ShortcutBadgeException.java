package com.lk.baselibrary.utils.BadgerUtil;

/**
 * A launcher could not show the badge count.
 */
public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }
}
