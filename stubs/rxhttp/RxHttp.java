// Stand-in for rxhttp.RxHttp, the class RxHttp's annotation processor (rxhttp-compiler) would have
// generated in the app; the library is not served here. Only the members the app calls.
package rxhttp;

import com.google.gson.Gson;
import com.mg.pptzj.network.rxhttp.RxHttpUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request to a url; a relative url is joined to the @DefaultDomain of RxHttpUtils. The added
 * params travel as one JSON object in the body of a POST, which the client's interceptors
 * (DataEncryptInterceptor) encrypt, so every request carries a body.
 */
public class RxHttp {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient defaultClient;

    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    private RxHttp(String url) {
        this.url = url;
    }

    public static RxHttp get(String url) {
        return new RxHttp(url);
    }

    /**
     * Starts a JSON POST to url (absolute, or relative to a domain of RxHttpUtils).
     */
    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(url);
    }

    public RxHttp asPost() {
        return this;
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Observable<String> execute() {
        return execute(getDefaultClient(), joinDomain(RxHttpUtils.baseUrl, url), params);
    }

    private static synchronized OkHttpClient getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = RxHttpUtils.getDefaultOkHttpClient();
        }
        return defaultClient;
    }

    static String joinDomain(String domain, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (domain.endsWith("/") && url.startsWith("/")) {
            return domain + url.substring(1);
        }
        if (!domain.endsWith("/") && !url.startsWith("/")) {
            return domain + "/" + url;
        }
        return domain + url;
    }

    /**
     * Posts params as JSON with client on an io thread and emits the response body text.
     */
    static Observable<String> execute(OkHttpClient client, String url, Map<String, Object> params) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(new Gson().toJson(params), JSON))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                return response.body().string();
            }
        }).subscribeOn(Schedulers.io());
    }
}
