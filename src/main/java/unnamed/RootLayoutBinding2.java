/*
 * Inflates or wraps the root_layout2 view tree and looks up four required child views by id,
 * failing with the resource name of the first one that is missing. inflate always inflates without
 * attaching and adds the root itself when asked to, then hands it to bind. bind checks the
 * children in a fixed order and keeps three of them in public fields; welcomeView is required but
 * not stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.dradaria.care.R;

/**
 * Binding for R.layout.root_layout2 that holds the root and three of its child views.
 */
public final class RootLayoutBinding2 {
  private final RelativeLayout rootView;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final TextView titleView;

  private RootLayoutBinding2(RelativeLayout rootView,
      LinearLayout firstLayout, LinearLayout secondLayout,
      TextView titleView, TextView welcomeView) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleView = titleView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RootLayoutBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RootLayoutBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the returned view is the layout's own
    // root rather than the parent; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.root_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RootLayoutBinding2 bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that was
    // missing; for example, a null title_view leaves id as R.id.title_view for the message below.
    missingId: {
      id = R.id.first_layout;
      LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) ViewFinder.findChildView(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.welcome_view;
      TextView welcomeView = (TextView) ViewFinder.findChildView(rootView, id);
      if (welcomeView == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RootLayoutBinding2((RelativeLayout) rootView, firstLayout, secondLayout, titleView,
          welcomeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
