/*
 * Builds the app's networking objects around one configured OkHttpClient. The client has a 50 MB
 * disk cache in the app cache directory's "http" folder, long timeouts, IPv4-first DNS through
 * SystemDns, and interceptors that stamp every request with a User-Agent, a language and the
 * stored access token. The client from createOkHttpClient is what createPicasso and
 * createRetrofitBuilder take, so image loads and API calls share its cache, timeouts and headers.
 * HttpLogger gathers log lines per thread and prints them as one block when a response ends.
 */
package com.lk.baselibrary.dagger;

import android.net.Uri;
import android.os.Build;

import cn.dradaria.common.utils.Logs;

import com.jakewharton.byteunits.DecimalByteUnit;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.lk.baselibrary.filter.SecurityGuardRequestFilter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import unnamed.AppGsonConverterFactory;
import unnamed.AppPackageProvider;
import unnamed.JsonFormatter;
import unnamed.OkHttpDownloader;

/**
 * 网络服务模块
 */
public class NetworkModule {

    /**
     * Decimal megabytes: 50 × 1,000,000 = 50,000,000 bytes, which fits in an int.
     */
    private static final int cacheSize = (int) DecimalByteUnit.MEGABYTES.toBytes(50);
    /**
     * Computed once when the class is loaded, then reused by every request's User-Agent header.
     */
    private static final String packageName = AppPackageProvider.of(MyApplication.getAppContext()).getPackageName();

    /**
     * 构造OkHttpClient
     *
     * @param app 全局上下文
     * @return 构造结果
     */
    OkHttpClient createOkHttpClient(MyApplication app) {
        // Each call builds a separate client from a new builder.
        return createHttpClientBuilder(app).build();
    }

    Picasso createPicasso(MyApplication app, OkHttpClient okHttpClient) {
        // Images download through the shared client, so they carry the token header and use the
        // same disk cache. A failed load is only logged with its URI and is not reported to the
        // caller.
        return new Picasso.Builder(app)
                .downloader(new OkHttpDownloader(okHttpClient))
                .listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                        Logs.infoWithTag("picasso", uri.toString() + "load fail");
                    }
                })
                .build();
    }

    private static OkHttpClient.Builder createHttpClientBuilder(final MyApplication app) {
        // The header interceptor captures this and queries it on every request, so a changed token
        // applies from the next call.
        final MyDataBase database = MyDataBase.getInstance(MyApplication.getAppContext());
        File cacheDir = new File(app.getCacheDir(), "http");
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        Cache mCache = new Cache(cacheDir, cacheSize);
        // The connect timeout is 60 s, and the read and write timeouts are 300 s, i.e. five
        // minutes each.
        return new OkHttpClient.Builder().connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(300000, TimeUnit.MILLISECONDS)
                .writeTimeout(300000, TimeUnit.MILLISECONDS)
                .cache(mCache)
                .dns(new SystemDns())
                .addInterceptor(new SecurityGuardRequestFilter())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Stays empty when no stored user row exists, so the token header is still
                        // sent, with an empty value.
                        String token = "";
                        List<UserInfo> list = database.getUserInfoDao().getUserInfo(1);
                        if (null != list && list.size() > 0) {
                            token = list.get(0).getAccesstoken();
                        }
                        // User-Agent uses the last segment of the package name. For "a.b.watch",
                        // version "2.1", brand B, model M and Android 12 the header is
                        // "watch/2.1(B;M;Android;12)". With no dot, lastIndexOf gives -1 and the
                        // whole name is used.
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("User-Agent", packageName
                                        .substring(packageName.lastIndexOf(".") + 1)
                                        + "/"
                                        + AppPackageProvider.of(MyApplication.getAppContext()).getVersionName()
                                        + "(" + Build.BRAND + ";"
                                        + Build.MODEL + ";Android;"
                                        + Build.VERSION.RELEASE + ")")
                                .addHeader("Accept-Language", Locale.getDefault().getLanguage())
                                .addHeader("token", token)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(new RequestInterceptor(RequestInterceptor.Level.NONE));
    }


    /**
     * 构造Retrofit
     *
     * @return 构造结果
     */
    Retrofit.Builder createRetrofitBuilder(OkHttpClient okHttpClient) {
        com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
                .disableHtmlEscaping()
                .create();

        // Returns the builder so the caller can add a base URL, which Retrofit requires before
        // build().
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(AppGsonConverterFactory.create(gson));
    }

    public static class HttpLogger implements HttpLoggingInterceptor.Logger {

        /**
         * A buffer per thread keeps the lines of requests running on different threads from
         * mixing.
         */
        private final ThreadLocal<StringBuilder> threadBuffer = new ThreadLocal<StringBuilder>() {
            @Override
            protected StringBuilder initialValue() {
                return new StringBuilder();
            }
        };

        @Override
        public void log(String message) {
            // Each calling thread has its own buffer. It is cleared whenever a request line
            // arrives, whatever the method.
            StringBuilder buffer = threadBuffer.get();
            // A line such as "--> POST url" starts a new exchange and clears the buffer. "--> END
            // POST" only closes the request part, so it must not clear what was gathered.
            if (message.startsWith("--> ") && !message.startsWith("--> END")) {
                buffer.setLength(0);
            }

            // Only a line that opens and closes as a whole JSON object or array is pretty-printed;
            // other lines are kept as they are.
            if ((message.startsWith("{") && message.endsWith("}"))
                    || (message.startsWith("[") && message.endsWith("]"))) {
                message = JsonFormatter.format(message);
            }
            buffer.append(message.concat("\n"));

            // The whole exchange is printed once the response ends. The buffer is emptied at the
            // next request line, not here.
            if (message.startsWith("<-- END HTTP")) {
                Logs.debug(buffer.toString());
            }
        }
    }

}
