/*
 * Shows the text passed in the CONTENT intent extra, and tapping the text closes the screen.
 */
package cn.dradaria.care.chat.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.DetailTextBinding;

public class DetailTextActivity extends AppCompatActivity {
  private DetailTextBinding binding;

  TextView contentView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DetailTextBinding.inflate(
            getLayoutInflater());
    setContentView(binding.getRoot());

    contentView = binding.contentText;
    // A missing extra gives null, which TextView shows as empty text.
    contentView.setText(getIntent().getStringExtra("CONTENT"));

    contentView.setOnClickListener(this::onCloseClicked);

  }

  private void onCloseClicked(View v) {
    finish();
  }




}
