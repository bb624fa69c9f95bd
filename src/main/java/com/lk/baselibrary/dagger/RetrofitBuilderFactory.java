/*
 * Static provider that gets the unfinished Retrofit builder from NetworkModule for the given
 * client and checks it with NullChecks.requireNonNullProvides.
 */
package com.lk.baselibrary.dagger;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import unnamed.NullChecks;
import unnamed.Factory;

public final class RetrofitBuilderFactory {
  public static Retrofit.Builder provideRetrofitBuilder(NetworkModule module, OkHttpClient okHttpClient) {
    return NullChecks.requireNonNullProvides(module.createRetrofitBuilder(okHttpClient));
  }
}
