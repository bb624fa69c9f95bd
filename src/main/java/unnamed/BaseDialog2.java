package unnamed;

import android.app.Dialog;
import android.content.Context;
import cn.dradaria.care.R;

/**
 * Dialog base of the input dialogs, in the app's dialog theme.
 */
public class BaseDialog2 extends Dialog {
    public BaseDialog2(Context context) {
        super(context, R.style.CommonDialogStyle);
    }
}
