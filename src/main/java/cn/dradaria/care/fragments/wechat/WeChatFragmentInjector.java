/*
 * Static setters that write dependencies directly into a WeChatFragment's fields for the
 * component's injectFragment; setRouter fills the deviceManager field.
 */
package cn.dradaria.care.fragments.wechat;

import com.lk.baselibrary.dao.room.MyDataBase;

import unnamed.UserManager;
import unnamed.WeChatPresenter;

public final class WeChatFragmentInjector {
  public static void setRouter(WeChatFragment instance, UserManager router) {
    instance.deviceManager = router;
  }

  public static void setDatabase(WeChatFragment instance, MyDataBase dataBase) {
    instance.database = dataBase;
  }

  public static void setPresenter(WeChatFragment instance, WeChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
