/*
 * View binding for item_layout. It inflates the layout, looks up three required children by id and
 * fails with a NullPointerException naming the first id it cannot find. The valeView child must
 * exist, but the binding does not keep it.
 */
package unnamed;

import cn.dradaria.care.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  private ItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView titleView,
      @NonNull TextView valeView) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only on request; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemLayoutBinding.bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // child's id, which becomes the exception message.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.valeView;
      TextView valeView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (valeView == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a layout with a different root type fails
      // here with a ClassCastException.
      return new ItemLayoutBinding((ConstraintLayout) rootView, container, titleView, valeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
