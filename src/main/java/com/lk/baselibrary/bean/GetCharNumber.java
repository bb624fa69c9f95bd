package com.lk.baselibrary.bean;

/**
 * Posted when the number of unread chat messages may have changed.
 */
public class GetCharNumber {
}
