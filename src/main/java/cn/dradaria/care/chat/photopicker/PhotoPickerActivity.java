/*
 * Displays the picture at a given url in a view built in code, scaled to fit, and closes on a tap.
 * startWithUrl is the way in: it puts the url under the one extra key that onCreate reads back.
 */
package cn.dradaria.care.chat.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows one chat picture full size; a tap closes it.
 */
public class PhotoPickerActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "photo_url";

    /**
     * context only builds the Intent and activity starts it; both may be the same activity.
     */
    public static void startWithUrl(Context context, Activity activity, String url) {
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_URL)).into(imageView);
    }
}
