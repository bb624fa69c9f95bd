package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for the user layout. Every view looked up in bind() must exist, but only the root
 * and thirteen of them are kept as fields. The rest are checked and then dropped.
 */
public final class LayoutUserBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Takes every required view in the order bind() passes them. Arguments without a matching field
   * are not stored.
   */
  private LayoutUserBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutTwo, @NonNull ConstraintLayout layoutSix,
      @NonNull ConstraintLayout layoutThree, @NonNull ConstraintLayout layoutFour,
      @NonNull ConstraintLayout layoutFive, @NonNull CardView layoutSeven,
      @NonNull CardView layoutEight, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull AppCompatImageButton backButton, @NonNull ImageView imageSix,
      @NonNull TextView textOne, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView textTwo,
      @NonNull TextView statusText, @NonNull TextView detailText, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so a null parent is fine here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so bind() always receives the
    // layout root itself. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds2.layoutUser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order and stops at the first missing one. The root must be a
   * LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static LayoutUserBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block by break skips the return, and id still holds the id that failed,
    // which the exception reports. When several views are missing, only the first in this order is
    // named.
    missingId: {
      id = ViewIds.layoutOne;
      ConstraintLayout layoutOne = ViewFinder.findChildView(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = ViewIds.layoutTwo;
      ConstraintLayout layoutTwo = ViewFinder.findChildView(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = ViewIds.layoutSix;
      ConstraintLayout layoutSix = ViewFinder.findChildView(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = ViewIds.layoutThree;
      ConstraintLayout layoutThree = ViewFinder.findChildView(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = ViewIds.layoutFour;
      ConstraintLayout layoutFour = ViewFinder.findChildView(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = ViewIds.layoutFive;
      ConstraintLayout layoutFive = ViewFinder.findChildView(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = ViewIds.layoutSeven;
      CardView layoutSeven = ViewFinder.findChildView(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = ViewIds.layoutEight;
      CardView layoutEight = ViewFinder.findChildView(rootView, id);
      if (layoutEight == null) {
        break missingId;
      }

      id = ViewIds.imageOne;
      ImageView imageOne = ViewFinder.findChildView(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ViewIds.imageTwo;
      ImageView imageTwo = ViewFinder.findChildView(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ViewIds.imageThree;
      ImageView imageThree = ViewFinder.findChildView(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ViewIds.imageFour;
      ImageView imageFour = ViewFinder.findChildView(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      AppCompatImageButton backButton = ViewFinder.findChildView(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.imageSix;
      ImageView imageSix = ViewFinder.findChildView(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = ViewIds.textOne;
      TextView textOne = ViewFinder.findChildView(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewFinder.findChildView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = ViewFinder.findChildView(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewFinder.findChildView(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.textTwo;
      TextView textTwo = ViewFinder.findChildView(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewFinder.findChildView(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = ViewFinder.findChildView(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.textThree;
      TextView textThree = ViewFinder.findChildView(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ViewIds.textFour;
      TextView textFour = ViewFinder.findChildView(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewFinder.findChildView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new LayoutUserBinding((LinearLayout) rootView, layoutOne, layoutTwo, layoutSix,
          layoutThree, layoutFour, layoutFive, layoutSeven, layoutEight, imageOne, imageTwo,
          imageThree, imageFour, backButton, imageSix, textOne, titleText, subtitleText, valueText,
          labelText, textTwo, statusText, detailText, textThree, textFour, footerText);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
