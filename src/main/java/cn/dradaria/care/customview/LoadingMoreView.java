/*
 * Text-only footer that fills the LoadingCallback role. startLoading and showLoadMore swap the
 * label between a loading message and a load-more message, while the pulling, finish and reset
 * callbacks leave the view unchanged.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import unnamed.LoadingCallback;

public class LoadingMoreView extends AppCompatTextView implements LoadingCallback {

  @Override
  public void startLoading(float maxHeight, float height) {
    setText("正在加载……");
  }

  @Override
  public void onFinish() {

  }

  @Override
  public void onPulling(float fraction, float maxHeight, float height) {

  }

  @Override
  public void showLoadMore(float fraction, float maxHeight, float height) {
    setText("加载更多");
  }

  @Override
  public View getView() {
    // Returns itself, so no separate child view is created for the footer.
    return this;
  }

  @Override
  public void reset() {

  }

  public LoadingMoreView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadingMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The 16 is in sp, the unit that setTextSize(float) uses.
    setTextSize(16);
    setTextColor(ContextCompat.getColor(context, 2131100365));
    setGravity(Gravity.CENTER);
  }
}
