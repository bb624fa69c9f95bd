/*
 * Shows a status placeholder made of an icon, a title and, for one status, an action area. It is
 * built from a ViewStub inside this RelativeLayout. The constructor inflates the stub at once
 * through setStatus, and later calls only change its visibility and contents. An integer status
 * code picks the icon and title. Tapping the action area calls the callback only while the current
 * status is 8.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

public class StatusView extends RelativeLayout {
    /**
     * After inflation, ViewStub.setVisibility is forwarded to the inflated layout, which is how
     * hideStub and setStatus show and hide it.
     */
    ViewStub stubView;
    private final Context context;
    /**
     * ViewStub.inflate can be called only once, so this flag sends later setStatus calls to the
     * visibility branch.
     */
    private boolean initialized;
    /**
     * Read by the click handler when the tap happens, not when the handler was made, so it
     * reflects the latest setStatus call.
     */
    private int status;
    private TextView actionText, titleText;
    private ImageView statusImage;
    private LinearLayout actionContainer;
    private OnActionClickListener callback;

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.status_layout, this);
        stubView = findViewById(R.id.vsStatus);
        // 17 matches no status case: only inflates the stub
        setStatus(17, false);
    }

    /**
     * Does nothing before the stub is inflated; after that it hides the inflated status layout.
     */
    public void hideStub() {
        if (initialized) {
            stubView.setVisibility(GONE);
        }
    }

    public void setStatus(int status, boolean showAction) {
        this.status = status;
        if (!initialized) {
            stubView.inflate();
            statusImage = findViewById(R.id.ivStatus);
            titleText = findViewById(R.id.tvStatus);
            actionText = findViewById(R.id.tvAction);
            actionContainer = findViewById(R.id.llStatus);
            actionContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The layout is hidden before the callback runs, so the callback can call
                    // setStatus again to bring the layout back.
                    if (callback != null && StatusView.this.status == 8) {
                        hideStub();
                        callback.onAction();
                    }
                }
            });
            initialized = true;
        } else {
            // Each later call makes the layout visible again, even if hideStub hid it.
            stubView.setVisibility(VISIBLE);
        }

        // A code with no case (such as 17) leaves the icon and title from the last matching call.
        // Several codes share icons: 9, 10, 11, 12 and 15 use statusicon9; 2 and 6 use
        // statusicon2; 4 and 13 use statusicon4.
        switch (status) {
            case 9:
                statusImage.setImageResource(R.drawable.statusicon9);
                titleText.setText(R.string.statusText9);
                break;
            case 10:
                statusImage.setImageResource(R.drawable.statusicon9);
                titleText.setText(R.string.statusText10);
                break;
            case 11:
                statusImage.setImageResource(R.drawable.statusicon9);
                titleText.setText(R.string.statusText11);
                break;
            case 1:
                statusImage.setImageResource(R.drawable.statusicon1);
                titleText.setText(R.string.statusText1);
                break;
            case 5:
                statusImage.setImageResource(R.drawable.statusicon5);
                titleText.setText(R.string.statusText5);
                break;
            case 2:
                statusImage.setImageResource(R.drawable.statusicon2);
                titleText.setText(R.string.statusText2);
                break;
            case 6:
                statusImage.setImageResource(R.drawable.statusicon2);
                titleText.setText(R.string.statusText6);
                break;
            case 3:
                statusImage.setImageResource(R.drawable.statusicon3);
                titleText.setText(R.string.statusText3);
                break;
            case 4:
                statusImage.setImageResource(R.drawable.statusicon4);
                titleText.setText(R.string.statusText4);
                break;
            case 8:
                statusImage.setImageResource(R.drawable.statusicon8);
                titleText.setText(R.string.statusText8);
                // actionText is changed only in this case. After a status-8 call with showAction
                // true, switching to another code leaves the action text visible.
                if (showAction) {
                    actionText.setVisibility(VISIBLE);
                } else {
                    actionText.setVisibility(GONE);
                }
                break;
            case 14:
                statusImage.setImageResource(R.drawable.statusicon14);
                titleText.setText(R.string.statusText14);
                break;
            case 15:
                statusImage.setImageResource(R.drawable.statusicon9);
                titleText.setText("没有通话记录");
                break;
            case 13:
                statusImage.setImageResource(R.drawable.statusicon4);
                titleText.setText("没有消息");
                break;
            case 12:
                statusImage.setImageResource(R.drawable.statusicon9);
                titleText.setText("暂无排行榜数据");
                break;
            case 7:
                statusImage.setImageResource(R.drawable.statusicon7);
                titleText.setText(R.string.statusText7);
                break;
        }
    }

    public void setCallback(OnActionClickListener callback) {
        this.callback = callback;
    }

    public interface OnActionClickListener {
        void onAction();
    }
}
