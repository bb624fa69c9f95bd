/*
 * Binds the tab's two text views and two navigation rows when the view is created. On each resume
 * it fills the name and phone from the local Room user table, so edits made on other screens show
 * on return.
 */
package cn.dradaria.care.fragments.mime;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.morefunction.MoreActivity;
import cn.dradaria.care.function.device.DevicesActivity;

import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

/**
 * The "mine" tab of the main screen: shows the signed-in user's name and phone, read again on
 * every resume, and leads to the user's watches and to the grid of the watch's functions.
 */
public class MyFragment extends BaseFragment {
    private TextView nameText;
    private TextView phoneText;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        nameText = view.findViewById(R.id.user_name_text);
        phoneText = view.findViewById(R.id.user_phone_text);
        // Each row opens its screen by explicit class, passing no extras.
        view.findViewById(R.id.my_watches_row).setOnClickListener(
                v -> startActivity(new Intent(getContext(), DevicesActivity.class)));
        view.findViewById(R.id.more_row).setOnClickListener(
                v -> startActivity(new Intent(getContext(), MoreActivity.class)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early while the text views are not yet bound or the fragment has no context.
        if (nameText == null || getContext() == null) {
            return;
        }
        // Reads every stored user and shows only the first; when the table is empty, the labels
        // keep whatever text they had.
        List<UserInfo> users = MyDataBase.getInstance(getContext()).getUserInfoDao().getAll();
        if (users != null && !users.isEmpty()) {
            nameText.setText(users.get(0).getName());
            phoneText.setText(users.get(0).getPhone());
        }
    }
}
