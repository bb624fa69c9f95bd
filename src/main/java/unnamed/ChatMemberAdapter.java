/*
 * RecyclerView adapter that shows one avatar per row, with two layouts chosen by
 * AppUtils.isAvailable(). When it returns true, the rows are the chatMembers passed to
 * setChatMembers followed by one trailing row. Otherwise the rows are the constructor's
 * groupMembers, then one device row, then the trailing row. The trailing row shows a fixed image
 * and opens ShowCodeActivity on click. The other rows map a relationship index to an icon through
 * AppHelper, and the device row loads its avatar with Glide. Each row's binding is stored as its
 * root view's tag, and onBindViewHolder recovers it from there.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.activities.show_code.ShowCodeActivity;
import cn.dradaria.care.response.AllChatInfoResponse;
import cn.dradaria.care.tinychat.bean.TinyChatMember;

import java.util.ArrayList;
import java.util.List;

public class ChatMemberAdapter extends RecyclerView.Adapter<ChatMemberAdapter.ChatMemberViewHolder> {
    private Context context;

    /**
     * Starts as an empty list, so getItemCount works in the isAvailable() mode before
     * setChatMembers is called.
     */
    private List<TinyChatMember> chatMembers = new ArrayList<>();

    /**
     * Stays null when the one-argument constructor is used, and getItemCount reads it whenever
     * isAvailable() is false.
     */
    private List<AllChatInfoResponse.GroupChatMember> groupMembers;

    private AllChatInfoResponse.GroupChatDevice groupDevice;

    private ChatMemberItemBinding binding;

    public ChatMemberAdapter(Context context) {
        this.context = context;
    }

    public ChatMemberAdapter(Context context, List<AllChatInfoResponse.GroupChatMember> groupMembers,
                             AllChatInfoResponse.GroupChatDevice device) {
        this.context = context;
        this.groupMembers = groupMembers;
        this.groupDevice = device;
    }

    @Override
    public ChatMemberViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        binding = ChatMemberItemBinding.inflate(LayoutInflater.from(context), parent, false);
        // The tag lets onBindViewHolder get the binding back from a recycled itemView. The shared
        // binding field is overwritten on every create and bind.
        binding.getRoot().setTag(binding);
        return new ChatMemberViewHolder(binding.getRoot());
    }

    private void openShowCodeActivity(View view) {
        Intent intent = new Intent(context, ShowCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(ChatMemberViewHolder holder, int position) {

        binding = (ChatMemberItemBinding) holder.itemView.getTag();
        // Rows are recycled, so the old click listener and any pending Glide load are cleared
        // first. This keeps a reused row from keeping the trailing row's click action or receiving
        // a late device image.
        binding.getRoot().setOnClickListener(null);
        com.bumptech.glide.Glide.with(context).clear(binding.avatarImage);
        if (position == getItemCount() - 1) {
            binding.avatarImage.setImageResource(2131231012);
            binding.getRoot().setOnClickListener(v -> {
                openShowCodeActivity(v);
            });
        } else if (AppUtils.isAvailable()) {
            // The member's avator text is parsed to a relationship index for
            // AppHelper.getRelationshipResId.
            binding.avatarImage.setImageResource(AppHelper.getRelationshipResId(context, AppUtils.parseIntSafe(chatMembers.get(position).getAvator())));
        } else {
            // In group mode the second-to-last row is the device. Its image loads from the device
            // avatar, with a placeholder shown until the load finishes.
            if (position == getItemCount() - 2) {
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
                requestOptions.placeholder(2131231031);
                com.bumptech.glide.Glide.
                        with(context)
                        .load(groupDevice.getAvator())
                        .apply(requestOptions).into(binding.avatarImage);
            } else {
                // Rows before the device map one-to-one onto groupMembers positions.
                binding.avatarImage.setImageResource(AppHelper.getRelationshipResId(context, groupMembers.get(position).getRelationshipIndex()));
            }

        }
    }

    public void setChatMembers(List<TinyChatMember> chatMembers) {
        this.chatMembers = chatMembers;
        // Replaces the list reference and redraws every row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (AppUtils.isAvailable())
            return chatMembers.size() + 1;
        // Members plus a device row plus the trailing row. Three group members give five rows: 0–2
        // are members, 3 is the device and 4 is the trailing row.
        return groupMembers.size() + 1 + 1;
    }

    public static class ChatMemberViewHolder extends RecyclerView.ViewHolder {

        public ChatMemberViewHolder(View itemView) {
            super(itemView);
        }
    }

}
