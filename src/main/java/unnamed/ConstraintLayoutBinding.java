/*
 * Binds an inflated layout whose root is a ConstraintLayout holding four option blocks, each with
 * price, subtitle and image views. Callers either use inflate, which builds the view tree and
 * hands it to bind, or call bind directly on an existing root. bind looks up each required child
 * in a fixed order and throws on the first one missing, so a binding that exists has every listed
 * view present. Only the root and the four block layouts are kept as fields for later use.
 */
package unnamed;

import cn.dradaria.care.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Each block layout is non-null once the binding exists, because bind does not construct it
   * otherwise.
   */
  public final ConstraintLayout firstLayout;

  public final ConstraintLayout secondLayout;

  public final ConstraintLayout thirdLayout;

  public final ConstraintLayout fourthLayout;

  /**
   * Receives every view that bind found but stores only the root and the four block layouts; the
   * text and image views must exist but are not kept.
   */
  private ConstraintLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout,
      ConstraintLayout thirdLayout, ConstraintLayout fourthLayout,
      TextView firstPriceText, TextView firstPriceSubTitleText,
      ImageView firstPriceImageView, ImageView firstPriceSelectImageView,
      TextView firstTitleText, TextView secondPriceText,
      ImageView secondPriceImageView, ImageView secondPriceSelectImageView,
      TextView secondPriceSubTitleText, TextView secondSubTitleText,
      ImageView thirdPriceImageView, ImageView thirdPriceSelectImageView,
      TextView thirdPriceSubTitleText, TextView thirdSubTitleText,
      ImageView fourthPriceImageView, ImageView fourthPriceSelectImageView,
      TextView fourthPriceSubTitleText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: parent is null and attachToParent is false, so the caller must add
   * getRoot to a container itself.
   */
  public static ConstraintLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConstraintLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Passing parent still lets the inflater build layout params from it. Attaching is
    // done by the explicit addView below, and bind still receives the root.
    View root = inflater.inflate(2131492909, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. If rootView is not a
   * ConstraintLayout, the cast in the return statement throws ClassCastException, but only after
   * all child lookups have succeeded.
   */
  public static ConstraintLayoutBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. It is set before each search, so when a break leaves
    // the block it names the view that was not found.
    int id;
    // Labeled block: a missing view breaks out to the error path below, while full success returns
    // from inside, so code after the block runs only on failure.
    missingId: {
      // Lookups run in declaration order and stop at the first missing view. For example, if both
      // secondLayout and fourthLayout are absent, only secondLayout is reported.
      id = R.id.firstLayout;
      ConstraintLayout firstLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      ConstraintLayout secondLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      ConstraintLayout thirdLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.fourthLayout;
      ConstraintLayout fourthLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.firstPriceText;
      TextView firstPriceText = (TextView) ViewFinder.findChildView(rootView, id);
      if (firstPriceText == null) {
        break missingId;
      }

      id = R.id.firstPriceSubTitleText;
      TextView firstPriceSubTitleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (firstPriceSubTitleText == null) {
        break missingId;
      }

      id = R.id.firstPriceImageView;
      ImageView firstPriceImageView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (firstPriceImageView == null) {
        break missingId;
      }

      id = R.id.firstPriceSelectImageView;
      ImageView firstPriceSelectImageView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (firstPriceSelectImageView == null) {
        break missingId;
      }

      id = R.id.firstTitleText;
      TextView firstTitleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (firstTitleText == null) {
        break missingId;
      }

      id = R.id.secondPriceText;
      TextView secondPriceText = (TextView) ViewFinder.findChildView(rootView, id);
      if (secondPriceText == null) {
        break missingId;
      }

      id = R.id.secondPriceImageView;
      ImageView secondPriceImageView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (secondPriceImageView == null) {
        break missingId;
      }

      id = R.id.secondPriceSelectImageView;
      ImageView secondPriceSelectImageView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (secondPriceSelectImageView == null) {
        break missingId;
      }

      id = R.id.secondPriceSubTitleText;
      TextView secondPriceSubTitleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (secondPriceSubTitleText == null) {
        break missingId;
      }

      id = R.id.secondSubTitleText;
      TextView secondSubTitleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (secondSubTitleText == null) {
        break missingId;
      }

      id = R.id.thirdPriceImageView;
      ImageView thirdPriceImageView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (thirdPriceImageView == null) {
        break missingId;
      }

      id = R.id.thirdPriceSelectImageView;
      ImageView thirdPriceSelectImageView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (thirdPriceSelectImageView == null) {
        break missingId;
      }

      id = R.id.thirdPriceSubTitleText;
      TextView thirdPriceSubTitleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (thirdPriceSubTitleText == null) {
        break missingId;
      }

      id = R.id.thirdSubTitleText;
      TextView thirdSubTitleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (thirdSubTitleText == null) {
        break missingId;
      }

      id = R.id.fourthPriceImageView;
      ImageView fourthPriceImageView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (fourthPriceImageView == null) {
        break missingId;
      }

      id = R.id.fourthPriceSelectImageView;
      ImageView fourthPriceSelectImageView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (fourthPriceSelectImageView == null) {
        break missingId;
      }

      id = R.id.fourthPriceSubTitleText;
      TextView fourthPriceSubTitleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (fourthPriceSubTitleText == null) {
        break missingId;
      }

      // Reached only when all twenty-one children were found, and only here is the root cast to
      // ConstraintLayout.
      return new ConstraintLayoutBinding((ConstraintLayout) rootView, firstLayout, secondLayout,
          thirdLayout, fourthLayout, firstPriceText, firstPriceSubTitleText, firstPriceImageView,
          firstPriceSelectImageView, firstTitleText, secondPriceText, secondPriceImageView,
          secondPriceSelectImageView, secondPriceSubTitleText, secondSubTitleText,
          thirdPriceImageView, thirdPriceSelectImageView, thirdPriceSubTitleText, thirdSubTitleText,
          fourthPriceImageView, fourthPriceSelectImageView, fourthPriceSubTitleText);
    }
    // Turns the numeric ID left in id into its resource name, in the package:id/name form, for
    // example ending in id/thirdLayout, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
