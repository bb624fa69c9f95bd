/*
 * Lists question titles in a RecyclerView and reports a tapped row's position to a registered
 * listener. setTitles replaces the whole list and redraws every row, and a null list counts as
 * empty. Unlike CategoryAdapter, the holders keep no binding, so each bind binds the item view
 * again to reach its views.
 */
package cn.dradaria.care.function.normal_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.response.HoTQuestionResponse;

import java.util.List;

import unnamed.TitleItemBinding;

public class TitleAdapter extends RecyclerView.Adapter {
    private final Context context;
    private TitleItemBinding itemBinding;
    private List<HoTQuestionResponse.TitlesBean> titles;
    private OnItemClickListener listener;
    public TitleAdapter(List<HoTQuestionResponse.TitlesBean> titles, Context context){
        this.titles = titles;
        this.context = context;
    }
    public void setTitles(List<HoTQuestionResponse.TitlesBean> titles){
        this.titles = titles;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter is safe to attach before titles arrive.
        return titles==null? 0 : titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TitleViewHolder holder = (TitleViewHolder) viewHolder;
        // The binding is made again from the holder's item view on every bind because
        // TitleViewHolder stores none.
        TitleItemBinding binding = TitleItemBinding.bind(holder.itemView);
        binding.titleText.setText(titles.get(i).getTitle());
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Reports the index in this adapter's list; the activity indexes its full
                    // title list with it, and that list's first entries are the ones shown here.
                    listener.onItemClick(i);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        itemBinding = TitleItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new TitleViewHolder(itemBinding.getRoot());
    }
   public interface OnItemClickListener{
        void onItemClick(int position);
    }
    class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
