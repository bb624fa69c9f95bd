/*
 * Static helpers for the input screens. They hide and show the soft keyboard through
 * InputMethodManager, check mobile numbers against one pattern, cap an EditText's length with
 * input filters, and read drawables, strings and string arrays from resources. Several methods
 * only delegate to another one under a second name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import java.util.regex.Pattern;

/**
 * Soft keyboard, input limits, phone-number checks and resource lookups for the input screens.
 */
public final class KeyboardUtils {
    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // If no view has focus, the decor view supplies the window token, so the keyboard can
        // still be closed.
        hideKeyboard(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service or the view is missing, the call does nothing instead of throwing.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Showing the keyboard needs a focused view to receive the input; with no focused view,
        // nothing happens.
        if (manager != null && focus != null) {
            manager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static boolean isPhoneNumber(String phone) {
        // Null is rejected before matching. For example, "13800000000" matches (11 digits with a
        // leading 1), while a 10-digit number or one with a "+86" prefix does not.
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPhoneValid(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * Keeps the field to maxLength characters; the extra filter, when given, applies too.
     */
    public static void limitLength(EditText editText, int maxLength, InputFilter extra) {
        // setFilters replaces every filter already on the field, so an earlier filter is dropped
        // unless it is passed in as extra.
        editText.setFilters(extra == null
                ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)}
                : new InputFilter[]{new InputFilter.LengthFilter(maxLength), extra});
    }

    public static void setMaxLength(EditText editText, int maxLength, InputFilter extra) {
        limitLength(editText, maxLength, extra);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }
}
