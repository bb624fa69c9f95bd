/*
 * A view binding for the content layout. inflate builds the layout, adds it to the parent if
 * asked, and passes the root to bind. bind looks up the recycler view, the main layout and the
 * action button by ID. If an ID is not found, bind throws a NullPointerException naming that ID.
 * Only the root, the recycler view and the button are kept as fields.
 */
package unnamed;

import cn.dradaria.care.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final AppCompatImageButton actionButton;

  private ContentBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      ConstraintLayout main, AppCompatImageButton actionButton, ConstraintLayout rootView2) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind always receives the layout
    // root; inflating attached would return the parent instead.
    View root = inflater.inflate(R.layout.content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentBinding bind(View rootView) {
    int id;
    // Each lookup sets id before its check, so a break leaves id holding the resource that was
    // missing for the error message below.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = (ConstraintLayout) ViewFinder.findView(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatImageButton actionButton = (AppCompatImageButton) ViewFinder.findView(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new ContentBinding((ConstraintLayout) rootView, recyclerView, main, actionButton, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
