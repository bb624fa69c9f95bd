/*
 * Binds the toolbar_panel layout's views to public final fields. inflate creates the layout, adds
 * it to the parent when asked and calls bind. bind finds seven children by id and throws a
 * NullPointerException naming the first one missing. The root view itself, which must be a
 * RelativeLayout, becomes footerLayout; no other field or getter holds the root.
 */
package unnamed;

import cn.dradaria.care.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

public final class ToolbarPanelBinding {
  public final RelativeLayout toolbarLayout;

  public final RelativeLayout bodyLayout;

  public final AppCompatImageButton backButton;

  public final ImageView logoView;

  public final RelativeLayout footerLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView statusView;

  /**
   * bind passes the same root object as rootView and footerRoot; only footerRoot is stored.
   */
  private ToolbarPanelBinding(RelativeLayout rootView, RelativeLayout toolbarRoot,
      RelativeLayout bodyRoot, AppCompatImageButton backButton,
      ImageView logoView, RelativeLayout footerRoot,
      TextView titleView, TextView subtitleView, TextView statusView) {
    this.toolbarLayout = toolbarRoot;
    this.bodyLayout = bodyRoot;
    this.backButton = backButton;
    this.logoView = logoView;
    this.footerLayout = footerRoot;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.statusView = statusView;
  }

  public static ToolbarPanelBinding bind(View rootView) {
    int id;
    // Each break skips the constructor call, leaving id set to the lookup that failed for the
    // message below.
    missingId: {
      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewFinder.find(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      RelativeLayout bodyLayout = ViewFinder.find(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewFinder.find(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewFinder.find(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException only after the first four views are found.
      RelativeLayout footerLayout = (RelativeLayout) rootView;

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

      id = R.id.statusView;
      TextView statusView = ViewFinder.find(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as footerRoot.
      return new ToolbarPanelBinding(footerLayout, toolbarLayout, bodyLayout, backButton,
          logoView, footerLayout, titleView, subtitleView, statusView);
    }
    // getResourceName turns the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  public static ToolbarPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false so the parent only supplies layout params, then added
    // below when asked, and bound in both cases.
    View root = inflater.inflate(R.layout.toolbar_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
