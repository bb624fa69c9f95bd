/*
 * Static setters that write the presenter, Picasso, UserManager and database directly into
 * GroupChatActivity's fields. GroupChatComponent calls all four of them each time it injects an
 * activity.
 */
package cn.dradaria.care.chat.group_chat;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import unnamed.UserManager;

public final class GroupChatActivityInjector {

  public static void setUserRepository(GroupChatActivity instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void setDatabase(GroupChatActivity instance, MyDataBase database) {
    instance.database = database;
  }

  public static void setPicasso(GroupChatActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void setPresenter(GroupChatActivity instance,
      GroupChatPresenter presenter) {
    instance.presenter = presenter;
  }

}
