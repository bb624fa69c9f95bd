package unnamed;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinConverter {

	/**
	 * Returns every reading of c from the dictionary, with each entry replaced in place by l61.b
	 * applied with opt. Returns null when c has no entry.
	 */
	private static String[] getPinyinArray(char c, RenderState opt)
			throws BadHanyuPinyinOutputFormatCombination {
		String[] pinyins = getPinyinsForChar(c);
		if (pinyins != null) {
			for (int i = 0; i < pinyins.length; i++) {
				pinyins[i] = l61.b(pinyins[i], opt);
			}

			return pinyins;
		}
		return null;
	}

	private static String[] getPinyinsForChar(char c) {
		return PinyinDictionary.getInstance().getPinyins(c);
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
	public static String[] toPinyin(char c, RenderState opt) throws BadHanyuPinyinOutputFormatCombination {
		return getPinyinArray(c, opt);
	}

}
