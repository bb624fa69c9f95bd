package unnamed;

import com.lk.baselibrary.dao.DeviceInfo;

/**
 * The invite-code screen as InvitedCodePresenter uses it: the watch to join, the typed code and
 * where to go after binding.
 */
public interface InvitedCodeView extends BaseView2 {
    DeviceInfo getDeviceInfo();

    String getInviteCode();

    void navigateToMain();
}
