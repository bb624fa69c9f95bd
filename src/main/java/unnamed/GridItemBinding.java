/*
 * Binds the grid_item layout. inflate builds the tree and hands it to bind, which checks
 * twenty-five child ids in a fixed order and throws on the first one that is absent, naming it.
 * Only ten of those views land in public fields; the other fifteen must exist but are dropped
 * after the check. The constructor also looks up ten guard rows and switches with findViewById. It
 * does not check those results, so these fields can be null while the binding still succeeds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.dradaria.care.R;

public final class GridItemBinding {
  /**
   * Root of the inflated tree. bind fills it by casting the view it receives to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView image1;

  public final ImageView image2;

  public final ImageView image3;

  public final ImageView image4;

  public final ImageView image5;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;
  // The security-guard rows and their switches.
  public final View schoolGuardEntry;
  public final View holidayGuardEntry;
  public final View regionGuardEntry;
  public final View secondRegionGuardEntry;
  public final View followGuardEntry;
  public final ImageView schoolGuardSwitch;
  public final ImageView holidayGuardSwitch;
  public final ImageView regionGuardSwitch;
  public final ImageView secondRegionGuardSwitch;
  public final ImageView followGuardSwitch;

  /**
   * Parameters are filled by position, in the order bind passes the views, so image1 to image5,
   * text1 and text2 each receive the view with the id of their name.
   */
  private GridItemBinding(LinearLayout rootView, ImageView image1, ImageView image2,
      ImageView image3, ImageView image4, ImageView image5, ImageView imageView,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      TextView text1, TextView text2, TextView textView, TextView textView3, TextView textView4,
      TextView textView2, TextView textView5, TextView textView6, TextView text3, TextView textView7,
      TextView textView8, TextView text4, TextView textView9, TextView textView10, TextView text5) {
    // Only rootView, image1 to image5 and text1 to text5 are kept; every other parameter is
    // dropped once the constructor returns.
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    // These lookups run on the root only after every required view was found, and their results
    // are never checked. A layout without these ids therefore gives null fields rather than the
    // exception bind throws for its required views.
    this.schoolGuardEntry = rootView.findViewById(R.id.schoolGuardEntry);
    this.holidayGuardEntry = rootView.findViewById(R.id.holidayGuardEntry);
    this.regionGuardEntry = rootView.findViewById(R.id.regionGuardEntry);
    this.secondRegionGuardEntry = rootView.findViewById(R.id.secondRegionGuardEntry);
    this.followGuardEntry = rootView.findViewById(R.id.followGuardEntry);
    // Each switch is looked up separately from its entry row, so one can be present while the
    // other is null.
    this.schoolGuardSwitch = rootView.findViewById(R.id.schoolGuardSwitch);
    this.holidayGuardSwitch = rootView.findViewById(R.id.holidayGuardSwitch);
    this.regionGuardSwitch = rootView.findViewById(R.id.regionGuardSwitch);
    this.secondRegionGuardSwitch = rootView.findViewById(R.id.secondRegionGuardSwitch);
    this.followGuardSwitch = rootView.findViewById(R.id.followGuardSwitch);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same root view that bind received, typed as LinearLayout.
   */
  public static GridItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static GridItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GridItemBinding bind(View rootView) {
    // Finds each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are missing: the images
      // come first, then text1, text2, the eight dates and the five names.
      id = R.id.image1;
      ImageView image1 = ViewFinder.find(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewFinder.find(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewFinder.find(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewFinder.find(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewFinder.find(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      // image6 to image10 must exist, but they go into constructor parameters that are never
      // stored.
      id = R.id.image6;
      ImageView image6 = ViewFinder.find(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      ImageView image7 = ViewFinder.find(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      ImageView image8 = ViewFinder.find(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.image9;
      ImageView image9 = ViewFinder.find(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = R.id.image10;
      ImageView image10 = ViewFinder.find(rootView, id);
      if (image10 == null) {
        break missingId;
      }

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

      // All eight date views are required, yet only text_date7 reaches a field, as text3.
      id = R.id.text_date1;
      TextView textDate1 = ViewFinder.find(rootView, id);
      if (textDate1 == null) {
        break missingId;
      }

      id = R.id.text_date2;
      TextView textDate2 = ViewFinder.find(rootView, id);
      if (textDate2 == null) {
        break missingId;
      }

      id = R.id.text_date3;
      TextView textDate3 = ViewFinder.find(rootView, id);
      if (textDate3 == null) {
        break missingId;
      }

      id = R.id.text_date4;
      TextView textDate4 = ViewFinder.find(rootView, id);
      if (textDate4 == null) {
        break missingId;
      }

      id = R.id.text_date5;
      TextView textDate5 = ViewFinder.find(rootView, id);
      if (textDate5 == null) {
        break missingId;
      }

      id = R.id.text_date6;
      TextView textDate6 = ViewFinder.find(rootView, id);
      if (textDate6 == null) {
        break missingId;
      }

      id = R.id.text_date7;
      TextView textDate7 = ViewFinder.find(rootView, id);
      if (textDate7 == null) {
        break missingId;
      }

      id = R.id.text_date8;
      TextView textDate8 = ViewFinder.find(rootView, id);
      if (textDate8 == null) {
        break missingId;
      }

      // Of the five name views, text_name2 becomes text4 and text_name5 becomes text5; the others
      // are only checked.
      id = R.id.text_name1;
      TextView textName1 = ViewFinder.find(rootView, id);
      if (textName1 == null) {
        break missingId;
      }

      id = R.id.text_name2;
      TextView textName2 = ViewFinder.find(rootView, id);
      if (textName2 == null) {
        break missingId;
      }

      id = R.id.text_name3;
      TextView textName3 = ViewFinder.find(rootView, id);
      if (textName3 == null) {
        break missingId;
      }

      id = R.id.text_name4;
      TextView textName4 = ViewFinder.find(rootView, id);
      if (textName4 == null) {
        break missingId;
      }

      id = R.id.text_name5;
      TextView textName5 = ViewFinder.find(rootView, id);
      if (textName5 == null) {
        break missingId;
      }

      // By position, fields image1 to image5 get the views with ids image1 to image5, and text1 to
      // text5 get text1, text2, text_date7, text_name2 and text_name5. The root must be a
      // LinearLayout or the cast throws.
      return new GridItemBinding((LinearLayout) rootView, image1, image2, image3, image4, image5,
          image6, image7, image8, image9, image10, text1, text2, textDate1, textDate2, textDate3,
          textDate4, textDate5, textDate6, textDate7, textDate8, textName1, textName2, textName3,
          textName4, textName5);
    }
    // This is reached only through a break, with id still holding the first absent view. For
    // example, a layout without text_date3 ends here with an id ending in id/text_date3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
