/*
 * View binding for the list_layout resource. inflate builds the view tree and hands its root to
 * bind. bind looks up five required children by id and wraps them, with the root RelativeLayout,
 * in a holder of typed fields. bind throws instead of returning when any child is absent, so a
 * returned holder never has a null view.
 */
package unnamed;

import cn.dradaria.care.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;

public final class ListLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FilletButton button;

  @NonNull
  public final FilletButton button1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  private ListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FilletButton button, @NonNull FilletButton button1,
      @NonNull RecyclerView recyclerView, @NonNull StatusView statusView,
      @NonNull TwinklingRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id naming the first
    // missing child, and the code after the block turns it into a resource name for the exception
    // message.
    missingId: {
      id = R.id.button;
      FilletButton button = (FilletButton) ViewFinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      FilletButton button1 = (FilletButton) ViewFinder.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = (StatusView) ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      TwinklingRefreshLayout refreshLayout = (TwinklingRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here.
      return new ListLayoutBinding((RelativeLayout) rootView, button, button1, recyclerView,
          statusView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
