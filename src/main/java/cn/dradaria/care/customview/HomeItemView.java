/*
 * Compound row view that inflates a layout into itself and shows a title, an icon, two optional
 * side labels and a count badge. The constructor first reads the styled attributes into final
 * fields. Then initViews inflates the layout and copies those values into the child views, so the
 * fields must be set before initViews runs. Later setters write straight into the child views and
 * then invalidate.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

public class HomeItemView extends RelativeLayout {

    private TextView leftTextView;
    private TextView rightTextView;
    private ImageView iconView;
    private TextView titleView;
    private TextView badgeView;

    private final String title;
    private final Drawable icon;
    /**
     * These flags choose between VISIBLE and INVISIBLE rather than GONE, so a hidden side label
     * still keeps its space in the row.
     */
    private final boolean leftVisible;
    private final boolean rightVisible;

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(2131493398, this);

        titleView = findViewById(2131298442);
        badgeView = findViewById(2131296477);
        iconView = findViewById(2131297259);
        leftTextView = findViewById(2131298245);
        rightTextView = findViewById(2131298246);

        titleView.setText(title);
        iconView.setImageDrawable(icon);

        leftTextView.setVisibility(leftVisible ? VISIBLE : INVISIBLE);
        rightTextView.setVisibility(rightVisible ? VISIBLE : INVISIBLE);
    }

    public void setDrawable(Drawable res) {
        iconView.setImageDrawable(res);
        invalidate();
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
        invalidate();
    }

    /**
     * Zero hides the badge with GONE. Counts 1 to 99 show the number, so 42 reads "42", and 100 or
     * more reads "99+". A negative count takes the under-100 branch, so -3 shows "-3".
     */
    public void setMessageCount(int count) {
        if (count == 0) {
            badgeView.setVisibility(GONE);
        } else {
            badgeView.setVisibility(VISIBLE);
            if (count < 100) {
                badgeView.setText(count + "");
            } else {
                badgeView.setText("99+");
            }
        }
        invalidate();
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
        invalidate();
    }

    public void setText(String text) {
        titleView.setText(text);
        invalidate();
    }

    public HomeItemView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute is looked up when the attributes
        // are read.
        this(context, attrs, 0);
    }

    public HomeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The indices below follow the order of R.styleable.HomeItemView. Reordering that array
        // changes which attribute feeds each field.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HomeItemView, defStyleAttr, 0);
        title = styledAttributes.getString(3);
        icon = styledAttributes.getDrawable(2);
        leftVisible = styledAttributes.getBoolean(0, false);
        rightVisible = styledAttributes.getBoolean(1, false);
        // Recycled before initViews, which reads only the copied fields and not the TypedArray.
        styledAttributes.recycle();
        initViews();
    }
}
