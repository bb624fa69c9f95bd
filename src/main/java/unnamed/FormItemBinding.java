/*
 * Binds a form row layout whose root is a LinearLayout holding an icon, title, check box,
 * subtitle, value, two text inputs, an action button and a footer. inflate builds the tree and
 * passes it to bind. bind looks up twelve children in order and throws on the first one absent.
 * The binding keeps the root and nine of the views as public fields.
 */
package unnamed;

import cn.dradaria.care.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FormItemBinding {
  private final LinearLayout rootView;

  public final ImageView iconView;

  public final TextView titleView;

  public final CheckBox checkBox;

  public final TextView subtitleView;

  public final TextView valueView;

  public final EditText inputView;

  public final Button actionButton;

  public final EditText secondInputView;

  public final TextView footerView;

  /**
   * secondInputViewContainer, arrowView and contentView must exist for bind to succeed but are not
   * stored.
   */
  private FormItemBinding(LinearLayout rootView, ImageView iconView,
      TextView titleView, CheckBox checkBox, TextView subtitleView,
      TextView valueView, EditText inputView, Button actionButton,
      EditText secondInputView, RelativeLayout secondInputViewContainer,
      TextView arrowView, TextView contentView, TextView footerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.checkBox = checkBox;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.inputView = inputView;
    this.actionButton = actionButton;
    this.secondInputView = secondInputView;
    this.footerView = footerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the returned root is not attached anywhere.
   */
  public static FormItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FormItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the row root. When attachment is
    // requested it happens through addView, which needs a non-null parent.
    View root = inflater.inflate(2131493004, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The cast in the return statement throws otherwise, but only
   * after every child has been found.
   */
  public static FormItemBinding bind(View rootView) {
    int id;
    // id is reassigned before each search. Breaking out of this block leaves it holding the first
    // ID that failed, which the error path reports.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewFinder.findChildView(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewFinder.findChildView(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = (TextView) ViewFinder.findChildView(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = (TextView) ViewFinder.findChildView(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.inputView;
      EditText inputView = (EditText) ViewFinder.findChildView(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = (Button) ViewFinder.findChildView(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.secondInputView;
      EditText secondInputView = (EditText) ViewFinder.findChildView(rootView, id);
      if (secondInputView == null) {
        break missingId;
      }

      id = R.id.secondInputViewContainer;
      RelativeLayout secondInputViewContainer = (RelativeLayout) ViewFinder.findChildView(rootView, id);
      if (secondInputViewContainer == null) {
        break missingId;
      }

      id = R.id.arrowView;
      TextView arrowView = (TextView) ViewFinder.findChildView(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = (TextView) ViewFinder.findChildView(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = (TextView) ViewFinder.findChildView(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new FormItemBinding((LinearLayout) rootView, iconView, titleView, checkBox,
          subtitleView, valueView, inputView, actionButton, secondInputView,
          secondInputViewContainer, arrowView, contentView, footerView);
    }
    // getResourceName turns the integer ID into its entry name, so the message names, for example,
    // footerView when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child always ends in this exception, so no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
