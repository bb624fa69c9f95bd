package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

public class DialogUtils2 {
  /**
   * Scales the color's existing alpha instead of replacing it. For example, 0.4 on an opaque color
   * gives round(0.4 × 255) = 102.
   */
  public static int withAlpha(int color, float alpha) {
    return Color.argb(Math.round(alpha * (float)Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color));
  }

  public static ColorStateList getColorStateList2(Context context, int color) {
    TypedValue tv = new TypedValue();
    context.getResources().getValue(color, tv, true);
    // A resource whose value type is in 28..31 is passed as a color to createColorStateList. Any
    // other resource is loaded as a state list, through the Resources call on API 22 and below.
    return tv.type >= 28 && tv.type <= 31 ? createColorStateList(context, tv.data) : (Build.VERSION.SDK_INT <= 22 ? context.getResources().getColorStateList(color) : context.getColorStateList(color));
  }

  public static ColorStateList createColorStateList(Context context, int color) {
    int fallBackButtonColor = getColorAttr(context, 16842806);
    // A color of 0 is treated as unset and replaced by the theme attribute's value.
    if (color == 0) {
      color = fallBackButtonColor;
    }

    // ColorStateList uses the first matching state set, and the empty set matches every state, so
    // it must stay last.
    int[][] states = new int[][]{new int[]{-16842910}, new int[0]};
    int[] colors = new int[]{withAlpha(color, 0.4F), color};
    return new ColorStateList(states, colors);
  }

  public static int getColor(Context context, int color) {
    return ContextCompat.getColor(context, color);
  }

  public static int getHintColor(Context context) {
    int primaryColor = getColorAttr(context, 16842806);
    // The constant is picked by whether the primary color is dark, then given 30% alpha.
    return withAlpha(isColorDark(primaryColor) ? -16777216 : -1, 0.3F);
  }

  private static int toGravityValue(GravityEnum gravity) {
    switch(gravity) {
      case CENTER:
        return 1;
      case END:
        return 2;
      case START:
      default:
        return 0;
    }
  }

  /**
   * Does nothing unless dialog.getInputEditText() is non-null or an InputMethodManager is found. Uses the focused
   * view's window token, falling back to dialog.getView()'s token.
   */
  public static void hideKeyboard(final DialogInterface dialogInterface, final MaterialDialog.Builder builder) {
    final MaterialDialog dialog = (MaterialDialog)dialogInterface;
    if (dialog.getInputEditText() != null) {
      InputMethodManager imm = (InputMethodManager)builder.getContext().getSystemService("input_method");
      if (imm == null) {
        return;
      }

      View view = dialog.getCurrentFocus();
      IBinder binder;
      if (view != null) {
        binder = view.getWindowToken();
      } else {
        binder = dialog.getView().getWindowToken();
      }

      if (binder != null) {
        imm.hideSoftInputFromWindow(binder, 0);
      }
    }

  }

  /**
   * Weighted sum over 0–255. Pure red gives darkness 1 − 0.299 = 0.701, so it counts as dark;
   * exactly 0.5 also counts as dark.
   */
  public static boolean isColorDark(int color) {
    double darkness = 1.0D - (0.299D * (double)Color.red(color) + 0.587D * (double)Color.green(color) + 0.114D * (double)Color.blue(color)) / 255.0D;
    return !(darkness < 0.5D);
  }

  /**
   * A null or empty array returns false. A null element throws, because equals is called on the
   * element.
   */
  public static <T> boolean contains(T target, T[] array) {
    if (array != null && array.length != 0) {
      for (T element : array) {
        if (element.equals(target)) {
          return true;
        }
      }

      return false;
    } else {
      return false;
    }
  }

  /**
   * Returns def when the attribute is unset or gives no state list. The TypedArray is recycled on
   * every path through finally.
   */
  public static ColorStateList resolveColorStateList(Context context, int resId, ColorStateList def) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

    try {
      TypedValue value = a.peekValue(0);
      if (value == null) {
        return def;
      }

      if (value.type >= 28 && value.type <= 31) {
        return createColorStateList(context, value.data);
      }

      ColorStateList stateList = a.getColorStateList(0);
      if (stateList != null) {
        return stateList;
      }

      return def;
    } finally {
      a.recycle();
    }
  }

  public static boolean getBooleanAttr(Context context, int resId) {
    return getBooleanAttrOrDefault(context, resId, false);
  }

  public static boolean getBooleanAttrOrDefault(Context context, int resId, boolean def) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

    try {
      return a.getBoolean(0, def);
    } finally {
      a.recycle();
    }
  }

  public static int getColorAttr(Context context, int resId) {
    return getColorAttrOrDefault(context, resId, 0);
  }

  public static int getColorAttrOrDefault(Context context, int resId, int def) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

    try {
      return a.getColor(0, def);
    } finally {
      a.recycle();
    }
  }

  public static int getDimensionPixelSizeAttr(Context context, int resId) {
    return getDimensionPixelSizeAttrOrDefault(context, resId, -1);
  }

  private static int getDimensionPixelSizeAttrOrDefault(Context context, int resId, int def) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

    try {
      return a.getDimensionPixelSize(0, def);
    } finally {
      a.recycle();
    }
  }

  public static Drawable getDrawableAttr(Context context, int resId) {
    return getDrawableAttrOrDefault(context, resId, (Drawable)null);
  }

  private static Drawable getDrawableAttrOrDefault(Context context, int resId, Drawable def) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

    try {
      Drawable drawable = a.getDrawable(0);
      // def is returned only when no drawable was found and def itself is non-null.
      return drawable != null || def == null ? drawable : def;
    } finally {
      a.recycle();
    }
  }

  public static GravityEnum getGravityAttr(Context context, int resId, GravityEnum def) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

    try {
      // The default is turned into its int form, so an unset attribute maps back to def; any
      // unknown int gives START.
      switch(a.getInt(0, toGravityValue(def))) {
        case 1:
          return GravityEnum.CENTER;
        case 2:
          return GravityEnum.END;
        default:
          return GravityEnum.START;
      }
    } finally {
      a.recycle();
    }
  }

  public static String getStringAttr(Context context, int resId) {
    TypedValue outValue = new TypedValue();
    context.getTheme().resolveAttribute(resId, outValue, true);
    // Null when the attribute does not resolve to a string value.
    return (String)outValue.string;
  }

  public static void setBackgroundCompat(View view, Drawable d) {
    // setBackground exists only from API 16, so older versions use the older call.
    if (Build.VERSION.SDK_INT < 16) {
      view.setBackgroundDrawable(d);
    } else {
      view.setBackground(d);
    }

  }

  public static void showKeyboard(final DialogInterface dialogInterface, final MaterialDialog.Builder builder) {
    final MaterialDialog dialog = (MaterialDialog)dialogInterface;
    if (dialog.getInputEditText() != null) {
      // Posted to the view's queue, so the focus request and the keyboard run after the work
      // already pending on it.
      dialog.getInputEditText().post(new Runnable() {
        public void run() {
          dialog.getInputEditText().requestFocus();
          InputMethodManager imm = (InputMethodManager)builder.getContext().getSystemService("input_method");
          if (imm != null) {
            imm.showSoftInput(dialog.getInputEditText(), 1);
          }

        }
      });
    }

  }
}
