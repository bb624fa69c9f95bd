/*
 * Told of a long press on a list row, with the row's position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView parent, View view, int position);
}
