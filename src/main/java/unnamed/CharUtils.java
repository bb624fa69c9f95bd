package unnamed;

public final class CharUtils {
    /**
     * Whether the character takes two bytes in the GBK-style count the chat input uses (anything
     * outside ASCII).
     */
    public static boolean isDoubleByte(char c) {
        return c > 0x7f;
    }
}
