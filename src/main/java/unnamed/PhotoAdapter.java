/*
 * Shows photos grouped by date. The RecyclerView adapter binds one row per PhotoInfo group, and
 * each row gets its own PhotoGridAdapter for that group's thumbnails. Every grid adapter is an
 * inner instance that reads and writes the outer selection fields (selectMode, allSelected,
 * selectAllPending, selectedCount, selectedPhotos), so one selection spans all groups. The setters
 * only change flags; cells pick them up when they are next bound, for example after refreshGrid. A
 * click reports the photo's index across all groups. In select mode, check boxes keep
 * selectedPhotos and each PhotoData's check flag in step, and tell TakePhotoActivity whether the
 * maximum count is selected.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.activities.take_photo.TakePhotoActivity;
import cn.dradaria.care.bean.PhotoInfo;
import cn.dradaria.care.customview.SquareImageView;
import cn.dradaria.care.response.PhotoResponse;
import cn.dradaria.care.response.PhotoResponse.PhotoData;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoGroupViewHolder> {

    /**
     * Non-static so getView can use the outer picasso, click listener and selection fields; one
     * instance is made per bound group.
     */
    public class PhotoGridAdapter extends BaseAdapter {
        private final Context context;
        private final List<PhotoData> photos;
        private final LayoutInflater inflater;
        /**
         * Number of photos in all earlier groups, added to a cell position to give an index over
         * the whole photo list.
         */
        private final int groupOffset;


        public class GridViewHolder {
            SquareImageView imageView;
            ToggleButton checkBox;
        }

        public PhotoGridAdapter(Context context, List<PhotoData> photos, int offset) {
            this.context = context;
            this.photos = photos;
            this.inflater = LayoutInflater.from(context);
            this.groupOffset = offset;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(2131493152, null);
                DisplayMetrics outMetrics = new DisplayMetrics();
                ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                // Cell width is a quarter of the screen width less 30 px, in integer division: a
                // 1080 px screen gives 1050 / 4 = 262 px. The cast above needs the context to be
                // an Activity.
                int padding = outMetrics.widthPixels - 30;
                int columnWidth = (int)(padding / 4);
                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                holder = new GridViewHolder();
                holder.imageView = convertView.findViewById(2131297089);
                holder.checkBox = convertView.findViewById(2131297090);
                // The holder is stored on the view, so a recycled convertView skips the
                // findViewById calls.
                convertView.setTag(holder);

            } else {
                holder = (GridViewHolder) convertView.getTag();
            }

            // 加载并显示图片
             picasso.load(photos.get(position).getThumbURL()).into(holder.imageView);

            // 设置图片的点击事件
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener != null){
                        // E.g. with groups of 3 and 5 photos, the third photo of the second group
                        // reports 3 + 2 = 5.
                        clickListener.onPhotoClick(groupOffset + position);
                    }

                }
            });

            if(selectMode){
                holder.checkBox.setVisibility(View.VISIBLE);
                // In select-all every cell shows checked. Otherwise a cell is checked only if it
                // was picked by hand and no select-all count is still held.
                boolean checked = allSelected
                        || (selectedCount == 0 && selectedPhotos.contains(photos.get(position)));
                // Detaching first stops setChecked on a recycled box from firing the previous
                // cell's listener and changing the selection.
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setChecked(checked);
                // Mirrors the shown state into the photo so getSelectedPhotos can collect it
                // later.
                photos.get(position).setCheck(checked);
                // The tag tells the listener which photo in this group to update.
                holder.checkBox.setTag(position);
                if(allSelected){//选择所有
                    // The first cell bound after select-all starts the list fresh; later cells add
                    // to it, skipping duplicates, so only cells bound so far are counted.
                    if(selectedCount == 0){//首次计数时先清空之前的选择
                        selectedPhotos.clear();
                    }

                    if(!selectedPhotos.contains(photos.get(position))){
                        selectedPhotos.add(photos.get(position));
                    }
                    selectedCount ++ ;

                }else if(selectedCount != 0){
                    // The first cell bound after leaving select-all resets the count and empties
                    // the selection, so that cell and all later ones show unchecked.
                    selectedCount = 0;
                    selectedPhotos.clear();//清空
                }
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        boolean currentCheckd = holder.checkBox.isChecked();
                        photos.get((int)holder.checkBox.getTag()).setCheck(currentCheckd);
                        if(currentCheckd){
                            // Uses the position captured at bind time, the same index as the tag.
                            selectedPhotos.add(photos.get(position));
                        }else {
                            selectedPhotos.remove(photos.get(position));
                        }

                        // With max 9 and 9 selected, this reports true; if the maximum was never
                        // set it is 0, and the size check keeps an empty selection from counting
                        // as full.
                        if (maxSelectCount == selectedPhotos.size() && selectedPhotos.size() !=0){
                            ((TakePhotoActivity)context).updateSelectAllText(true);
                            // Either branch ends the pending select-all, so getSelectedPhotos
                            // afterwards returns this hand-kept list instead of rescanning flags.
                            selectAllPending = false;
                        }else {
                            ((TakePhotoActivity)context).updateSelectAllText(false);
                            selectAllPending = false;
                        }
                    }
                });

            }else {
                holder.checkBox.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    private final Context context;
    private final LayoutInflater inflater;
    private final List<PhotoInfo> photoGroups;
    private final Picasso picasso;
    private PhotoGroupBinding binding;
    private boolean selectMode;
    private int maxSelectCount;
    private boolean allSelected;
    /**
     * True from setAllChecked(true) until the first manual toggle; while it stays true,
     * getSelectedPhotos rebuilds the list from check flags.
     */
    private boolean selectAllPending;
    private int selectedCount; //全选时已计入的数量
    /**
     * Shared by every grid; contains and remove rely on PhotoData equality.
     */
    private final List<PhotoData> selectedPhotos;
    private OnPhotoClickListener clickListener;
    public PhotoGridAdapter gridAdapter;

    public class PhotoGroupViewHolder extends RecyclerView.ViewHolder{
        public PhotoGroupViewHolder(View itemView) {
            super(itemView);

        }
    }

    public PhotoAdapter(Context context, List<PhotoInfo> photos, Picasso picasso) {
        this.context = context;
        this.picasso = picasso;
        this.photoGroups = photos;
        this.inflater = LayoutInflater.from(context);
        this.selectedPhotos = new ArrayList<>();
        this.selectedCount = 0;
    }

    @Override
    public int getItemCount() {
        return photoGroups.size();
    }

    /**
     * Clears only the list; allSelected, selectedCount and the photos' check flags stay as they
     * are.
     */
    public void clearSelection(){
        selectedPhotos.clear();
    }

    public List<PhotoData> getSelectedPhotos() {
        if(allSelected && selectAllPending){//全选后尚未单独改动时，按选中状态重新收集
            // The rebuild reads check flags, which getView sets only for cells it has bound.
            selectedPhotos.clear();
            for(int i = 0; i < photoGroups.size(); i++){
                List<PhotoResponse.PhotoData> groupPhotos = photoGroups.get(i).getDatas();
                for(int j = 0; j < groupPhotos.size(); j++){
                    if(groupPhotos.get(j).isCheck()){
                        selectedPhotos.add(groupPhotos.get(j));
                    }
                }
            }
        }
        return selectedPhotos;
    }

    public void refreshGrid(){
        notifyDataSetChanged();
    }

    /**
     * 创建新的view
     */
    @Override
    public PhotoGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field is overwritten for each created row; onBindViewHolder binds holder.itemView
        // instead of reading it.
        binding = PhotoGroupBinding.inflate(inflater, parent, false);
        return new PhotoGroupViewHolder(binding.getRoot());
    }



    @Override
    public void onBindViewHolder(PhotoGroupViewHolder holder, int position) {
        PhotoGroupBinding binding = PhotoGroupBinding.bind(holder.itemView);
        binding.dateText.setText(photoGroups.get(position).getDate());
        List<PhotoData> photos = photoGroups.get(position).getDatas();
        int groupOffset = 0;
        // Sums the sizes of groups before this row: with sizes 3, 5 and 2 the third row gets
        // offset 8.
        for(int i = 0; i < holder.getLayoutPosition(); i++){
            groupOffset += photoGroups.get(i).getDatas().size();//前面所有组的数量。
        }
        // The field keeps only the most recently bound grid.
        gridAdapter = new PhotoGridAdapter(context, photos, groupOffset);
        binding.photoList.setAdapter(gridAdapter);
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.clickListener = listener;
    }

    // Define a callback interface
    public interface OnPhotoClickListener {
        void onPhotoClick(int index);
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setSelectMode(boolean selectMode){
        this.selectMode = selectMode;
    }

    /**
     * Both flags take effect on the next bind; turning select-all on marks it pending until a box
     * is toggled by hand.
     */
    public void setAllChecked(boolean allChecked) {
        this.allSelected = allChecked;
        this.selectAllPending = allChecked;
    }
}
