/*
 * Binds the fragment_row layout by looking up five required child views. It inflates the layout or
 * binds an existing view, and fails with the name of the first child view it cannot find. Only the
 * root ConstraintLayout is kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradaria.care.R;

public final class FragmentRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child views are checked by bind but not stored, so getRootView is the only accessor.
   */
  private FragmentRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFid,
      @NonNull TextView tvName, @NonNull TextView tvState, @NonNull TextView tvSubscribers,
      @NonNull ImageView tvViews) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentRowBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block holds the lookups: each one sets id before searching, so a break leaves id
    // naming the missing view.
    missingId: {
      id = R.id.tvPeriod;
      TextView tvFid = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFid == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTimeRange;
      TextView tvState = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvSubscribers = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSubscribers == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView tvViews = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRowBinding((ConstraintLayout) rootView, tvFid, tvName, tvState,
          tvSubscribers, tvViews);
    }
    // Turns the numeric id into its resource name for the message, for example "pkg:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the layout parameters come from parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
