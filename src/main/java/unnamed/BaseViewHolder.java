package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that shows one item and handles taps on itself.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * Shows the item; rows override this or bindData.
     */
    public void bind(T item) {
        bindData(item);
    }

    public void bindData(T item) {
    }

    @Override
    public void onClick(View v) {
    }
}
