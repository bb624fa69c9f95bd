/*
 * Keeps its own copy of the row items and, for each new row, inflates the layout from getLayoutId
 * and asks createViewHolder for the holder, then binds a row by passing the item at its position
 * to the holder. A subclass must override one method of each pair, or row creation throws
 * IllegalStateException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that inflates one layout per row and lets its BaseViewHolder show the item.
 * Subclasses give the layout and the holder under either of the names below.
 */
public abstract class BaseAdapter2<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private final List<T> items = new ArrayList<>();

    /**
     * Copies the list, so later changes to the caller's list are not seen; null empties the
     * adapter. The whole list is redrawn.
     */
    public void setData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> data) {
        setData(data);
    }

    public int getLayoutId(int viewType) {
        return getItemLayoutId(viewType);
    }

    public int getItemLayoutId(int viewType) {
        throw new IllegalStateException("no row layout");
    }

    public BaseViewHolder<T> createViewHolder(View itemView, int viewType) {
        return onCreateHolder(itemView, viewType);
    }

    public BaseViewHolder<T> onCreateHolder(View itemView, int viewType) {
        throw new IllegalStateException("no row holder");
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated unattached but with the parent, so its layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
