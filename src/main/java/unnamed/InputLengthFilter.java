/*
 * On each edit, computes how many inserted characters still fit and passes the edit through when
 * all do; otherwise it keeps only the prefix that fits.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Keeps a field's text within maxLength characters; typing beyond it shows a toast.
 */
public class InputLengthFilter implements InputFilter {
    private final Context context;
    private final EditText editText;
    private final int maxLength;

    public InputLengthFilter(Context context, EditText editText, int maxLength) {
        this.context = context;
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left is maxLength minus the text kept around the replaced range: max 10, 8 chars,
        // replacing 2 gives 10 - 6 = 4.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            // null accepts the source unchanged.
            return null;
        }
        ToastUtils.showText(context.getString(cn.dradaria.care.R.string.input_too_long, maxLength));
        if (keep <= 0) {
            return "";
        }
        return source.subSequence(start, start + keep);
    }
}
