/*
 * List adapter for member entries. Each row's views are found once and cached in a ViewHolder
 * stored in the row's tag. Every bind loads the avatar through the shared Glide request manager
 * and fills in the name and the entry's item count.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends BaseAdapter {
    private List<MemberEntry> items = new ArrayList<>();
    private final RequestManager requestManager;

    public MemberListAdapter(RequestManager requestManager, List<MemberEntry> users) {
        // Keeps the caller's list by reference and replaces the empty default list, so later
        // changes to that list show up after the adapter is notified.
        this.items = users;
        this.requestManager = requestManager;
    }

    public MemberEntry getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the entry's hashCode, so two entries with equal hashes report the same
        // id.
        return items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; recycled rows reuse the
        // holder found in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(ListItemLayouts.member_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MemberEntry person = items.get(position);
        holder.bindItem(person);
        return convertView;
    }

    private class ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView countView;
        public ViewHolder(View itemView) {
            avatarView = itemView.findViewById(MemberItemIds.avatar);
            nameView = itemView.findViewById(MemberItemIds.name);
            countView = itemView.findViewById(MemberItemIds.count);
        }

        public void bindItem(MemberEntry person) {
            // The request asks for an 800×800 image and uses the placeholder and error drawables
            // while loading and on failure. The options are then handed to the request manager
            // together with the image source and the avatar view.
            RequestOptions options = new RequestOptions();
            ((RequestOptions) options.prepare().configure().
                    resize(800, 800).
                    placeholder(AvatarDrawables.placeholder)).
                    error(AvatarDrawables.error);
            requestManager.z(options)
                    .u(person.getImage())
                    .V0(0.1f)
                    .K0(avatarView);
            nameView.setText(person.getName());
            // The count shown is the size of the entry's items list. For example, three items fill
            // member_count with 3.
            countView.setText(countView.getContext().getString(MemberStrings.member_count, person.getItems().size()));
        }
    }
}
