package unnamed;

import android.content.Context;
import android.view.SubMenu;

public class ContextSubMenuBuilder extends androidx.appcompat.view.menu.e {

    public ContextSubMenuBuilder(Context context){
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        androidx.appcompat.view.menu.g item = (androidx.appcompat.view.menu.g) a(group, id, categoryOrder, title);
        ChildSubMenu subMenu = new ChildSubMenu(w(), this, item);
        item.x(subMenu);
        return subMenu;
    }
}
