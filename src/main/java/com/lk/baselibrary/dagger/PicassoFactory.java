/*
 * Static provider that asks NetworkModule for a Picasso built on the given OkHttpClient, then
 * passes the result through NullChecks.requireNonNullProvides.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.MyApplication;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

import unnamed.NullChecks;
import unnamed.Factory;

public final class PicassoFactory {
  public static Picasso providePicasso(NetworkModule module, MyApplication app,
      OkHttpClient okHttpClient) {
    return NullChecks.requireNonNullProvides(module.createPicasso(app, okHttpClient));
  }
}
