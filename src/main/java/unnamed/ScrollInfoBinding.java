/*
 * Binds a layout whose ScrollView root holds five edit icons and five matching text views. An
 * inflate overload creates the layout and passes it to bind, or a caller binds an existing view
 * directly. bind requires all ten children to exist, but the resulting object exposes only the
 * root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dradaria.care.R;

public final class ScrollInfoBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * All ten children are received, yet only the root is stored, so callers must look children up
   * on getRoot() themselves.
   */
  private ScrollInfoBinding(@NonNull ScrollView rootView, @NonNull ImageView baoEdit,
      @NonNull ImageView birthdayEdit, @NonNull ImageView heightEdit, @NonNull ImageView schoolEdit,
      @NonNull ImageView weightEdit, @NonNull TextView watchBabyBao,
      @NonNull TextView watchBirthday, @NonNull TextView watchHeight, @NonNull TextView watchSchool,
      @NonNull TextView watchWeight) {
    this.rootView = rootView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent must be non-null whenever attachToParent is true, because
    // the root is then added to it.
    View root = inflater.inflate(R.layout.activity_location_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollInfoBinding bind(@NonNull View rootView) {
    int id;
    // Before each of the ten lookups, id is set so that a null result leaves it holding the failed
    // ID for the message below. The order is fixed, the five ImageViews first and then the five
    // TextViews, so only the first missing view is reported.
    missingId: {
      id = R.id.bao_edit;
      ImageView baoEdit = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (baoEdit == null) {
        break missingId;
      }

      id = R.id.birthday_edit;
      ImageView birthdayEdit = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (birthdayEdit == null) {
        break missingId;
      }

      id = R.id.height_edit;
      ImageView heightEdit = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (heightEdit == null) {
        break missingId;
      }

      id = R.id.school_edit;
      ImageView schoolEdit = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (schoolEdit == null) {
        break missingId;
      }

      id = R.id.weight_edit;
      ImageView weightEdit = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (weightEdit == null) {
        break missingId;
      }

      id = R.id.watch_baby_bao;
      TextView watchBabyBao = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (watchBabyBao == null) {
        break missingId;
      }

      id = R.id.watch_birthday;
      TextView watchBirthday = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (watchBirthday == null) {
        break missingId;
      }

      id = R.id.watch_height;
      TextView watchHeight = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (watchHeight == null) {
        break missingId;
      }

      id = R.id.watch_school;
      TextView watchSchool = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (watchSchool == null) {
        break missingId;
      }

      id = R.id.watch_weight;
      TextView watchWeight = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (watchWeight == null) {
        break missingId;
      }

      // Reaching this point means all ten views were found; the root must be a ScrollView or the
      // cast throws.
      return new ScrollInfoBinding((ScrollView) rootView, baoEdit, birthdayEdit, heightEdit,
          schoolEdit, weightEdit, watchBabyBao, watchBirthday, watchHeight, watchSchool,
          watchWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
