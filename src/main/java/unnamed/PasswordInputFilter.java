/*
 * Filters each edit to a Wi-Fi password field: characters outside printable ASCII are dropped,
 * then the rest is cut so the whole text stays within MAX_LENGTH.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Keeps a Wi-Fi password to what a watch can take: printable ASCII, at most 63 characters.
 */
public class PasswordInputFilter implements InputFilter {
    private static final int MAX_LENGTH = 63;
    private final EditText editText;

    public PasswordInputFilter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= 0x20 && c <= 0x7e) {
                kept.append(c);
            }
        }
        // Room left once the replaced span is gone; a dest of 60 characters with nothing replaced
        // leaves 3, so pasting "abcd" keeps "abc".
        int room = MAX_LENGTH - (dest.length() - (dend - dstart));
        if (kept.length() > room) {
            kept.setLength(Math.max(room, 0));
        }
        // Null keeps the input exactly as typed.
        return kept.length() == end - start ? null : kept.toString();
    }
}
