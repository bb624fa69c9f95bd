package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinConverter {

	/**
	 * Returns every reading of c from pinyin4j's dictionary, formatted with opt. Returns null
	 * when c has no entry.
	 */
	private static String[] getPinyinArray(char c, HanyuPinyinOutputFormat opt)
			throws BadHanyuPinyinOutputFormatCombination {
		return PinyinHelper.toHanyuPinyinStringArray(c, opt);
	}

	/**
	 * <p>
	 * 获取单个字符的拼音.
	 * </p>
	 * 
	 * @param c
	 *            字符.
	 * @param opt
	 *            汉语拼音输出格式.
	 * @return 该字符的拼音，若没有对应的拼音，则返回null.
	 */
	public static String[] toPinyin(char c, HanyuPinyinOutputFormat opt) throws BadHanyuPinyinOutputFormatCombination {
		return getPinyinArray(c, opt);
	}

}
