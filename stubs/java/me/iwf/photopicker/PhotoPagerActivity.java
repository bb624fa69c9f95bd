// Stand-in for the PhotoPicker library (me.iwf.photopicker, not served by any registry): shows the
// photos handed in under "photos", one at a time from "current_item"; the delete button returns
// the shown photo's id (from "current_photo_id") under SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoPagerActivity extends Activity {
    private ArrayList<String> photos;
    private int current;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra("photos");
        if (photos == null) {
            photos = new ArrayList<>();
        }
        current = getIntent().getIntExtra("current_item", 0);
        ArrayList<String> ids = getIntent().getStringArrayListExtra("current_photo_id");

        imageView = new ImageView(this);
        // Tapping steps to the next photo, wrapping round to the first, where the library's pager
        // swipes between photos.
        imageView.setOnClickListener(v -> {
            if (!photos.isEmpty()) {
                current = (current + 1) % photos.size();
                show();
            }
        });
        Button delete = new Button(this);
        delete.setText("删除");
        // Unlike the library, which drops the photo and returns the remaining paths as a list,
        // this returns one id string.
        delete.setOnClickListener(v -> {
            if (ids != null && current < ids.size()) {
                Intent data = new Intent();
                data.putExtra(PhotoPicker.KEY_SELECTED_PHOTOS, ids.get(current));
                setResult(RESULT_OK, data);
            }
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(delete);
        setContentView(root);
        show();
    }

    private void show() {
        if (current >= 0 && current < photos.size()) {
            Glide.with(this).load(photos.get(current)).into(imageView);
        }
    }
}
