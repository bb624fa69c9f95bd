/*
 * Shows question categories as a RecyclerView list whose text color cycles through six colors, and
 * reports a tapped row's position to a registered listener. setCategories replaces the list and
 * redraws every row, and a null list counts as empty. Each view holder keeps the binding made for
 * it, which onBindViewHolder reuses to set text, color and the click handler.
 */
package cn.dradaria.care.function.normal_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.response.HoTQuestionResponse;

import java.util.List;

import unnamed.CategoryItemBinding;

public class CategoryAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Filled once in the constructor; a row picks its entry by position modulo 6.
     */
    private final int[] colors = new int[6];
    private OnCategoryClickListener listener;

    public CategoryAdapter(Context context, List<HoTQuestionResponse.CategorysBean> categorysBeans) {
        this.context = context;
        this.categories = categorysBeans;
        // Reads six colors from the context's resources in a fixed order, so row 0 gets colors[0]
        // and row 6 wraps back to colors[0].
        colors[0] = context.getResources().getColor(2131100440);
        colors[1] = context.getResources().getColor(2131100443);
        colors[2] = context.getResources().getColor(2131100442);
        colors[3] = context.getResources().getColor(2131100439);
        colors[4] = context.getResources().getColor(2131100438);
        colors[5] = context.getResources().getColor(2131100441);
    }

    private List<HoTQuestionResponse.CategorysBean> categories;
    private CategoryItemBinding itemBinding;

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemBinding = CategoryItemBinding.inflate(LayoutInflater.from(context), parent, false);
        CategoryViewHolder created = new CategoryViewHolder(itemBinding.getRoot());
        // The holder keeps its binding so later binds reach the views without looking them up
        // again.
        created.binding = itemBinding;
        return created;
    }


    public void setCategories(List<HoTQuestionResponse.CategorysBean> datas) {
        this.categories = datas;
        notifyDataSetChanged();
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can exist before any data arrives.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        CategoryItemBinding itemBinding = viewHolder.binding;
        // For example position 8 gives 8 % 6 = 2, the third color.
        itemBinding.categoryName.setTextColor(colors[position % 6]);
        itemBinding.categoryName.setText(categories.get(position).getCategory());
        itemBinding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position the row was bound at; the listener must index the same
                    // list this adapter shows.
                    listener.onCategoryClick(position);
                }
            }
        });
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private CategoryItemBinding binding;

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
