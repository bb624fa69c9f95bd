/*
 * Shows a list of EmojiData as a grid of images built in code rather than from a layout file, and
 * forwards taps to an optional listener with the item's current adapter position. The constructor
 * keeps the caller's list itself, so changes to it show only after the caller notifies the
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.bean.EmojiData;

import java.util.List;

/**
 * The emoji panel of the chat input: one image per emoji, reporting the tapped position.
 */
public class EmojiGridAdapter extends RecyclerView.Adapter<EmojiGridAdapter.EmojiHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<EmojiData> emojis;
    private OnItemClickListener listener;

    public EmojiGridAdapter(Context context, List<EmojiData> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public EmojiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // The 48 passed to ScreenUtil.dp2px sets each cell's height; the width fills the column.
        int size = ScreenUtil.dp2px(context, 48);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new EmojiHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiHolder holder, int position) {
        EmojiData emoji = emojis.get(position);
        holder.imageView.setImageResource(emoji.getDrawableId());
        holder.imageView.setContentDescription(emoji.getName());
        // A new click listener is set on every bind. Reading getAdapterPosition at click time,
        // rather than the bound position, keeps the index right after items move. It can be
        // RecyclerView.NO_POSITION (-1) while the item is being removed.
        holder.imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return emojis == null ? 0 : emojis.size();
    }

    static class EmojiHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        EmojiHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
