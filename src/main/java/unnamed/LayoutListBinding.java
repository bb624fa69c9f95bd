/*
 * Typed holder for a layout whose root is a LinearLayout. The inflate overloads inflate the layout
 * resource and pass the root to bind. bind looks up each required child by id and stops at the
 * first one missing; otherwise it builds the instance, exposing the kept children as public fields
 * and the root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores four of the six views it receives; the ImageView and TextView arguments are not kept in
   * fields.
   */
  private LayoutListBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView buttonAfter, @NonNull LinearLayout container,
      @NonNull TextView buttonMisc, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root, which bind needs, and
    // not the parent; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(2131493040, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so breaking out of this labelled block leaves id
    // naming the first view not found.
    missingId: {
      id = 2131296392;
      Button button = ViewFinder.findChildView(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131297583;
      ImageView buttonAfter = ViewFinder.findChildView(rootView, id);
      if (buttonAfter == null) {
        break missingId;
      }

      id = 2131297584;
      LinearLayout container = ViewFinder.findChildView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297585;
      TextView buttonMisc = ViewFinder.findChildView(rootView, id);
      if (buttonMisc == null) {
        break missingId;
      }

      id = 2131297739;
      RecyclerView recyclerView = ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new LayoutListBinding((LinearLayout) rootView, button, buttonAfter, container,
          buttonMisc, recyclerView);
    }
    // Reached only through break. getResourceName turns the stored numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
