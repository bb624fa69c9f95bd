/*
 * Static setters that fill ChatActivity's injected fields directly, so userManager, database,
 * picasso and presenter must stay visible inside this package.
 */
package cn.dradaria.care.chat.chat;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import unnamed.UserManager;

public final class ChatActivityFieldInjector {
  public static void setUserManager(ChatActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void setDatabase(ChatActivity instance, MyDataBase database) {
    instance.database = database;
  }

  public static void setPicasso(ChatActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Assigns the same field as ChatActivity.setPresenter.
   */
  public static void setPresenter(ChatActivity instance, ChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
