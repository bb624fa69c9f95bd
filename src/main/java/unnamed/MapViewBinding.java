/*
 * Binds a layout whose ConstraintLayout root holds a button and a map view. Either inflate
 * overload creates the layout and passes it to bind, or a caller binds an existing view directly.
 * bind requires both children and throws if either is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradaria.care.R;

import com.baidu.mapapi.map.MapView;

public final class MapViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final MapView mapView;

  private MapViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.button = button;
    this.mapView = mapView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching happens only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_draw_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a null result it still holds the failed ID, and
    // the message names that view. The button is checked first, so if both are missing only the
    // button is reported.
    missingId: {
      id = R.id.button;
      AppCompatButton button = (AppCompatButton) ViewFinder.findRequiredView(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = (MapView) ViewFinder.findRequiredView(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or the cast throws.
      return new MapViewBinding((ConstraintLayout) rootView, button, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
