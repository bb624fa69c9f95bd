/*
 * Binds the recycler_status layout: it inflates the layout, looks up its recycler view and status
 * view by id, and keeps both with the root RelativeLayout.
 */
package unnamed;

import cn.dradaria.care.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.customview.StatusView;

/**
 * View binding for a layout holding a recycler view and a status view.
 */
public final class RecyclerStatusBinding {
  private final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final StatusView statusView;

  private RecyclerStatusBinding(RelativeLayout rootView,
      RecyclerView recyclerView, StatusView statusView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RecyclerStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so the layout root is
    // returned either way. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerStatusBinding bind(View rootView) {
    int id;
    // A break skips the return and falls through to the error; id still holds the last id looked
    // up, so the message names the first missing view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = (StatusView) ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RecyclerStatusBinding((RelativeLayout) rootView, recyclerView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
