/*
 * Binds a layout holding a tab strip, a card and a pager to typed fields. inflate creates the view
 * tree, optionally attaches it, then calls bind. bind checks three required children in order:
 * tabs, card, pager. It stops at the first missing one and throws with its resource name. The card
 * must exist for binding to succeed but is not kept as a field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradaria.care.customview.MyViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyViewPager viewPager;

  private TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabs,
      @NonNull CardView root, @NonNull MyViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabs;
    this.viewPager = viewpager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout's own root instead of the parent, which is what
    // bind expects to receive.
    View root = inflater.inflate(2131492985, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = 2131296507;
      // Each cast assumes the id maps to the expected widget type; a view of another type under
      // that id throws ClassCastException instead of the missing-view error.
      TabLayout tabs = (TabLayout) ViewFinder.find(rootView, 2131296507);
      if (tabs == null) {
        break missingId;
      }

      id = 2131296746;
      CardView root = (CardView) ViewFinder.find(rootView, 2131296746);
      if (root == null) {
        break missingId;
      }

      id = 2131297438;
      MyViewPager viewpager = (MyViewPager) ViewFinder.find(rootView, 2131297438);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new TabPagerBinding((ConstraintLayout) rootView, tabs, root, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
