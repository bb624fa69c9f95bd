/*
 * Wraps an inflated form layout whose root is a ConstraintLayout and exposes its name input, phone
 * input, submit button and message text as typed fields. Callers either inflate the layout through
 * an inflate overload or hand an existing view to bind. Both paths end in bind, which looks up
 * every required child and throws if any is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView messageText;

  /**
   * Receives all six looked-up children but keeps only four of them plus the root; textView and
   * relativeLayoutBirthday must exist for bind to succeed but are not stored.
   */
  private EditInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText nameInput,
      @NonNull Button submitButton, @NonNull TextView textView, @NonNull EditText phoneInput,
      @NonNull RelativeLayout relativeLayoutBirthday, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
    this.messageText = messageText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching is decided only by attachToParent; when that
    // flag is true, parent receives the root and so must be non-null.
    View root = inflater.inflate(2131493007, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so a null result breaks out with id still naming
    // the failed view, and the message below reports it. Lookups run in a fixed order, so only the
    // first missing view is reported.
    missingId: {
      id = 2131297754;
      EditText nameInput = (EditText) ViewFinder.findRequiredView(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131297755;
      Button submitButton = (Button) ViewFinder.findRequiredView(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131297757;
      TextView textView = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297759;
      EditText phoneInput = (EditText) ViewFinder.findRequiredView(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131297760;
      RelativeLayout relativeLayoutBirthday = (RelativeLayout) ViewFinder.findRequiredView(rootView, id);
      if (relativeLayoutBirthday == null) {
        break missingId;
      }

      id = 2131297916;
      TextView messageText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new EditInfoBinding((ConstraintLayout) rootView, nameInput, submitButton, textView,
          phoneInput, relativeLayoutBirthday, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
