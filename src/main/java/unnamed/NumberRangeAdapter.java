/*
 * Wheel adapter over the inclusive integer range start to end, turning each index into formatted
 * text with an optional suffix.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class NumberRangeAdapter extends AbstractWheelAdapter {
    private final String format;
    private final int start;
    private final String suffix;

    private final int end;

    public NumberRangeAdapter(Context context, int start, int end, String format, String suffix) {
        super(context);
        this.start = start;
        this.end = end;
        this.format = format;
        this.suffix = suffix;
    }

    @Override
    public int getCount() {
        // Inclusive count: start 1 and end 12 give 12 items.
        return (this.end - this.start) + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        CharSequence charSequence;
        // Out-of-range indexes return null instead of throwing.
        if (index < 0 || index >= getCount()) {
            return null;
        }
        // Index maps linearly onto the range; e.g. start 5, index 2, format "%02d" and suffix
        // "min" give "07min".
        int value = this.start + index;
        if (!TextUtils.isEmpty(this.format)) {
            charSequence = String.format(this.format, Integer.valueOf(value));
        } else {
            charSequence = Integer.toString(value);
        }
        if (TextUtils.isEmpty(this.suffix)) {
            return charSequence;
        }
        return charSequence + this.suffix;
    }
}
