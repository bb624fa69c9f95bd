/*
 * Lists family relationships, each row with an icon, a label and a check mark. Each row's checked
 * state is kept in a map keyed by list position. Clicking a row flips its map entry and passes the
 * position to the listener. The check image is set only in onBindViewHolder, so a click changes
 * what is shown only the next time that row is bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.VideoFamilyResponse.UuidListBean;

import java.util.HashMap;
import java.util.List;

public class RelationshipAdapter extends RecyclerView.Adapter<RelationshipAdapter.RelationshipViewHolder> {
    private final Context context;
    /**
     * Indexed by relationship_image_id minus one, so id 1 gives relation_dad and id 10 gives
     * relation_custom; the order must stay in step with those ids.
     */
    private final int[] relationshipIcons = new int[]{R.drawable.relation_dad, R.drawable.relation_mom, R.drawable.relation_grandpa, R.drawable.relation_grandma, R.drawable.relation_maternal_grandpa, R.drawable.relation_maternal_grandma, R.drawable.relation_uncle, R.drawable.relation_aunt, R.drawable.relation_other, R.drawable.relation_custom};
    /**
     * Filled once in the constructor, for the positions that exist at that time.
     */
    private HashMap<Integer, Boolean> checkedStates;
    private OnItemClickListener listener;
    private List<UuidListBean> relationships;
    /**
     * Overwritten by every onCreateViewHolder; onBindViewHolder binds the holder's own view
     * instead of reading it.
     */
    private RelationshipItemBinding binding;

    public RelationshipAdapter(Context context, List<UuidListBean> relationshipList, String operation) {
        this.context = context;
        this.relationships = relationshipList;
        // Initialize the checked state map
        initCheckedStates(operation);
    }

    /**
     * operation must be non-null. Both "add" and "subtract" start every item unchecked. Any other value
     * leaves the map empty, and unboxing in onBindViewHolder then throws NullPointerException.
     */
    private void initCheckedStates(String operation) {
        checkedStates = new HashMap<>();
        // A null list leaves the map empty, and getItemCount then reports 0.
        if (relationships != null) { // 防止空指针异常
            if (operation.equals("add")) { // 初始状态下都设置为未选中
                for (int i = 0; i < relationships.size(); i++) {
                    checkedStates.put(i, false);
                }
            } else if (operation.equals("subtract")) {
                for (int i = 0; i < relationships.size(); i++) {
                    checkedStates.put(i, false);
                }
            }
        }
    }

    @Override
    public RelationshipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = RelationshipItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RelationshipViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RelationshipViewHolder holder, int position) {

        if (relationships != null && relationships.size() != 0) {

            UuidListBean data = relationships.get(position);
            // Binds this holder's view, which need not be the row the binding field last inflated.
            RelationshipItemBinding binding = RelationshipItemBinding.bind(holder.itemView);
            // relationship_image_id is 1-based (1 to 10). A member who joined by code has none (0)
            // and gets the default avatar.
            int imageId = data.getRelationship_image_id();
            binding.iconImage.setImageResource(imageId > 0 ? relationshipIcons[imageId - 1] : R.drawable.relation_avatar_default);
            binding.relationshipText.setText(data.getRelationship());

            // Loading the correct drawable based on the checked state
            if (checkedStates.get(position)) {
                binding.checkImage.setImageResource(2131231157);
            } else {
                binding.checkImage.setImageResource(2131231301);
            }

            // The listener captures the position at bind time; if items move without a rebind, a
            // click toggles the old index.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle the checked state
                    if (checkedStates.get(position)) {
                        // put replaces the value, so each click flips false to true or back.
                        checkedStates.put(position, false);
                    } else {
                        checkedStates.put(position, true);
                    }

                    // Notify the itemclick listener
                    if (listener != null) {
                        // Called after the map is updated; the listener gets only the position.
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the null check in initCheckedStates.
        return relationships == null ? 0 : relationships.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class RelationshipViewHolder extends RecyclerView.ViewHolder {
        public RelationshipViewHolder(View itemView) {
            super(itemView);

        }
    }
}
