/*
 * Key of postscript name, weight and style, suitable for hash-based lookups.
 */
package unnamed;

import android.os.Build;

/**
 * Picks an implementation by API level; equality and hash code are delegated to it.
 */
public final class FontKey {
    FontKeyDelegate delegate;

    public FontKey(String postscriptName, int weight, int style) {
        // The delegate is chosen once per instance: API 28 and later get FontKeyApi28, and earlier
        // versions get FontKeyLegacy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            delegate = new FontKeyApi28(postscriptName, weight, style);
        } else {
            delegate = new FontKeyLegacy(postscriptName, weight, style);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontKey)) {
            return false;
        }
        // The delegate class decides which of name, weight and style take part in equality, not
        // this class.
        return this.delegate.equals(((FontKey) obj).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
