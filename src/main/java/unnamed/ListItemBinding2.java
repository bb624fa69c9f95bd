/*
 * Holds typed references to the views of one list-item layout. inflate builds the layout and hands
 * the root to bind. bind looks up eight required children by ID in a fixed order and either
 * returns a binding over all of them or throws for the first one that is missing.
 */
package unnamed;

import cn.dradaria.care.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemBinding2 {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView avatarImage;

  public final RoundedImageView roundedAvatar;

  public final ImageView badgeImage;

  public final TextView timeText;

  public final TextView nameText;

  public final LinearLayout actionLayout;

  private ListItemBinding2(RelativeLayout rootView, TextView titleText,
      TextView subtitleText, ImageView avatarImage,
      RoundedImageView roundedAvatar, ImageView badgeImage,
      TextView timeText, TextView nameText, LinearLayout actionLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.roundedAvatar = roundedAvatar;
    this.badgeImage = badgeImage;
    this.timeText = timeText;
    this.nameText = nameText;
    this.actionLayout = actionLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ListItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new row rather than the parent,
    // so bind always receives the row; attaching is then done by hand below.
    View root = inflater.inflate(2131493134, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBinding2 bind(View rootView) {
    // id always holds the last ID looked up, so when a lookup fails it names the missing view. For
    // example, if titleText and subtitleText are found but avatarImage is not, id is
    // R.id.avatarImage when the loop of checks falls through.
    int id;
    id = R.id.titleText;
    TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, R.id.titleText);
    if (titleText != null) {
      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewFinder.findChildViewById(rootView, R.id.subtitleText);
      if (subtitleText != null) {
        id = R.id.avatarImage;
        ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(rootView, R.id.avatarImage);
        if (avatarImage != null) {
          id = R.id.roundedAvatar;
          RoundedImageView roundedAvatar = (RoundedImageView) ViewFinder.findChildViewById(rootView, R.id.roundedAvatar);
          if (roundedAvatar != null) {
            id = R.id.badgeImage;
            ImageView badgeImage = (ImageView) ViewFinder.findChildViewById(rootView, R.id.badgeImage);
            if (badgeImage != null) {
              id = R.id.timeText;
              TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, R.id.timeText);
              if (timeText != null) {
                id = R.id.nameText;
                TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, R.id.nameText);
                if (nameText != null) {
                  id = R.id.actionLayout;
                  LinearLayout actionLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.actionLayout);
                  if (actionLayout != null) {
                    // Reached only when all eight lookups succeeded. The cast requires the root to
                    // be a RelativeLayout, or a ClassCastException follows.
                    return new ListItemBinding2((RelativeLayout) rootView, titleText, subtitleText,
                        avatarImage, roundedAvatar, badgeImage, timeText, nameText, actionLayout);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
