/*
 * Binds the views of an inflated root layout to typed fields. The inflate overloads build the view
 * tree from the layout resource, optionally add it to a parent, and pass it to bind. bind looks up
 * each required child by id in a fixed order and builds the binding only if all nine are found;
 * otherwise it throws with the resource name of the absent id. Five of the children become public
 * fields, and the root is reached through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradaria.care.R;

public final class RootLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private RootLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
      @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView titleText, @NonNull TextView textView1,
      @NonNull TextView subtitleText, @NonNull TextView textView3, @NonNull ImageView imageView,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.button = button;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root; a non-null parent still supplies layout params, and attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // A break jumps past the return to the code after the block. Because id is set before each
    // lookup, it still holds the id that failed. For example, if save_button is found but
    // name_item is not, the message names name_item and no later lookups run.
    missingId: {
      id = R.id.save_button;
      AppCompatButton button = ViewFinder.find(rootView, R.id.save_button);
      if (button == null) {
        break missingId;
      }

      id = R.id.name_item;
      ConstraintLayout topLayout = ViewFinder.find(rootView, R.id.name_item);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.address_item;
      ConstraintLayout bottomLayout = ViewFinder.find(rootView, R.id.address_item);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView titleText = ViewFinder.find(rootView, R.id.textView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewFinder.find(rootView, R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView subtitleText = ViewFinder.find(rootView, R.id.textView2);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewFinder.find(rootView, R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewFinder.find(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewFinder.find(rootView, R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new RootLayoutBinding((LinearLayout) rootView, button, topLayout, bottomLayout,
          titleText, textView1, subtitleText, textView3, imageView, imageView1);
    }
    // getResourceName gives the fully qualified name (package:type/entry), so the message
    // identifies the view even though only the numeric id was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
