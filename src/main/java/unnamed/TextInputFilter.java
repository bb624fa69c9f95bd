package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Keeps an edit dialog's text within maxLength characters; the rest of an input is dropped.
 */
public class TextInputFilter implements InputFilter {
    private final InputFilter.LengthFilter lengthFilter;

    public TextInputFilter(Context context, EditText editText, int maxLength) {
        this.lengthFilter = new InputFilter.LengthFilter(maxLength);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return lengthFilter.filter(source, start, end, dest, dstart, dend);
    }
}
