/*
 * Builds all of the dialog's views in code in its constructor: a vertical column of title,
 * message, a container for custom content, a list and a row of two buttons. Everything except the
 * container starts hidden. Each setter fills one part and makes it visible, so the dialog shows
 * only the parts that were set. setLayoutType shows the list only for LAYOUT_LIST, and
 * dismissDelayed closes the dialog later from the list view's message queue.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A dialog of title, message or custom content, an optional list and up to two buttons, laid
 * out in code. The layout type picks the list layout (LAYOUT_LIST); the others show the content.
 */
public class CommonDialog extends Dialog {
    public static final int LAYOUT_LIST = 11;

    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout contentContainer;
    private final ListView listView;
    private final Button negativeButton;
    private final Button positiveButton;

    public CommonDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtil.dp2px(context, 16);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setVisibility(View.GONE);
        messageView = new TextView(context);
        messageView.setVisibility(View.GONE);
        contentContainer = new FrameLayout(context);
        listView = new ListView(context);
        listView.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        // Both buttons get zero width with weight 1, so two visible buttons split the row evenly,
        // while a single visible one fills it because a hidden button takes no space.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(negativeButton, half);
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(half));
        ViewGroup.LayoutParams wide = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(titleView, wide);
        // Each child after the title gets its own copy of the params, so changing one, as
        // setListHeight does for the list, leaves the others alone.
        root.addView(messageView, new LinearLayout.LayoutParams((LinearLayout.LayoutParams) wide));
        root.addView(contentContainer, new LinearLayout.LayoutParams((LinearLayout.LayoutParams) wide));
        root.addView(listView, new LinearLayout.LayoutParams((LinearLayout.LayoutParams) wide));
        root.addView(buttons, new LinearLayout.LayoutParams((LinearLayout.LayoutParams) wide));
        setContentView(root);
    }

    /**
     * Whether back and a touch outside close the dialog.
     */
    public CommonDialog setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
        return this;
    }

    public CommonDialog setLayoutType(int type, boolean fullWidth) {
        listView.setVisibility(type == LAYOUT_LIST ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        // An empty or null title hides the title row; setMessage, by contrast, shows the message
        // even when it is empty.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    public void setContentLayout(View content) {
        setContentLayout(content, true);
    }

    public void setContentLayout(View content, boolean matchWidth) {
        // Only one custom view is kept, and a new one replaces the last. When matchWidth is false
        // the view takes its own width.
        contentContainer.removeAllViews();
        contentContainer.addView(content, new FrameLayout.LayoutParams(
                matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ListView getListView() {
        return listView;
    }

    public void setListHeight(int height) {
        // The list always has params here, since the constructor added it to the column; the
        // height is in pixels.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setPositiveButtonRes(int textRes, View.OnClickListener listener) {
        setPositiveButton(getContext().getString(textRes), listener);
    }

    public void setNegativeButtonRes(int textRes, View.OnClickListener listener) {
        setNegativeButton(getContext().getString(textRes), listener);
    }

    public void dismissDelayed(int delayMillis) {
        // dismiss is posted on the list view with delayMillis, so it runs later on the thread that
        // handles that view.
        listView.postDelayed(this::dismiss, delayMillis);
    }
}
