/*
 * Holds typed references to the views of the button_input layout. inflate builds the view tree and
 * passes it to bind, which looks up each required child by id and wraps them; callers reach the
 * tree through getRoot. If the layout lacks any of the four required ids, bind throws instead of
 * returning a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradaria.care.R;

public final class ButtonInputBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton saveButton;

  public final EditText distanceInput;

  public final ImageView followSwitch;

  /**
   * The text_status view must exist for bind to succeed, but no field keeps it.
   */
  private ButtonInputBinding(ConstraintLayout rootView, AppCompatButton saveButton, EditText distanceInput,
      ImageView followSwitch, TextView textStatus) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.distanceInput = distanceInput;
    this.followSwitch = followSwitch;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets parent supply the root's layout params. The addView
    // below then attaches the root by hand, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.button_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonInputBinding bind(View rootView) {
    // Finds each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_save;
      AppCompatButton saveButton = ViewFinder.find(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText distanceInput = ViewFinder.find(rootView, id);
      if (distanceInput == null) {
        break missingId;
      }

      id = R.id.iv_follow_switch;
      ImageView followSwitch = ViewFinder.find(rootView, id);
      if (followSwitch == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewFinder.find(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new ButtonInputBinding((ConstraintLayout) rootView, saveButton, distanceInput, followSwitch,
          textStatus);
    }
    // getResourceName yields the package:id/entry form, so a layout that lacks editText reports an
    // id ending in id/editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
