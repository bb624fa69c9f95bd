/*
 * Static provider that gets the OkHttpClient from NetworkModule and passes it through
 * NullChecks.requireNonNullProvides before returning it.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.MyApplication;

import okhttp3.OkHttpClient;

import unnamed.NullChecks;
import unnamed.Factory;

public final class OkHttpClientFactory {
  public static OkHttpClient provideOkHttpClient(NetworkModule module, MyApplication app) {
    return NullChecks.requireNonNullProvides(module.createOkHttpClient(app));
  }
}
