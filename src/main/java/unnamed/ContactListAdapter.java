/*
 * Shows the contact groups as a vertical list in which each row is a nested, non-scrolling
 * RecyclerView with its own ContactGroupAdapter. The outer adapter keeps select mode and the row
 * listeners and copies them into each inner adapter when a group is bound. A change of mode or
 * listener therefore reaches a group only when it is rebound, which setSelectMode and setGroups
 * trigger with notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.dao.WhiteContactInfoUtli;

import java.util.List;

/**
 * The contact list: one row a group, each group a list of its own (ContactGroupAdapter).
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.GroupHolder> {
    private List<List<WhiteContactInfoUtli>> groups;
    private final Context context;
    /**
     * Copied into each group's adapter at bind time.
     */
    private boolean selectMode;
    private ContactGroupAdapter.OnSelectChangeListener onSelectChangeListener;
    private ContactGroupAdapter.OnItemClickListener onItemClickListener;
    private ContactGroupAdapter.OnDeleteListener onDeleteListener;
    private ContactGroupAdapter.OnActionListener onActionListener;

    public ContactListAdapter(List<List<WhiteContactInfoUtli>> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    public void setGroups(List<List<WhiteContactInfoUtli>> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * refresh redraws the rows, so that their tick boxes follow the members' select flags.
     */
    public void setSelectMode(boolean selectMode, boolean refresh) {
        // Example: switching from false to true redraws every group; calling again with true and
        // refresh false does nothing.
        boolean changed = this.selectMode != selectMode;
        this.selectMode = selectMode;
        if (changed || refresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * Takes effect on groups bound after this call; rows already shown keep their old listener
     * until they are redrawn.
     */
    public void setOnSelectChangeListener(ContactGroupAdapter.OnSelectChangeListener listener) {
        onSelectChangeListener = listener;
    }

    public void setOnItemClickListener(ContactGroupAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnDeleteListener(ContactGroupAdapter.OnDeleteListener listener) {
        onDeleteListener = listener;
    }

    public void setOnActionListener(ContactGroupAdapter.OnActionListener listener) {
        onActionListener = listener;
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is built in code rather than inflated; wrap-content height and nested scrolling
        // turned off leave the scrolling to the outer list.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setNestedScrollingEnabled(false);
        return new GroupHolder(list);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        // A new inner adapter for each bind, so a recycled row never keeps a previous group's data
        // or mode.
        ContactGroupAdapter adapter = new ContactGroupAdapter(groups.get(position), context);
        adapter.setSelectMode(selectMode);
        adapter.setOnSelectChangeListener(onSelectChangeListener);
        adapter.setOnItemClickListener(onItemClickListener);
        adapter.setOnDeleteListener(onDeleteListener);
        holder.list.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null group list shows nothing.
        return groups == null ? 0 : groups.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final RecyclerView list;

        GroupHolder(RecyclerView list) {
            super(list);
            this.list = list;
        }
    }
}
