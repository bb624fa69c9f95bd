/*
 * Converts a string to pinyin. Characters in the basic CJK range become their first lowercase
 * reading without tone marks, with ü written as v; every other character is copied as it is.
 * Results are joined with no separators, and the input is trimmed first.
 */
package unnamed;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    public static String toPinyin(String str) {
        // Null or "" gives "".
        if (TextUtils.isEmpty(str)) {
            return "";
        } else if (TextUtils.isEmpty(str.trim())) {
            // A string of only whitespace comes back unchanged rather than trimmed.
            return str;
        } else {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            format.setVCharType(HanyuPinyinVCharType.WITH_V);
            char[] iPut = str.trim().toCharArray();
            String result = "";

            try {
                char[] chars = iPut;
                int length = iPut.length;

                for(int index = 0; index < length; ++index) {
                    char input = chars[index];
                    // Only U+4E00 to U+9FA5 is converted; punctuation, Latin letters, digits and
                    // CJK extension characters are copied unchanged.
                    if (Character.toString(input).matches("[\\u4E00-\\u9FA5]+")) {
                        String[] readings = PinyinConverter.toPinyin(input, format);
                        // For a character with several readings only the first is used; a null
                        // result drops the character from the output.
                        if (readings != null) {
                            result = result + readings[0];
                        }
                    } else {
                        result = result + Character.toString(input);
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // If the format is rejected, whatever was built before the failure is returned.
                e.printStackTrace();
            }

            return result;
        }
    }
}
