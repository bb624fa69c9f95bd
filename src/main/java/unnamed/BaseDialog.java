/*
 * Dialog base that, once given a content View, sets its width to 90% of the screen, ignores
 * outside touches and the back key, and fades the content in each time it is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import cn.dradaria.care.R;

public abstract class BaseDialog extends Dialog {

    protected Context dialogContext;
    protected View contentView;

    public BaseDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        dialogContext = context;
    }

    private void setupDialog() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    protected void adjustWidth() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080-pixel-wide screen gives 972; the cast drops any fraction.
        params.width = (int) (ScreenUtil.getScreenWidth(dialogContext) * 0.9);
    }

    public void fadeIn() {
        ViewAnimations
                .animate(contentView)
                .alpha(0, 1)
                .duration(400)
                .start();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentView = view;
        setupDialog();
        adjustWidth();

        // Replaces the true set by setupDialog just above, so touching outside never closes the
        // dialog.
        setCanceledOnTouchOutside(false);

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so it does not cancel the dialog even
                // though the dialog is cancelable.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }

        });
    }

    @Override
    public void show() {
        super.show();
        // Animates contentView, so setContentView(View) must have run before show.
        fadeIn();
    }
}
