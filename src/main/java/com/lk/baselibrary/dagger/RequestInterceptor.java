package com.lk.baselibrary.dagger;

import java.io.IOException;

import cn.dradaria.common.utils.Logs;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each exchange at the given level: NONE logs nothing, BASIC the request line and the
 * status, HEADERS adds the headers.
 */
public class RequestInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS
    }

    private final Level level;

    public RequestInterceptor(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        Logs.debug("--> " + request.method() + " " + request.url()
                + (level == Level.HEADERS ? "\n" + request.headers() : ""));
        Response response = chain.proceed(request);
        Logs.debug("<-- " + response.code() + " " + request.url()
                + (level == Level.HEADERS ? "\n" + response.headers() : ""));
        return response;
    }
}
