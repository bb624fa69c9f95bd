/*
 * RecyclerView adapter that shows ContactInfo rows through a view binding stored as the tag of
 * each row's root view. onCreateViewHolder inflates the binding and tags the root with it.
 * onBindViewHolder reads it back, sets phone, name and avatar according to the contact's type, and
 * adds a click that opens WatchContactInfoActivity with the contact as an extra. The list is held
 * by reference, so changes to it need the usual adapter notifications.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.contact.WatchContactInfoActivity;
import cn.dradaria.care.bean.ContactInfo;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter {

    private final List<ContactInfo> contacts;

    private final Context context;

    /**
     * Overwritten on every create and bind; a row's own binding always comes from its root view's
     * tag.
     */
    private ItemContactBinding binding;

    public ContactAdapter(List<ContactInfo> list, Context context) {
        this.contacts = list;
        this.context = context;
    }

    private void openContactInfo(ContactInfo info, View view) {
        Intent intent = new Intent(context, WatchContactInfoActivity.class);
        intent.putExtra("contact_info", info);
        context.startActivity(intent);
    }

    @Override public int getItemCount() {
        return contacts.size();
    }


    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binding = (ItemContactBinding)holder.itemView.getTag();
        ContactInfo info = contacts.get(position);
        binding.phone.setText(info.getPhone());
        binding.badge.setVisibility(View.GONE);
        // For type 1, the avatar string is parsed as a number that picks the relationship name and
        // placeholder image, and the same string is also given to Glide as the load source.
        if (info.getType() == 1) {
            binding.name.setText(
                    AppHelper.getRelationshipName(context, AppUtils.parseIntSafe(info.getAvator()), info.getName()));
            int avator =AppHelper.getRelationshipResId(context, AppUtils.parseIntSafe(info.getAvator()));
            Glide.with(context)
                    .load(info.getAvator())
                    .apply(new RequestOptions().placeholder(avator).error(avator))
                    .into(binding.avatar);
        } else if (info.getType() == 3) {
            if(TextUtils.isEmpty(info.getName())) {
                // With no name, the text is only the tab plus the unlisted label, so the grey
                // colour and smaller size cover all of it.
                SpannableString spannableString = new SpannableString(
                        "\t" + context.getString(R.string.unlisted_contacts));
                spannableString.setSpan(
                        new ForegroundColorSpan(context.getColor(R.color.color_888888)),
                        0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // 0.857142857142857 is 6/7, so the label is drawn at six sevenths of the base text
                // size.
                spannableString.setSpan(new RelativeSizeSpan(0.857142857142857f), 0,
                        spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.name.setText(spannableString);
            }else{
                SpannableString spannableString = new SpannableString(
                        info.getName()+ "\t" + context.getString(R.string.unlisted_contacts));
                // The spans start at the name's length, so only the added tab and label are
                // styled; for the name "Ann" they begin at index 3.
                spannableString.setSpan(
                        new ForegroundColorSpan(context.getColor(R.color.color_888888)),
                        info.getName().length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(0.857142857142857f), info.getName().length(),
                        spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.name.setText(spannableString);
            }
            if (AppUtils.isNotEmpty(info.getAvator())) {
                Glide.with(context)
                        .load(info.getAvator())
                        .into(binding.avatar);
            } else {
                // Clearing first stops an earlier load on a recycled row from replacing the
                // default avatar.
                Glide.with(context).clear(binding.avatar);
                binding.avatar.setImageResource(R.drawable.care_default_avatar);
            }
        } else {
            binding.name.setText(
                    info.getName());
            Glide.with(context).clear(binding.avatar);
            binding.avatar.setImageResource(R.drawable.care_default_avatar);
        }
        // The lambda captures the ContactInfo bound at this position, so a click opens the contact
        // last bound to that row.
        binding.itemLayout.setOnClickListener(view -> {
            openContactInfo(info, view);
        });
    }


    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = ItemContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setTag(binding);
        return new ContactViewHolder(binding.getRoot());
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
