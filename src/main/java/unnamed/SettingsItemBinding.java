/*
 * Binds the settings_item layout's views to typed fields. inflate creates the layout, adds it to
 * the parent only when asked, and hands it to bind. bind looks up each required child by id, stops
 * at the first missing one and throws a NullPointerException naming that id. The root must be a
 * LinearLayout, since bind casts it.
 */
package unnamed;

import cn.dradaria.care.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lk.baselibrary.customview.CircleImageView;

public final class SettingsItemBinding {
  /**
   * The bound layout's root, returned by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final CircleImageView avatarView;

  public final ImageView iconView;

  public final Button actionButton;

  private SettingsItemBinding(LinearLayout rootView, LinearLayout root,
      TextView titleView, TextView subtitleView,
      CircleImageView avatarView, TextView subtitleView2,
      ImageView iconView, Button actionButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.actionButton = actionButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingsItemBinding bind(View rootView) {
    int id;
    // Each break jumps past the constructor call to the throw below, with id still holding the id
    // just searched.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any lookup.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.titleView;
      TextView titleView = ViewFinder.find(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewFinder.find(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      CircleImageView avatarView = ViewFinder.find(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // A tipsView child is required; bind fails if it is absent, though no public field exposes
      // it.
      id = R.id.tipsView;
      TextView subtitleView2 = ViewFinder.find(rootView, id);
      if (subtitleView2 == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewFinder.find(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewFinder.find(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new SettingsItemBinding((LinearLayout) rootView, root, titleView, subtitleView, avatarView, subtitleView2, iconView, actionButton);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SettingsItemBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout is inflated without parent layout params and never attached.
    return inflate(inflater, null, false);
  }

  public static SettingsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false so the parent only supplies layout params; it is added
    // afterwards when asked, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
