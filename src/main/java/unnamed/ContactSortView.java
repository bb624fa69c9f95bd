package unnamed;

import cn.dradaria.care.bean.Contact;

import java.util.List;

/**
 * The phone book import screen as LetterSortContactPresenter fills it.
 */
public interface ContactSortView extends BaseView2 {
    void showContacts(List<Contact> deviceContacts);

    void showLoading();

    void hideLoading();
}
