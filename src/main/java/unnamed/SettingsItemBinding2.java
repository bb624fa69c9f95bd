/*
 * Binds a settings layout whose root is a RelativeLayout. inflate builds it from a layout resource
 * id given as a number and calls bind. bind requires thirty-four child ids in a fixed order and
 * throws, naming the first one missing, before any binding exists. Thirty views are kept in public
 * fields. The other four are keyValue7, two containers looked up by numeric id, and
 * zoomBlurPanel3; they must be present, but the constructor drops them.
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

import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SettingsItemBinding2 {
  /**
   * Root view that bind received. The cast to RelativeLayout in bind throws if the layout's root
   * is some other type.
   */
  private final RelativeLayout rootView;

  public final FilletButton button;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final KeyValueView keyValue1;

  public final KeyValueView keyValue2;

  public final KeyValueView keyValue3;

  public final KeyValueView keyValue4;

  public final KeyValueView keyValue5;

  public final KeyValueView keyValue6;

  /**
   * container1 to container11 come from ids layout_container1 to layout_container11, matched by
   * number.
   */
  public final LinearLayout container1;

  public final LinearLayout container2;

  public final LinearLayout container3;

  public final LinearLayout container4;

  public final LinearLayout container5;

  public final LinearLayout container6;

  public final LinearLayout container7;

  public final LinearLayout container8;

  public final LinearLayout container9;

  public final LinearLayout container10;

  public final LinearLayout container11;

  /**
   * avatar1 to avatar3 hold the views with ids rivAvatar1 to rivAvatar3.
   */
  public final RoundedImageView avatar1;

  public final RoundedImageView avatar2;

  public final RoundedImageView avatar3;

  /**
   * panel1 comes from id zoomBlurPanel1 and panel2 from zoomBlurPanel_4. The view with id
   * zoomBlurPanel3 is required but kept in no field.
   */
  public final RelativeLayout panel1;

  public final RelativeLayout panel2;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  /**
   * Arguments are matched by position. keyValueExtra, containerExtra1, containerExtra2 and panel3
   * are accepted but never assigned. Their neighbours share their types, so moving an argument in
   * bind would put views in the wrong fields without any compile error.
   */
  private SettingsItemBinding2(RelativeLayout rootView, FilletButton button, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, KeyValueView keyValue1,
      KeyValueView keyValue2, KeyValueView keyValueExtra, KeyValueView keyValue3,
      KeyValueView keyValue4, KeyValueView keyValue5, KeyValueView keyValue6,
      LinearLayout container1, LinearLayout container2, LinearLayout container3,
      LinearLayout container4, LinearLayout container5, LinearLayout container6,
      LinearLayout containerExtra1, LinearLayout container7, LinearLayout containerExtra2,
      LinearLayout container8, LinearLayout container9,
      LinearLayout container10, LinearLayout container11, RoundedImageView avatar1,
      RoundedImageView avatar2, RoundedImageView avatar3, RelativeLayout panel1,
      RelativeLayout panel2, RelativeLayout panel3, TextView text1, TextView text2,
      TextView text3) {
    this.rootView = rootView;
    this.button = button;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.keyValue1 = keyValue1;
    this.keyValue2 = keyValue2;
    this.keyValue3 = keyValue3;
    this.keyValue4 = keyValue4;
    this.keyValue5 = keyValue5;
    this.keyValue6 = keyValue6;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container5 = container5;
    this.container6 = container6;
    this.container7 = container7;
    this.container8 = container8;
    this.container9 = container9;
    this.container10 = container10;
    this.container11 = container11;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  /**
   * Returns the RelativeLayout root stored by the constructor, the same object that was passed to
   * bind.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout params from a
   * container.
   */
  public static SettingsItemBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching so that parent can supply its layout params. addView
    // then attaches it by hand, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(2131493041, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsItemBinding2 bind(View rootView) {
    // Finds each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id the exception names when several are missing. For
      // example, if both text1 and button are absent, button is reported because it is checked
      // first.
      id = R.id.button;
      FilletButton button = ViewFinder.find(rootView, id);
      if (button == null) {
        break missingId;
      }

      // imageView1 to imageView4 are required in ascending order, and each is kept in the field of
      // the same name.
      id = R.id.imageView1;
      ImageView imageView1 = ViewFinder.find(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewFinder.find(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewFinder.find(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewFinder.find(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.keyValue1;
      KeyValueView keyValue1 = ViewFinder.find(rootView, id);
      if (keyValue1 == null) {
        break missingId;
      }

      id = R.id.keyValue2;
      KeyValueView keyValue2 = ViewFinder.find(rootView, id);
      if (keyValue2 == null) {
        break missingId;
      }

      // The view with id keyValue7 is required but not stored; each field keyValueN comes from id
      // keyValueN (keyValue4 from keyValue_4).
      id = R.id.keyValue7;
      KeyValueView keyValueExtra = ViewFinder.find(rootView, id);
      if (keyValueExtra == null) {
        break missingId;
      }

      id = R.id.keyValue3;
      KeyValueView keyValue3 = ViewFinder.find(rootView, id);
      if (keyValue3 == null) {
        break missingId;
      }

      id = R.id.keyValue_4;
      KeyValueView keyValue4 = ViewFinder.find(rootView, id);
      if (keyValue4 == null) {
        break missingId;
      }

      id = R.id.keyValue5;
      KeyValueView keyValue5 = ViewFinder.find(rootView, id);
      if (keyValue5 == null) {
        break missingId;
      }

      id = R.id.keyValue6;
      KeyValueView keyValue6 = ViewFinder.find(rootView, id);
      if (keyValue6 == null) {
        break missingId;
      }

      id = R.id.layout_container1;
      LinearLayout container1 = ViewFinder.find(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.layout_container2;
      LinearLayout container2 = ViewFinder.find(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.layout_container3;
      LinearLayout container3 = ViewFinder.find(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.layout_container4;
      LinearLayout container4 = ViewFinder.find(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.layout_container5;
      LinearLayout container5 = ViewFinder.find(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = R.id.layout_container6;
      LinearLayout container6 = ViewFinder.find(rootView, id);
      if (container6 == null) {
        break missingId;
      }

      // This required container is looked up by a numeric id rather than an R.id field, and it is
      // dropped after the check.
      id = 2131297367;
      LinearLayout containerExtra1 = ViewFinder.find(rootView, id);
      if (containerExtra1 == null) {
        break missingId;
      }

      id = R.id.layout_container7;
      LinearLayout container7 = ViewFinder.find(rootView, id);
      if (container7 == null) {
        break missingId;
      }

      // A second container found by numeric id. It sits between layout_container7 and
      // layout_container8 in the lookup order and is not stored either.
      id = 2131297379;
      LinearLayout containerExtra2 = ViewFinder.find(rootView, id);
      if (containerExtra2 == null) {
        break missingId;
      }

      id = R.id.layout_container8;
      LinearLayout container8 = ViewFinder.find(rootView, id);
      if (container8 == null) {
        break missingId;
      }

      id = R.id.layout_container9;
      LinearLayout container9 = ViewFinder.find(rootView, id);
      if (container9 == null) {
        break missingId;
      }

      id = R.id.layout_container10;
      LinearLayout container10 = ViewFinder.find(rootView, id);
      if (container10 == null) {
        break missingId;
      }

      id = R.id.layout_container11;
      LinearLayout container11 = ViewFinder.find(rootView, id);
      if (container11 == null) {
        break missingId;
      }

      // The three RoundedImageView avatars are required in order, rivAvatar1 to rivAvatar3, before
      // any panel is checked.
      id = R.id.rivAvatar1;
      RoundedImageView avatar1 = ViewFinder.find(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.rivAvatar2;
      RoundedImageView avatar2 = ViewFinder.find(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.rivAvatar3;
      RoundedImageView avatar3 = ViewFinder.find(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      // zoomBlurPanel3 is checked before zoomBlurPanel1 and zoomBlurPanel_4, so it is the id
      // reported if all three panels are missing.
      id = R.id.zoomBlurPanel3;
      RelativeLayout panel3 = ViewFinder.find(rootView, id);
      if (panel3 == null) {
        break missingId;
      }

      id = R.id.zoomBlurPanel1;
      RelativeLayout panel1 = ViewFinder.find(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.zoomBlurPanel_4;
      RelativeLayout panel2 = ViewFinder.find(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      // The three text views are checked last, so the error names one of them only when every
      // earlier id is present.
      id = R.id.text1;
      TextView text1 = ViewFinder.find(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewFinder.find(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewFinder.find(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // This order must match the constructor's parameters exactly. keyValueExtra falls between
      // keyValue2 and keyValue3, and the two extra containers come right after container6 and
      // container7.
      return new SettingsItemBinding2((RelativeLayout) rootView, button, imageView1, imageView2,
          imageView3, imageView4, keyValue1, keyValue2, keyValueExtra, keyValue3, keyValue4,
          keyValue5, keyValue6, container1, container2, container3, container4, container5,
          container6, containerExtra1, container7, containerExtra2, container8, container9,
          container10, container11, avatar1, avatar2, avatar3, panel1, panel2, panel3, text1,
          text2, text3);
    }
    // At the break, id holds the first absent view; a layout lacking keyValue_4 reports an id
    // ending in id/keyValue_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
