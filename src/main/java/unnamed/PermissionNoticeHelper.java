package unnamed;

import android.content.Context;
import android.text.Html;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.permission.PermissionUtils;

/**
 * Tells the user what the requested permissions are for before the system asks for them.
 */
public final class PermissionNoticeHelper {
    public static final PermissionNoticeHelper INSTANCE = new PermissionNoticeHelper();

    private PermissionNoticeHelper() {
    }

    public void showPermissionNotice(Context context, String[] permissions, PermissionNoticeListener listener) {
        String message = Html.fromHtml(PermissionUtils.getRationaleHtml(context, permissions)).toString();
        DialogUtils.showQuestionDialog(context, context.getString(R.string.apply_permission), message,
                listener::onConfirm, listener::onCancel);
    }
}
