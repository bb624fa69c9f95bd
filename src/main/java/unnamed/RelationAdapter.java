/*
 * Backs a grid with two parallel arrays, one icon and one name per cell, and shows as many cells
 * as the shorter array. One position can be marked selected; that cell's name gets the selected
 * state and the selected colour. Both arrays are read on each getView, so changes made inside them
 * show up after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Grid of relations: one icon and one name a cell. The screens swap the icons inside the array
 * they pass in and call notifyDataSetChanged, so the adapter reads the arrays on every bind.
 */
public class RelationAdapter extends BaseAdapter {
    private final int[] icons;
    private final String[] names;
    private final Context context;
    /**
     * -1 means no selection; any position outside the grid has the same effect.
     */
    private int selectedPosition = -1;

    public RelationAdapter(int[] icons, String[] names, Context context) {
        this.icons = icons;
        this.names = names;
        this.context = context;
    }

    /**
     * Redraws all cells so the previously selected cell loses its highlight.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 8 icons and 6 names give 6 cells, and the last two icons are never shown.
        return Math.min(icons.length, names.length);
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is, and its child views are looked up again on every bind.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_relation, parent, false);
        ImageView icon = view.findViewById(R.id.relation_icon);
        TextView name = view.findViewById(R.id.relation_name);
        icon.setImageResource(icons[position]);
        name.setText(names[position]);
        // Both the selected state and the text colour are set on every bind, so a recycled view
        // does not keep an earlier cell's highlight.
        name.setSelected(position == selectedPosition);
        name.setTextColor(context.getColor(position == selectedPosition ? R.color.relation_selected_text : R.color.relation_normal_text));
        return view;
    }
}
