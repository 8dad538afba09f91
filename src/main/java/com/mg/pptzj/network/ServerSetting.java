package com.mg.pptzj.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points every server host the app uses at another server: the Java system
 * property pptzj.server (e.g. http://127.0.0.1:8765), read at start. Every OkHttpClient the app
 * builds adds {@link #INTERCEPTOR} last, after its own interceptors, so they still see the code's
 * own addresses. Without the property the code's own addresses stay.
 */
public final class ServerSetting {

    public static final HttpUrl SERVER = System.getProperty("pptzj.server") == null
            ? null : HttpUrl.parse(System.getProperty("pptzj.server"));

    /**
     * Sends each request to SERVER with the same path and query.
     */
    public static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (SERVER == null) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url().newBuilder()
                    .scheme(SERVER.scheme())
                    .host(SERVER.host())
                    .port(SERVER.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    };

    private ServerSetting() {
    }
}
