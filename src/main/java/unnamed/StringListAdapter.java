/*
 * Feeds a list of strings to a list widget, one text row per entry, inflating each row once and
 * reusing it through a ViewHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dradaria.care.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {
    /**
     * Held by reference, so getCount and getView read the caller's list as it stands at each call.
     */
    private final List<String> parameters;
    private final Context context;

    public StringListAdapter(List<String> parameters, Context context) {
        this.parameters = parameters;
        this.context = context;
    }

    @Override
    public int getCount() {
        return parameters.size();
    }

    @Override
    public Object getItem(int position) {
        return parameters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than the strings.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // Only a fresh row is inflated and given a holder; a recycled convertView already carries
        // its holder as tag, which avoids a findViewById on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.string_list_item, parent, false);
            holder.textView = view.findViewById(R.id.itemTextView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String parameter = parameters.get(position);
        holder.textView.setText(parameter);
        return view;
    }

    public class ViewHolder {
        private TextView textView;
    }
}
