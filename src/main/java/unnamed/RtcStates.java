/*
 * Integer codes for RTC stream states, plus a converter from a code to its constant's name.
 * Connection and stream events use 2000 to 2008. Slow-link levels 0 to 9 use 2100 to 2109, so a
 * level equals its code minus 2100.
 */
package unnamed;

public class RtcStates {
    /// Ice connected.
    public static final int RTC_STATE_ICE_CONNECTED                         = 2004;
    // 主动创建流上行
    public static final int RTC_STATE_STREAM_UP			                   = 2000;
    // 收发数据正常
    public static final int RTC_STATE_SENDING_MEDIA_OK		               = 2001;
    // 数据发送失败
    public static final int RTC_STATE_SENDING_MEDIA_FAILED	               = 2002;
    // 主动关闭所有流
    public static final int RTC_STATE_STREAM_DOWN			               = 2003;
    // Ice disconnected.
    public static final int RTC_STATE_ICE_DISCONNECTED		               = 2005;
    // 推流down
    public static final int RTC_STATE_PUBLISHER_STREAM_DOWN                = 2006;
    // 拉流down
    public static final int RTC_STATE_SUBSCRIBER_STREAM_DOWN               = 2007;
    /**
     * Code 2008 is the last of the stream event codes before the slow-link range.
     */
    public static final int RTC_STATE_STREAM_CLOSED                        = 2008;

    // 慢连接
    public static final int RTC_STATE_STREAM_SLOW_LINK_LEVEL0				=2100;
    /**
     * Each further level adds 1 to the code, up to level 9 at 2109.
     */
    public static final int RTC_STATE_STREAM_SLOW_LINK_LEVEL1				=2101;
    public static final int RTC_STATE_STREAM_SLOW_LINK_LEVEL2				=2102;
    public static final int RTC_STATE_STREAM_SLOW_LINK_LEVEL3				=2103;
    public static final int RTC_STATE_STREAM_SLOW_LINK_LEVEL4				=2104;
    public static final int RTC_STATE_STREAM_SLOW_LINK_LEVEL5				=2105;
    public static final int RTC_STATE_STREAM_SLOW_LINK_LEVEL6				=2106;
    public static final int RTC_STATE_STREAM_SLOW_LINK_LEVEL7				=2107;
    public static final int RTC_STATE_STREAM_SLOW_LINK_LEVEL8				=2108;
    public static final int RTC_STATE_STREAM_SLOW_LINK_LEVEL9				=2109;

    /**
     * 状态int值转string
     */
    public static String stateToString(int state) {
        // Starts as the fallback text, which the default branch assigns again.
        String content = "unknow state!";
        // Each case returns its constant's own name, so 2101 gives
        // "RTC_STATE_STREAM_SLOW_LINK_LEVEL1" and 2004 gives "RTC_STATE_ICE_CONNECTED".
        switch (state) {
            case RTC_STATE_STREAM_UP: {
                content = "RTC_STATE_STREAM_UP";
            }
                // The break sits after the braced block but still ends the case, so no case falls
                // through to the next.
                break;
            case RTC_STATE_SENDING_MEDIA_OK: {
                content = "RTC_STATE_SENDING_MEDIA_OK";
            }
                break;
            case RTC_STATE_SENDING_MEDIA_FAILED: {
                content = "RTC_STATE_SENDING_MEDIA_FAILED";
            }
                break;
            case RTC_STATE_STREAM_DOWN: {
                content = "RTC_STATE_STREAM_DOWN";
            }
                break;
            // 2004 is declared first among the fields but is matched here among its numeric
            // neighbours; the order of cases does not change the result.
            case RTC_STATE_ICE_CONNECTED: {
                content = "RTC_STATE_ICE_CONNECTED";
            }
                break;
            case RTC_STATE_ICE_DISCONNECTED: {
                content = "RTC_STATE_ICE_DISCONNECTED";
            }
                break;
            case RTC_STATE_PUBLISHER_STREAM_DOWN: {
                content = "RTC_STATE_PUBLISHER_STREAM_DOWN";
            }
                break;
            case RTC_STATE_SUBSCRIBER_STREAM_DOWN: {
                content = "RTC_STATE_SUBSCRIBER_STREAM_DOWN";
            }
                break;
            case RTC_STATE_STREAM_CLOSED: {
                content = "RTC_STATE_STREAM_CLOSED";
            }
                break;
            // The slow-link codes 2100 to 2109 map one to one onto the level names 0 to 9.
            case RTC_STATE_STREAM_SLOW_LINK_LEVEL0: {
                content = "RTC_STATE_STREAM_SLOW_LINK_LEVEL0";
            }
                break;
            case RTC_STATE_STREAM_SLOW_LINK_LEVEL1: {
                content = "RTC_STATE_STREAM_SLOW_LINK_LEVEL1";
            }
                break;
            case RTC_STATE_STREAM_SLOW_LINK_LEVEL2: {
                content = "RTC_STATE_STREAM_SLOW_LINK_LEVEL2";
            }
                break;
            case RTC_STATE_STREAM_SLOW_LINK_LEVEL3: {
                content = "RTC_STATE_STREAM_SLOW_LINK_LEVEL3";
            }
                break;
            case RTC_STATE_STREAM_SLOW_LINK_LEVEL4: {
                content = "RTC_STATE_STREAM_SLOW_LINK_LEVEL4";
            }
                break;
            case RTC_STATE_STREAM_SLOW_LINK_LEVEL5: {
                content = "RTC_STATE_STREAM_SLOW_LINK_LEVEL5";
            }
                break;
            case RTC_STATE_STREAM_SLOW_LINK_LEVEL6: {
                content = "RTC_STATE_STREAM_SLOW_LINK_LEVEL6";
            }
                break;
            case RTC_STATE_STREAM_SLOW_LINK_LEVEL7: {
                content = "RTC_STATE_STREAM_SLOW_LINK_LEVEL7";
            }
                break;
            case RTC_STATE_STREAM_SLOW_LINK_LEVEL8: {
                content = "RTC_STATE_STREAM_SLOW_LINK_LEVEL8";
            }
                break;
            case RTC_STATE_STREAM_SLOW_LINK_LEVEL9: {
                content = "RTC_STATE_STREAM_SLOW_LINK_LEVEL9";
            }
                break;
            // Any other value, such as 2009 or 2110, returns the fallback text exactly as written
            // above.
            default: {
                content = "unknow state!";
            }
                break;
        }
        // The result is never null, because every path assigns a string literal.
        return content;
    }

}
