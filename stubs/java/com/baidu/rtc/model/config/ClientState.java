// Stand-in for the Baidu RTC SDK (not served by any registry): a plain stand-in for a call service
// (no media, no server), with only the members the in-tree SDK files call.
package com.baidu.rtc.model.config;

/** What the room negotiated for this client: codecs, media and flags (a bit set). */
public class ClientState {
    public String audioCodec = "opus";
    public String videoCodec = "h264";
    public boolean hasAudio = true;
    public boolean hasVideo = true;
    public boolean forceAnswer;
    public boolean simulcast;
    public int state;

    public boolean hasState(int flag) {
        return (state & flag) != 0;
    }
}
