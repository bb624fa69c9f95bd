/*
 * Key-value row that inflates a layout holding a key label, a value label and a clickable
 * container, and reports taps on that container to one listener. Text set in XML is read into
 * fields before inflation and copied into the labels. The hint is applied afterwards because
 * valueView only exists once initView has run.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

public class ItemValueView extends LinearLayout implements View.OnClickListener {

  private String keyText;
  private String valueText;
  private LinearLayout container;
  private TextView keyView;
  private TextView valueView;
  private OnValueClickListener listener;

  public ItemValueView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemValueView);
    keyText = a.getString(R.styleable.ItemValueView_ivv_keyText);
    valueText = a.getString(R.styleable.ItemValueView_ivv_valueText);
    String valueHint = a.getString(R.styleable.ItemValueView_ivv_valueHint);
    a.recycle();
    initView(context);
    valueView.setHint(valueHint);
  }

  private void initView(Context context) {
    View.inflate(context, R.layout.view_item_value, this);
    keyView = findViewById(R.id.itemKey);
    valueView = findViewById(R.id.itemValue);
    container = findViewById(R.id.itemValueContainer);
    // Clicks are wired on the inner container, not on this view, so onClick fires only for taps
    // there.
    container.setOnClickListener(this);

    keyView.setText(keyText);
    valueView.setText(valueText);
  }

  public String getKeyText() {
    // Both getters read the live label text and trim it, so text set later through the setters
    // comes back without surrounding spaces.
    return keyView.getText().toString().trim();
  }

  public String getValueText() {
    return valueView.getText().toString().trim();
  }

  @Override
  public void onClick(View v) {
    if (listener != null) {
      // The listener receives this whole row rather than the tapped container, so one listener
      // shared by several rows can tell them apart.
      listener.onValueClick(this);
    }
  }

  @Override
  public void setClickable(boolean clickable) {
    // Toggles only the container; the clickable state of this view itself is left unchanged.
    container.setClickable(clickable);
  }

  public void setKeyText(String keyText) {
    keyView.setText(keyText);
  }

  public void setOnValueClickListener(OnValueClickListener listener) {
    this.listener = listener;
  }

  public void setValueHint(String valueHint) {
    valueView.setHint(valueHint);
  }

  public void setValueText(String valueText) {
    valueView.setText(valueText);
  }

  public interface OnValueClickListener {

    void onValueClick(ItemValueView view);
  }

  public ItemValueView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * The int overloads pass a string resource id to TextView, not a number to display.
   */
  public void setKeyText(int keyText) {
    keyView.setText(keyText);
  }

  public void setValueHint(int valueHint) {
    valueView.setHint(valueHint);
  }

  public void setValueText(int valueText) {
    valueView.setText(valueText);
  }
}
