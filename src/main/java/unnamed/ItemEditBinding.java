/*
 * Holds typed references to the child views of one inflated layout whose root is a LinearLayout.
 * inflate creates the view tree and passes it to bind, which looks up each required child by ID in
 * a fixed order and fails on the first one absent. The label container, label view and description
 * view must exist but are not kept in fields.
 */
package unnamed;

import cn.dradaria.care.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemEditBinding {
  private final LinearLayout rootView;

  public final TextView titleView;

  public final EditText inputView;

  public final Button actionButton;

  public final EditText secondInputView;

  public final TextView hintView;

  private ItemEditBinding(LinearLayout rootView, TextView titleView,
      EditText inputView, Button actionButton, EditText secondInputView,
      RelativeLayout labelContainer, TextView labelView,
      TextView descriptionView, TextView hintView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.inputView = inputView;
    this.actionButton = actionButton;
    this.secondInputView = secondInputView;
    this.hintView = hintView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemEditBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand; parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(2131493009, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEditBinding bind(View rootView) {
    // Holds the ID being looked up, so after a break out of the labelled block the error names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewFinder.findChildView(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditText inputView = ViewFinder.findChildView(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewFinder.findChildView(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.second_input_view;
      EditText secondInputView = ViewFinder.findChildView(rootView, id);
      if (secondInputView == null) {
        break missingId;
      }

      id = R.id.label_container;
      RelativeLayout labelContainer = ViewFinder.findChildView(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewFinder.findChildView(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.description_view;
      TextView descriptionView = ViewFinder.findChildView(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewFinder.findChildView(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new ItemEditBinding((LinearLayout) rootView, titleView, inputView, actionButton,
          secondInputView, labelContainer, labelView, descriptionView, hintView);
    }
    // Reached only by a break; if input_view is absent, for example, the message ends with that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
