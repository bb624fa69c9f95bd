/*
 * Binds the views of the activity_school_time_set layout, whose root must be a LinearLayout, into
 * one typed object. inflate inflates the layout without attaching it, optionally adds it to a
 * parent, and passes the root to bind. bind requires 25 child views by id in a fixed order and
 * throws on the first one missing. Only the views named by the public fields are kept; the
 * remaining lookups just have to succeed for bind to return.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradaria.care.R;

public final class LayoutUserBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor. Each is non-null, because bind
   * only constructs after every lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout enterTimeRow;

  @NonNull
  public final ConstraintLayout enterDurationRow;

  @NonNull
  public final ConstraintLayout leaveTimeRow;

  @NonNull
  public final ConstraintLayout leaveDurationRow;

  @NonNull
  public final ConstraintLayout periodRow;

  @NonNull
  public final AppCompatImageButton holidaySwitch;

  @NonNull
  public final TextView enterTimeText;

  @NonNull
  public final TextView enterDurationText;

  @NonNull
  public final TextView arriveRangeText;

  @NonNull
  public final TextView leaveTimeText;

  @NonNull
  public final TextView leaveDurationText;

  @NonNull
  public final TextView leaveRangeText;

  @NonNull
  public final TextView periodText;

  /**
   * Takes every looked-up view in lookup order but assigns only those with a matching field; the
   * CardView, ImageView and numbered TextView arguments are not stored.
   */
  private LayoutUserBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout enterTimeRow,
      @NonNull ConstraintLayout enterDurationRow, @NonNull ConstraintLayout layoutSix,
      @NonNull ConstraintLayout leaveTimeRow, @NonNull ConstraintLayout leaveDurationRow,
      @NonNull ConstraintLayout periodRow, @NonNull CardView layoutSeven,
      @NonNull CardView layoutEight, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull AppCompatImageButton holidaySwitch, @NonNull ImageView imageSix,
      @NonNull TextView textOne, @NonNull TextView enterTimeText, @NonNull TextView enterDurationText,
      @NonNull TextView arriveRangeText, @NonNull TextView leaveTimeText, @NonNull TextView textTwo,
      @NonNull TextView leaveDurationText, @NonNull TextView leaveRangeText, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView periodText) {
    this.rootView = rootView;
    this.enterTimeRow = enterTimeRow;
    this.enterDurationRow = enterDurationRow;
    this.leaveTimeRow = leaveTimeRow;
    this.leaveDurationRow = leaveDurationRow;
    this.periodRow = periodRow;
    this.holidaySwitch = holidaySwitch;
    this.enterTimeText = enterTimeText;
    this.enterDurationText = enterDurationText;
    this.arriveRangeText = arriveRangeText;
    this.leaveTimeText = leaveTimeText;
    this.leaveDurationText = leaveDurationText;
    this.leaveRangeText = leaveRangeText;
    this.periodText = periodText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_school_time_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserBinding bind(@NonNull View rootView) {
    // id always holds the id of the view currently being looked up, so after a break it names the
    // first missing view.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first miss. For example, if both layoutSeven and
      // textFour were absent, only layoutSeven's name would appear in the exception.
      id = R.id.enterTimeRow;
      ConstraintLayout enterTimeRow = ViewFinder.findChildView(rootView, id);
      if (enterTimeRow == null) {
        break missingId;
      }

      id = R.id.enterDurationRow;
      ConstraintLayout enterDurationRow = ViewFinder.findChildView(rootView, id);
      if (enterDurationRow == null) {
        break missingId;
      }

      id = R.id.layoutSix;
      ConstraintLayout layoutSix = ViewFinder.findChildView(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.leaveTimeRow;
      ConstraintLayout leaveTimeRow = ViewFinder.findChildView(rootView, id);
      if (leaveTimeRow == null) {
        break missingId;
      }

      id = R.id.leaveDurationRow;
      ConstraintLayout leaveDurationRow = ViewFinder.findChildView(rootView, id);
      if (leaveDurationRow == null) {
        break missingId;
      }

      id = R.id.periodRow;
      ConstraintLayout periodRow = ViewFinder.findChildView(rootView, id);
      if (periodRow == null) {
        break missingId;
      }

      // CardView lookups follow the same pattern; the declared type of each local selects the
      // generic result type of findChildView.
      id = R.id.layoutSeven;
      CardView layoutSeven = ViewFinder.findChildView(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = R.id.layoutEight;
      CardView layoutEight = ViewFinder.findChildView(rootView, id);
      if (layoutEight == null) {
        break missingId;
      }

      id = R.id.imageOne;
      ImageView imageOne = ViewFinder.findChildView(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewFinder.findChildView(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewFinder.findChildView(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageFour;
      ImageView imageFour = ViewFinder.findChildView(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      // holidaySwitch is the only button kept as a field. imageSix after it is required but only
      // passed to the constructor.
      id = R.id.holidaySwitch;
      AppCompatImageButton holidaySwitch = ViewFinder.findChildView(rootView, id);
      if (holidaySwitch == null) {
        break missingId;
      }

      id = R.id.imageSix;
      ImageView imageSix = ViewFinder.findChildView(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewFinder.findChildView(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.enterTimeText;
      TextView enterTimeText = ViewFinder.findChildView(rootView, id);
      if (enterTimeText == null) {
        break missingId;
      }

      id = R.id.enterDurationText;
      TextView enterDurationText = ViewFinder.findChildView(rootView, id);
      if (enterDurationText == null) {
        break missingId;
      }

      id = R.id.arriveRangeText;
      TextView arriveRangeText = ViewFinder.findChildView(rootView, id);
      if (arriveRangeText == null) {
        break missingId;
      }

      id = R.id.leaveTimeText;
      TextView leaveTimeText = ViewFinder.findChildView(rootView, id);
      if (leaveTimeText == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewFinder.findChildView(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.leaveDurationText;
      TextView leaveDurationText = ViewFinder.findChildView(rootView, id);
      if (leaveDurationText == null) {
        break missingId;
      }

      id = R.id.leaveRangeText;
      TextView leaveRangeText = ViewFinder.findChildView(rootView, id);
      if (leaveRangeText == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewFinder.findChildView(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewFinder.findChildView(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Last required lookup. Reaching the constructor call below means all 25 ids resolved.
      id = R.id.periodText;
      TextView periodText = ViewFinder.findChildView(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout. Another root type throws
      // ClassCastException here, even after every child lookup has passed.
      return new LayoutUserBinding((LinearLayout) rootView, enterTimeRow, enterDurationRow, layoutSix,
          leaveTimeRow, leaveDurationRow, periodRow, layoutSeven, layoutEight, imageOne, imageTwo,
          imageThree, imageFour, holidaySwitch, imageSix, textOne, enterTimeText, enterDurationText, arriveRangeText,
          leaveTimeText, textTwo, leaveDurationText, leaveRangeText, textThree, textFour, periodText);
    }
    // Only reached through break missingId. getResourceName maps the stored id to its full
    // resource name, and the NullPointerException message becomes "Missing required view with ID:
    // " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
