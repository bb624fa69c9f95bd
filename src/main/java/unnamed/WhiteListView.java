package unnamed;

import com.lk.baselibrary.dao.WhiteContactInfo;

import java.util.List;

/**
 * The guardian and contact list screen as WhiteListPresenter drives it.
 */
public interface WhiteListView extends BaseView2 {
    void onContactsLoaded(List<WhiteContactInfo> data);

    void onLoadFinished();

    void onContactDeleted(WhiteContactInfo item);

    void onContactsDeleted();

    void showLoading(int resId);

    void dismissLoading();
}
