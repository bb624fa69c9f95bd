/*
 * Static setters that FriendComponent uses to assign FriendActivity's package-private dependency
 * fields from outside the instance.
 */
package cn.dradaria.care.chat.friend;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import unnamed.UserManager;

public final class FriendActivityInjector {
  public static void setChatRepository(FriendActivity instance, UserManager chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void setDatabase(FriendActivity instance, MyDataBase myDatabase) {
    instance.database = myDatabase;
  }

  public static void setPicasso(FriendActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void setPresenter(FriendActivity instance, FriendPresenter presenter) {
    // Receives the same presenter that FriendPresenter.attachView has already passed to the
    // activity's setPresenter.
    instance.presenter = presenter;
  }
}
