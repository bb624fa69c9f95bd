package com.lk.baselibrary.dagger;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import unnamed.NullChecks;
import unnamed.Provider;

public final class RetrofitBuilderFactory implements Provider {
  /**
   * The returned builder has client, call adapter and converter set. The base URL is left to the
   * caller.
   */
  public static Retrofit.Builder provideRetrofitBuilder(NetworkModule module, OkHttpClient okHttpClient) {
    return NullChecks.requireNonNullProvides(module.createRetrofitBuilder(okHttpClient));
  }
}
