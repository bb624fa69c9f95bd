/*
 * Adapts a list of help categories to a grid, showing each category's name as a centred TextView.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dradaria.care.response.HoTQuestionResponse;

import java.util.List;

/**
 * Grid of help category names.
 */
public class HotGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<HoTQuestionResponse.CategorysBean> categories;

    public HotGridAdapter(Context context, List<HoTQuestionResponse.CategorysBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no views.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the category, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; its text is set again because a
        // reused view keeps its earlier content.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(categories.get(position).getCategory());
        return view;
    }
}
