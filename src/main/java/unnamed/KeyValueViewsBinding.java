/*
 * Binds a FrameLayout root holding three KeyValueView children and exposes them as public fields.
 * bind casts the root first, then finds each child in turn. It throws with the resource name of
 * the first child missing.
 */
package unnamed;

import cn.dradaria.care.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lk.baselibrary.customview.KeyValueView;

public final class KeyValueViewsBinding {
  private final FrameLayout rootView;

  public final KeyValueView firstKeyValueView;

  public final KeyValueView secondKeyValueView;

  public final KeyValueView thirdKeyValueView;

  /**
   * rootLayout is the same object as rootView, because bind passes the cast root for both; only
   * rootView is stored.
   */
  private KeyValueViewsBinding(FrameLayout rootView, FrameLayout rootLayout,
      KeyValueView firstKeyValueView, KeyValueView secondKeyValueView,
      KeyValueView thirdKeyValueView) {
    this.rootView = rootView;
    this.firstKeyValueView = firstKeyValueView;
    this.secondKeyValueView = secondKeyValueView;
    this.thirdKeyValueView = thirdKeyValueView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static KeyValueViewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KeyValueViewsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the FrameLayout root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(2131492943, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KeyValueViewsBinding bind(View rootView) {
    // The cast runs before any child is searched, so a root of another type fails at once with
    // ClassCastException.
    FrameLayout rootLayout = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.firstKeyValueView;
      KeyValueView firstKeyValueView = (KeyValueView) ViewFinder.findChildView(rootView, id);
      if (firstKeyValueView == null) {
        break missingId;
      }

      id = R.id.secondKeyValueView;
      KeyValueView secondKeyValueView = (KeyValueView) ViewFinder.findChildView(rootView, id);
      if (secondKeyValueView == null) {
        break missingId;
      }

      id = R.id.thirdKeyValueView;
      KeyValueView thirdKeyValueView = (KeyValueView) ViewFinder.findChildView(rootView, id);
      if (thirdKeyValueView == null) {
        break missingId;
      }

      return new KeyValueViewsBinding(rootLayout, rootLayout, firstKeyValueView,
          secondKeyValueView, thirdKeyValueView);
    }
    // Reached only through a break, and id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
