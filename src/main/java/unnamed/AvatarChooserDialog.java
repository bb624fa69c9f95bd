package unnamed;

import android.app.Activity;
import android.view.Menu;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import cn.dradaria.care.R;

/**
 * Asks where a new avatar comes from. The listener gets the chosen entry's position, counted from
 * 1 (1 camera, 2 album for the default entries).
 */
public class AvatarChooserDialog {
    public interface MenuItemListener {
        void onMenuItemSelected(int position);
    }

    private final Activity activity;
    private final MenuItemListener listener;

    public AvatarChooserDialog(Activity activity, MenuItemListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Shows the default entries; the layout argument is the dialog style the screens pass.
     */
    public void show(int layoutRes) {
        showItems(new String[]{activity.getString(R.string.avatar_take_photo), activity.getString(R.string.avatar_from_album)});
    }

    /**
     * Shows the titles of a menu resource, in order.
     */
    public void showMenu(int menuRes) {
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.getMenuInflater().inflate(menuRes, menu);
        String[] titles = new String[menu.size()];
        for (int i = 0; i < menu.size(); i++) {
            titles[i] = String.valueOf(menu.getItem(i).getTitle());
        }
        showItems(titles);
    }

    private void showItems(String[] titles) {
        new AlertDialog.Builder(activity)
                .setItems(titles, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onMenuItemSelected(which + 1);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
