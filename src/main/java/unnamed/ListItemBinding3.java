/*
 * Binds a list-item layout whose root is a LinearLayout. inflate builds the tree from a layout
 * resource id given as a number and calls bind, which requires nine child ids and throws, naming
 * the first one missing. Only button, layout, titleView and recyclerView are kept in fields; the
 * other five views must exist but the constructor drops them.
 */
package unnamed;

import cn.dradaria.care.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding3 {
  private final LinearLayout rootView;

  public final Button button;

  public final ConstraintLayout layout;

  public final TextView titleView;

  public final RecyclerView recyclerView;

  /**
   * Parameter names do not match the ids. textRelease receives the view with id titleView2, and
   * titleView2 receives the view with id textView; neither is stored.
   */
  private ListItemBinding3(LinearLayout rootView, Button button, ConstraintLayout layout,
      TextView titleView, TextView textRelease, ConstraintLayout layoutSub, TextView textTitle2,
      ImageView imageView, RecyclerView recyclerView, TextView titleView2) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching so that parent can supply its layout params. addView
    // then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131492993, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBinding3 bind(View rootView) {
    // Finds each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewFinder.find(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewFinder.find(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewFinder.find(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titleView2;
      TextView textRelease = ViewFinder.find(rootView, id);
      if (textRelease == null) {
        break missingId;
      }

      id = R.id.layout_sub;
      ConstraintLayout layoutSub = ViewFinder.find(rootView, id);
      if (layoutSub == null) {
        break missingId;
      }

      id = R.id.textTitle2;
      TextView textTitle2 = ViewFinder.find(rootView, id);
      if (textTitle2 == null) {
        break missingId;
      }

      // Like layout_sub and textTitle2, imageView is required here but kept nowhere after
      // construction.
      id = R.id.imageView;
      ImageView imageView = ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView titleView2 = ViewFinder.find(rootView, id);
      if (titleView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, which happens only
      // after all nine lookups have passed.
      return new ListItemBinding3((LinearLayout) rootView, button, layout, titleView,
          textRelease, layoutSub, textTitle2, imageView, recyclerView, titleView2);
    }
    // id still holds the first absent view; a layout without recyclerView reports an id ending in
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
