/*
 * Holds typed references to the views of one inflated form layout whose root is a ScrollView: an
 * avatar, text inputs with their labels, a save button, a value item view, eleven LinearLayout
 * rows, two rounded photos and a footer. inflate creates the tree and passes it to bind, which
 * looks up all 27 children by ID in field order and stops at the first absent one with a
 * NullPointerException naming it. Every field is final and set once in the private constructor.
 */
package unnamed;

import cn.dradaria.care.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.dradaria.care.customview.ItemValueView;

import com.lk.baselibrary.customview.FilletButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ProfileEditBinding {
  /**
   * The view passed to bind, cast to ScrollView; getRoot returns it.
   */
  private final ScrollView rootView;

  public final ImageView avatarImage;

  public final EditText nameInput;

  public final EditText phoneInput;

  public final EditText emailInput;

  public final TextView nameLabel;

  public final TextView phoneLabel;

  public final EditText addressInput;

  public final TextView addressLabel;

  /**
   * Bound from R.id.note_input_copy, not from an ID named after the field.
   */
  public final EditText noteInput;

  public final TextView noteLabel;

  public final FilletButton saveButton;

  /**
   * Bound from R.id.item_about_value_view.
   */
  public final ItemValueView itemValueView;

  /**
   * rowOne to rowEleven are bound from row_one to row_eleven in order, and bind requires every one
   * of them.
   */
  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final LinearLayout rowFive;

  public final LinearLayout rowSix;

  public final LinearLayout rowSeven;

  public final LinearLayout rowEight;

  public final LinearLayout rowNine;

  public final LinearLayout rowTen;

  public final LinearLayout rowEleven;

  public final RoundedImageView photoFront;

  public final RoundedImageView photoBack;

  public final TextView footerTitle;

  public final TextView footerHint;

  /**
   * Takes views in the order bind finds them; swapping two arguments of one type, such as two
   * EditTexts, would still compile but bind the wrong views.
   */
  private ProfileEditBinding(ScrollView rootView, ImageView avatarImage,
      EditText nameInput, EditText phoneInput, EditText emailInput,
      TextView nameLabel, TextView phoneLabel, EditText addressInput,
      TextView addressLabel, EditText noteInput, TextView noteLabel,
      FilletButton saveButton, ItemValueView itemValueView,
      LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
      LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix,
      LinearLayout rowSeven, LinearLayout rowEight, LinearLayout rowNine,
      LinearLayout rowTen, LinearLayout rowEleven,
      RoundedImageView photoFront, RoundedImageView photoBack,
      TextView footerTitle, TextView footerHint) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.addressInput = addressInput;
    this.addressLabel = addressLabel;
    this.noteInput = noteInput;
    this.noteLabel = noteLabel;
    this.saveButton = saveButton;
    this.itemValueView = itemValueView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.rowEleven = rowEleven;
    this.photoFront = photoFront;
    this.photoBack = photoBack;
    this.footerTitle = footerTitle;
    this.footerHint = footerHint;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ProfileEditBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  public static ProfileEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind gets the root view itself
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(2131492959, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileEditBinding bind(View rootView) {
    // Tracks the ID being looked up; after a break it still holds the failing one.
    int id;
    missingId: {
      // Lookups run in constructor order and stop at the first absent view, so later views are not
      // searched and each call reports only one missing ID.
      id = R.id.avatar_image;
      ImageView avatarImage = ViewFinder.findChildView(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewFinder.findChildView(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewFinder.findChildView(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewFinder.findChildView(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewFinder.findChildView(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewFinder.findChildView(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.address_input;
      EditText addressInput = ViewFinder.findChildView(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewFinder.findChildView(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      // Renaming note_input_copy in the layout makes bind fail at this step.
      id = R.id.note_input_copy;
      EditText noteInput = ViewFinder.findChildView(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.note_label;
      TextView noteLabel = ViewFinder.findChildView(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.save_button;
      FilletButton saveButton = ViewFinder.findChildView(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.item_about_value_view;
      ItemValueView itemValueView = ViewFinder.findChildView(rootView, id);
      if (itemValueView == null) {
        break missingId;
      }

      // Eleven row lookups follow, row_one to row_eleven; any one missing aborts the bind.
      id = R.id.row_one;
      LinearLayout rowOne = ViewFinder.findChildView(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewFinder.findChildView(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.row_three;
      LinearLayout rowThree = ViewFinder.findChildView(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.row_four;
      LinearLayout rowFour = ViewFinder.findChildView(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.row_five;
      LinearLayout rowFive = ViewFinder.findChildView(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.row_six;
      LinearLayout rowSix = ViewFinder.findChildView(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = R.id.row_seven;
      LinearLayout rowSeven = ViewFinder.findChildView(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = R.id.row_eight;
      LinearLayout rowEight = ViewFinder.findChildView(rootView, id);
      if (rowEight == null) {
        break missingId;
      }

      id = R.id.row_nine;
      LinearLayout rowNine = ViewFinder.findChildView(rootView, id);
      if (rowNine == null) {
        break missingId;
      }

      id = R.id.row_ten;
      LinearLayout rowTen = ViewFinder.findChildView(rootView, id);
      if (rowTen == null) {
        break missingId;
      }

      id = R.id.row_eleven;
      LinearLayout rowEleven = ViewFinder.findChildView(rootView, id);
      if (rowEleven == null) {
        break missingId;
      }

      // photo_front and photo_back are read as RoundedImageView, while avatar_image is read as a
      // plain ImageView.
      id = R.id.photo_front;
      RoundedImageView photoFront = ViewFinder.findChildView(rootView, id);
      if (photoFront == null) {
        break missingId;
      }

      id = R.id.photo_back;
      RoundedImageView photoBack = ViewFinder.findChildView(rootView, id);
      if (photoBack == null) {
        break missingId;
      }

      id = R.id.footer_title;
      TextView footerTitle = ViewFinder.findChildView(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.footer_hint;
      TextView footerHint = ViewFinder.findChildView(rootView, id);
      if (footerHint == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view; the cast throws ClassCastException if
      // the root is not a ScrollView.
      return new ProfileEditBinding((ScrollView) rootView, avatarImage, nameInput, phoneInput,
          emailInput, nameLabel, phoneLabel, addressInput, addressLabel, noteInput, noteLabel,
          saveButton, itemValueView, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, rowSeven,
          rowEight, rowNine, rowTen, rowEleven, photoFront, photoBack, footerTitle, footerHint);
    }
    // Reached only through a break; getResourceName turns the stored ID into its full resource
    // name, for example the one for row_seven if that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
