/*
 * Turns a string into lower-case hex code point tokens and back. For any non-empty s,
 * decode(encode(s)) returns s.
 */
package emoji3;

public final class EmojiCodec {
	public static final String CODE_SEPARATOR =
			Character.charCount(44) == 1 ? String.valueOf((char) 44) : new String(
					Character.toChars(44));
	/**
	 * This string is passed to String.split in decode, which treats it as a regular expression.
	 */
	public static final String SECTION_DELIMITER = new String(
			new char[]{(char) 92, (char) 124});

	// Encodes each code point as lower-case hex, separated by commas.
	public static String encode(String str) {
		StringBuilder sb = new StringBuilder();
		// Stepping by charCount keeps a surrogate pair as one token, so U+1F600 gives "1f600"
		// rather than two surrogate values.
		for (int i = 0; i < str.length(); i += Character.charCount(str.codePointAt(i))) {
			sb.append(Integer.toHexString(Character.codePointAt(str, i)));
			sb.append(",");
		}
		if (sb.length() > 0) {
			// Drops the trailing separator; empty input yields "".
			sb.delete(sb.length() - 1, sb.length());
		}
		return sb.toString();
	}

	// Decodes comma-separated hex code points; anything after a '|' is ignored.
	public static String decode(String str) {
		// The -1 limit keeps trailing empty sections, but only the first section is decoded.
		String[] split = str.split(SECTION_DELIMITER, -1);
		if (split.length > 1) {
			str = split[0];
		}
		StringBuilder sb = new StringBuilder();
		for (String h : str.split(CODE_SEPARATOR)) {
			// An empty input or any non-hex token throws NumberFormatException, because splitting
			// "" still yields one empty token.
			sb.appendCodePoint(Integer.parseInt(h, 16));
		}
		return sb.toString();
	}
}
