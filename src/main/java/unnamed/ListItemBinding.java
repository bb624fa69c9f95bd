/*
 * Binds a LinearLayout row of three entries. Each entry is a ConstraintLayout container with
 * label, icon and name text, and the first also carries a price text. bind searches all thirteen
 * children in order and throws on the first one absent; inflate calls it after building the tree.
 * Only the root, the three containers and their icons are kept as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListItemBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout firstContainer;

  public final ImageView firstIcon;

  public final ConstraintLayout secondContainer;

  public final ImageView secondIcon;

  public final ConstraintLayout thirdContainer;

  public final ImageView thirdIcon;

  /**
   * Labels, names and the price view are passed in only because bind requires them to exist; none
   * of them is stored.
   */
  private ListItemBinding(LinearLayout rootView,
      ConstraintLayout firstContainer, TextView firstLabel,
      ImageView firstIcon, TextView firstName, TextView firstPrice,
      ConstraintLayout secondContainer, TextView secondLabel,
      ImageView secondIcon, TextView secondName,
      ConstraintLayout thirdContainer, TextView thirdLabel,
      ImageView thirdIcon, TextView thirdName) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.firstIcon = firstIcon;
    this.secondContainer = secondContainer;
    this.secondIcon = secondIcon;
    this.thirdContainer = thirdContainer;
    this.thirdIcon = thirdIcon;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is non-null, it goes to the
   * inflater without attaching and is joined afterwards by addView.
   */
  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492979, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a LinearLayout. This happens only after all
   * thirteen lookups succeed, because the cast sits in the return statement.
   */
  public static ListItemBinding bind(View rootView) {
    int id;
    // Each lookup first stores its ID in id. On a null result the break jumps past the return to
    // the error path with that ID still set. For example, if firstPrice is missing, the four
    // earlier views are found, id becomes R.id.firstPrice, and the message names it.
    missingId: {
      id = R.id.firstContainer;
      ConstraintLayout firstContainer = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = (TextView) ViewFinder.findChildView(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextView firstName = (TextView) ViewFinder.findChildView(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstPrice;
      TextView firstPrice = (TextView) ViewFinder.findChildView(rootView, id);
      if (firstPrice == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      ConstraintLayout secondContainer = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = (TextView) ViewFinder.findChildView(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.secondName;
      TextView secondName = (TextView) ViewFinder.findChildView(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.thirdContainer;
      ConstraintLayout thirdContainer = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = (TextView) ViewFinder.findChildView(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.thirdName;
      TextView thirdName = (TextView) ViewFinder.findChildView(rootView, id);
      if (thirdName == null) {
        break missingId;
      }

      return new ListItemBinding((LinearLayout) rootView, firstContainer, firstLabel, firstIcon,
          firstName, firstPrice, secondContainer, secondLabel, secondIcon, secondName,
          thirdContainer, thirdLabel, thirdIcon, thirdName);
    }
    // Resolves the failing ID to its resource name so the exception text names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
