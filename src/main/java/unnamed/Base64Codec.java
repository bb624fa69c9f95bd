/*
 * Converts bytes to and from text using the 64-character alphabet in ALPHABET, with no padding.
 * encode packs each group of three bytes into 24 bits, first byte highest, and emits four
 * characters lowest sextet first. decode reverses both orders, so the two methods round-trip.
 */
package unnamed;

public class Base64Codec {
	private static final char[] ALPHABET = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

	public static String encode(byte[] data) {
		int remaining = data.length;
		StringBuffer sb = new StringBuffer(4 * ((remaining + 2) / 3));
		int j;
		for (j = 0; remaining >= 3; j += 3) {
			int high = (255 & data[j]) << 16;
			int mid = (255 & data[(j + 1)]) << 8;
			int low = 0xFF & data[(j + 2)];
			sb.append(emitChars(low | (high | mid), 4));
			remaining -= 3;
		}
		// A two-byte tail becomes three characters and a one-byte tail two; for the single byte
		// 65, emitChars picks ALPHABET[1] twice and produces "//".
		if (remaining == 2)
			sb.append(emitChars(((255 & data[j]) << 8) | (255 & data[(j + 1)]), 3));
		if (remaining == 1)
			sb.append(emitChars(255 & data[j], 2));
		return sb.toString();
	}

	public static byte[] decode(String text) {
		byte[] input = text.getBytes();
		int inputSize = input.length;
		// Sized so that a three-character tail yields two bytes and a two-character tail one; a
		// single leftover character is dropped.
		byte[] output = new byte[3 * inputSize / 4];

		int i = 0;
		int j = 0;

		int remaining;
		long bits;
		for (remaining = inputSize; remaining >= 4; remaining -= 4) {
			bits = packSextets(input, i, 4);
			i += 4;
			for (int k = 2; k >= 0; k--) {
				output[(j + k)] = (byte) (bits & 0xFF);
				bits >>= 8;
			}
			j += 3;
		}
		if (remaining == 3) {
			long tail = packSextets(input, i, 3);
			for (int m = 1; m >= 0; m--) {
				output[(j + m)] = (byte) (tail & 0xFF);
				tail >>= 8;
			}
		}
		if (remaining == 2) {
			bits = packSextets(input, i, 2);
			output[j] = (byte) (bits & 0xFF);
		}
		return output;
	}

	// Packs count alphabet characters into one value, the first character in the lowest six bits.
	private static final long packSextets(byte[] data,
			int offset, int count) {
		long value;
		int shift = 0;
		long result = 0L;
		// Characters outside the alphabet count as 0, the same as '.'.
		for (; count > 0; --count) {
			int c = data[(offset++)];
			value = 0L;
			if (c == 47)
				value = 1L;
			if ((c >= 48) && (c <= 57))
				value = 2 + (c - 48);
			if ((c >= 65) && (c <= 90))
				value = 12 + (c - 65);
			if ((c >= 97) && (c <= 122))
				value = 38 + (c - 97);
			result += (value << shift);
			shift += 6;
		}
		return result;
	}

	private static final String emitChars(long value, int count) {
		StringBuffer sb = new StringBuffer(count);
		while (count > 0) {
			sb.append(ALPHABET[((int) (value & 0x3F))]);
			value >>= 6;
			--count;
		}
		return sb.toString();
	}
}
