/*
 * Drop-down popup that lists the given strings under an anchor view. The constructor inflates the
 * layout and sets up the size, adapter and click handling. The caller then sets a selection
 * listener and calls showAtAnchor; a tap reports the position and closes the popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.dradaria.care.R;

import java.util.Arrays;

/**
 * 描述：选项列表pop
 */
public class OptionsPopupWindow extends PopupWindow {
  private final Context context;
  private final View anchorView;
  private final String[] items;
  private ListView listView;
  private StringListAdapter adapter;
  private OnItemSelectListener listener;
  private final LayoutInflater inflater;

  public OptionsPopupWindow(Context context, View anchorView, String[] items) {
    super();
    this.context = context;
    this.anchorView = anchorView;
    this.items = items;
    inflater = LayoutInflater.from(context);
    // Inflated with a null parent, so the root's layout params are not applied; the size comes
    // from setWidth and setHeight below.
    View contentView = inflater.inflate(R.layout.popup_list, null);
    setContentView(contentView);
    initViews(contentView);
  }

  private void initViews(View contentView) {
    adapter = new StringListAdapter(Arrays.asList(items), context);
    listView = contentView.findViewById(R.id.lv_popup_list);
    listView.setAdapter(adapter);

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics outMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(outMetrics);

    // About a quarter of the screen width: 1080 px gives 270 px, which is converted to dp and back
    // to px, so the exact result depends on AppUtils rounding.
    setWidth(AppUtils.dpToPx(context, AppUtils.pxToDp(context, outMetrics.widthPixels / 4)));
      setHeight(AppUtils.dpToPx(context,250));
    // Outside touches dismiss the popup; a background drawable is set so PopupWindow can handle
    // those touches on older Android versions.
    setOutsideTouchable(true);
    setBackgroundDrawable(new BitmapDrawable());

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set, taps are ignored and the popup stays open.
        if (listener != null) {
          listener.onItemSelected(position);
          dismiss();
        }
      }
    });
  }

  public void setOnItemSelectListener(OnItemSelectListener listener) {
    this.listener = listener;
  }

  public void showAtAnchor() {
    // Shown directly below the anchor with zero offsets, with Gravity.CENTER passed as the
    // drop-down gravity.
    showAsDropDown(anchorView, AppUtils.dpToPx(context,0), 0, Gravity.CENTER);
  }

  public interface OnItemSelectListener {
    void onItemSelected(int position);
  }
}
