/*
 * Extends the appcompat MenuBuilder so that addSubMenu adds an ordinary item, creates a
 * SubMenuBuilder attached to this menu and that item, and links the item to it before returning
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

public class ContextSubMenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {

    public ContextSubMenuBuilder(Context context){
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        androidx.appcompat.view.menu.MenuItemImpl item = (androidx.appcompat.view.menu.MenuItemImpl) addInternal(group, id, categoryOrder, title);
        androidx.appcompat.view.menu.SubMenuBuilder subMenu = new androidx.appcompat.view.menu.SubMenuBuilder(getContext(), this, item);
        // The item needs this link so it is known to open the submenu rather than act as a plain
        // entry.
        item.setSubMenu(subMenu);
        return subMenu;
    }
}
