/*
 * Extracts one query parameter value from a URL string by plain splitting, without URL decoding.
 */
package unnamed;

public class UrlUtils {
    /**
     * Uses the text after the first '?', or the whole string if there is none. The first pair
     * whose key equals the name exactly wins, so for "x?ab=1&a=2" and the name "a" the result is
     * "2". Returns null if the key is absent.
     */
    public static String getQueryParam(String url, String parama) {
        // 通过?拆分得到参数部分
        String paramPart = url.substring(url.indexOf("?") + 1);
        // 通过&拆分得到键值对
        String[] paramArray = paramPart.split("&");
        // 遍历每个键值对
        for (String param : paramArray) {
            // 键完全匹配时返回=后面的值
            if (param.startsWith(parama + "=")) {
                return param.substring(parama.length() + 1);
            }
        }
        return null;
    }


}
