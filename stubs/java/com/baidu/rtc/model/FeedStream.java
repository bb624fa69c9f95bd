// Stand-in for the Baidu RTC SDK (not served by any registry): a plain stand-in for a call service
// (no media, no server), with only the members the in-tree SDK files call.
package com.baidu.rtc.model;

/** One media line of a publisher's offer: its mid and its description. */
public class FeedStream {
    public String mid;
    public String description;
}
