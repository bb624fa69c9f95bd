// Stand-in for the PhotoPicker library (me.iwf.photopicker, not served by any registry): lists the
// pictures of the phone's media store, newest first; tapping pictures selects them (up to the
// builder's count) and the done button returns their paths under SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {
    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int maxCount = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        loadPhotos();

        // A plain list of file paths, with no folders, camera tile or preview, stands in for the
        // library's photo grid.
        ListView list = new ListView(this);
        list.setChoiceMode(maxCount == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, photos));
        list.setOnItemClickListener((parent, view, position, id) -> {
            String path = photos.get(position);
            if (selected.remove(path)) {
                return;
            }
            // At the limit a further pick is silently unchecked, where the library shows a toast
            // naming the maximum.
            if (selected.size() >= maxCount) {
                if (maxCount != 1) {
                    list.setItemChecked(position, false);
                    return;
                }
                selected.clear();
            }
            selected.add(path);
        });

        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, selected);
            setResult(selected.isEmpty() ? RESULT_CANCELED : RESULT_OK, data);
            finish();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
    }

    private void loadPhotos() {
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // No media store to read: the list stays empty.
        }
    }
}
