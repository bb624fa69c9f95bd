// Stand-in for the Baidu RTC SDK (not served by any registry): a plain stand-in for a call service
// (no media, no server), with only the members the in-tree SDK files call.
package com.baidu.rtc;

/** Small SDP edits: the opus parameters of the audio line, and a one-line summary. */
public final class SdpHelper {
    public static class SdpOptions {
        public boolean cbrAudio;
        public int bitrate;
        public boolean stereo;
    }

    private SdpHelper() {
    }

    /** Adds the options to the opus format line (a=fmtp for the opus payload). */
    public static String rewrite(String profile, String sdp, SdpOptions options) {
        if (sdp == null) {
            return null;
        }
        String opusPayload = null;
        for (String line : sdp.split("\r\n")) {
            if (line.startsWith("a=rtpmap:") && line.toLowerCase().contains("opus/")) {
                opusPayload = line.substring("a=rtpmap:".length(), line.indexOf(' '));
            }
        }
        if (opusPayload == null) {
            return sdp;
        }
        StringBuilder params = new StringBuilder();
        if (options.cbrAudio) {
            params.append(";cbr=1");
        }
        if (options.bitrate > 0) {
            params.append(";maxaveragebitrate=").append(options.bitrate * 1000);
        }
        if (options.stereo) {
            params.append(";stereo=1;sprop-stereo=1");
        }
        StringBuilder out = new StringBuilder();
        for (String line : sdp.split("\r\n", -1)) {
            out.append(line);
            if (line.startsWith("a=fmtp:" + opusPayload + " ")) {
                out.append(params);
            }
            out.append("\r\n");
        }
        return out.substring(0, out.length() - 2);
    }

    /** The media lines of the description, joined. */
    public static String summarize(String sdp) {
        if (sdp == null) {
            return "";
        }
        StringBuilder summary = new StringBuilder();
        for (String line : sdp.split("\r\n")) {
            if (line.startsWith("m=")) {
                summary.append(line).append(';');
            }
        }
        return summary.toString();
    }
}
