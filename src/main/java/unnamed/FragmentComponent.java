package unnamed;

import cn.dradaria.care.fragments.wechat.WeChatFragment;

/**
 * Injects the chat tab's presenter, database and user manager.
 */
public interface FragmentComponent {
    void inject(WeChatFragment fragment);
}
