/*
 * Converts a string to lowercase pinyin without tones, writing ü as v, and copies every character
 * outside the common CJK range unchanged. Null or empty input returns an empty string, and input
 * made only of whitespace is returned as it is. Any other input is trimmed first, so "中a " becomes
 * "zhonga".
 */
package unnamed;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils2 {

    public static String toPinyin(String str) {
        String result = "";

        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (TextUtils.isEmpty(str.trim())) {
            return str;
        }

        HanyuPinyinOutputFormat pinyinOptions = new HanyuPinyinOutputFormat();
        pinyinOptions.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        pinyinOptions.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        pinyinOptions.setVCharType(HanyuPinyinVCharType.WITH_V);

        char[] chars = str.trim().toCharArray();
        try {
            for (char aChar : chars) {
                // Only U+4E00 to U+9FA5 is converted. A character with several readings takes the
                // first one, and a character with no reading is dropped from the result.
                if (Character.toString(aChar).matches("[\\u4E00-\\u9FA5]+")) {
                    final String[] readings = PinyinConverter.toPinyin(aChar, pinyinOptions);
                    if (readings != null) {
                        result += readings[0];
                    }
                } else {
                    result += Character.toString(aChar);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }

        return result;
    }
}
