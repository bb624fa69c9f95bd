/*
 * Binds contact rows into a swipe-menu list. Each row's title depends on the contact's identity
 * and on whether the contact's openid matches the signed-in user's openid. The avatar loads
 * through Picasso, with a relationship icon as the fallback. Each row's view binding is stored as
 * a tag on its root in onCreateContentView and read back in onBindViewHolder, and the shared
 * itemBinding field is overwritten by both. A select mode and a keep flag, set together by
 * setSelectMode, control the selector icon. Clicks on the row layout and on the holder both reach
 * the same OnItemClickListener.
 */
package unnamed;

import cn.dradaria.care.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.WhiteContactInfoUtli;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter2 extends SwipeMenuAdapter<ContactAdapter2.ContactViewHolder> {
    private List<WhiteContactInfoUtli> contacts;
    private final Context context;
    private final UserManager userInfo;

    public OnItemClickListener onItemClickListener;
    /**
     * Holds the binding of whichever row was created or bound last, so it is only meaningful
     * within a single call.
     */
    private ContactItemBinding itemBinding;

    /**
     * When select mode is off, this keeps the selector as it was instead of hiding and resetting
     * it.
     */
    private boolean keepSelector = false;
    private boolean selectMode = false;
    private List<WhiteContactInfoUtli> displayedContacts;

    public ContactAdapter2(Context context, List<WhiteContactInfoUtli> contact) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.contacts = contact != null ? contact : new ArrayList<>();
        userInfo = MyApplication.getAppComponent().getUserManager();

        displayedContacts = contacts;
    }

    /**
     * The list must not be null, because getItemCount calls size on it; all rows are redrawn
     * afterwards.
     */
    public void setContacts(List<WhiteContactInfoUtli> contacts){
        this.contacts = contacts;
        displayedContacts = contacts;

        notifyDataSetChanged();
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int i) {
        // The holder keeps no binding of its own, so the binding comes from the tag set in
        // onCreateContentView.
        itemBinding = (ContactItemBinding) holder.itemView.getTag();
        WhiteContactInfoUtli contactInfo = contacts.get(i);
        String title = contactInfo.getIdentity();

        // The parsed relationship id is used both for the display name and for the avatar
        // placeholder.
        int relationshipType = AppUtils.parseIntSafe(contactInfo.getRelationship_image_id());

        // Rows are recycled, so the phone visibility and the centering rule are reset here.
        // Otherwise a view last bound as "default" would keep its phone hidden and its title
        // centered.
        itemBinding.tvPhone.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) itemBinding.tvTitle.getLayoutParams()).removeRule(RelativeLayout.CENTER_VERTICAL);
        // This branch is tested first, so an admin who is also the current user gets the
        // contact_name_you suffix rather than contact_name_you_j.
        if (title.equals("admin") && !TextUtils.isEmpty(contactInfo.getOpenid())) {
            String name = AppHelper.getRelationshipName(context, relationshipType, contactInfo.getName());
            SpannableString spannableString;
            // Needs the user manager to hold user info with a non-null openid; otherwise equals is
            // called on null.
            if (userInfo.getUserInfo().getOpenid().equals(contactInfo.getOpenid())) {
                spannableString = new SpannableString(name + " " + context.getString(R.string.contact_name_you));
            } else {
                spannableString = new SpannableString(name + " " + context.getString(R.string.contact_name_m));
            }

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getColor(R.color.color_3498DE));
            // The span runs from the end of the name to the end of the text, so only the space and
            // the suffix are colored. For the name "Mom" it covers index 3 onward.
            spannableString.setSpan(colorSpan, name.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            itemBinding.tvTitle.setText(spannableString);
        } else if (userInfo.getUserInfo().getOpenid().equals(contactInfo.getOpenid())) {
            String name = AppHelper.getRelationshipName(context, relationshipType, contactInfo.getName());
            SpannableString spannableString;
            spannableString = new SpannableString(name + " " + context.getString(R.string.contact_name_you_j));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getColor(R.color.color_3498DE));
            spannableString.setSpan(colorSpan, name.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            itemBinding.tvTitle.setText(spannableString);
        } else if (title.equals("default")) {
            itemBinding.tvTitle.setText(R.string.contact);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemBinding.tvTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            itemBinding.tvPhone.setVisibility(View.GONE);
        } else {
            itemBinding.tvTitle.setText(AppHelper.getRelationshipName(context, relationshipType, contactInfo.getName()));
        }

        itemBinding.tvPhone.setText(contactInfo.getPhone());

        // The position is read from the holder at click time rather than the bound index i, so it
        // stays correct after rows move.
        itemBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        if(!contacts.get(0).getIdentity().equals("admin") && !TextUtils.isEmpty(contacts.get(i).getOpenid()) &&
                itemBinding.deleteView.getVisibility() == View.VISIBLE && i != 0) {
            itemBinding.deleteView.setVisibility(View.VISIBLE);
        }
        // The final visibility of the delete view is decided by showDelete alone.
        if (showDelete) {
            itemBinding.deleteView.setVisibility(View.VISIBLE);
        } else {
            itemBinding.deleteView.setVisibility(View.GONE);
        }
        String id = contactInfo.getOpenid();
        // In select mode the selector is shown. Otherwise, unless keepSelector is set, it is
        // hidden and reset to the unselected image; with keepSelector set it is left as it was.
        if (selectMode) {
            itemBinding.ivSelect.setVisibility(View.VISIBLE);
        } else if (!keepSelector) {
            itemBinding.ivSelect.setVisibility(View.GONE);
            itemBinding.ivSelect.setImageResource(R.drawable.shape_delete_conact_unselect);
        }

        // The selected image follows the contact's isSelect flag, but only while select mode is
        // on.
        if (selectMode) {
            if (contactInfo.isSelect()) {
                itemBinding.ivSelect.setImageResource(R.drawable.shape_delete_contact_select);
            } else {
                itemBinding.ivSelect.setImageResource(R.drawable.shape_delete_conact_unselect);
            }
        }

        // Every path issues the same Picasso request: the avatar URL, the relationship icon as
        // both placeholder and error image, and fit to the view's size.
        if (!TextUtils.isEmpty(id)) {
            if (TextUtils.isEmpty(contactInfo.getRelationship_image_id())) {
                Picasso.with(context)
                        .load(contactInfo.getAvator())
                        .placeholder(AppHelper.getRelationshipResId(context, relationshipType))
                        .error(AppHelper.getRelationshipResId(context, relationshipType))
                        .fit()

                        .into(itemBinding.ivAvatar);
            } else {
                try {
                    Picasso.with(context)
                            .load(contactInfo.getAvator())
                            .placeholder(AppHelper.getRelationshipResId(context, relationshipType))
                            .error(AppHelper.getRelationshipResId(context, relationshipType))
                            .fit()

                            .into(itemBinding.ivAvatar);
                } catch (Exception e) {
                    Picasso.with(context)
                            .load(contactInfo.getAvator())
                            .placeholder(AppHelper.getRelationshipResId(context, relationshipType))
                            .error(AppHelper.getRelationshipResId(context, relationshipType))
                            .fit()

                            .into(itemBinding.ivAvatar);
                }

            }
        } else {
            try {
                Picasso.with(context)
                        .load(contactInfo.getAvator())
                        .placeholder(AppHelper.getRelationshipResId(context, relationshipType))
                        .error(AppHelper.getRelationshipResId(context, relationshipType))
                        .fit()

                        .into(itemBinding.ivAvatar);
            } catch (Exception e) {
                Picasso.with(context)
                        .load(contactInfo.getAvator())
                        .placeholder(AppHelper.getRelationshipResId(context, relationshipType))
                        .error(AppHelper.getRelationshipResId(context, relationshipType))
                        .fit()

                        .into(itemBinding.ivAvatar);
            }

        }
    }

    @Override
    public ContactViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ContactViewHolder(realContentView);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The row count comes from contacts, the list that onBindViewHolder indexes.
        return contacts.size();
    }

    /**
     * Defaults to true, so delete views show until setShowDelete(false) is called.
     */
    @Deprecated
    private boolean showDelete = true;

    public void setShowDelete(boolean show) {
        showDelete = show;
    }

    /**
     * Reports getAdapterPosition to the same listener used by the row layout's click handler.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ContactViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v){
            if(onItemClickListener!=null){
                onItemClickListener.onItemClick(itemView,getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * Rebinds every row so that the selector visibility and images follow the new flags.
     */
    public void setSelectMode(boolean setIsOpen, boolean selectedKept) {
        selectMode = setIsOpen;
        keepSelector = selectedKept;

        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // The binding is stored as the root's tag so that onBindViewHolder can recover it from
        // holder.itemView.
        itemBinding = ContactItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        itemBinding.getRoot().setTag(itemBinding);
        return itemBinding.getRoot();
    }

}
