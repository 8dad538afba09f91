// Stand-in for an RxHttp request class that the app imports under this name (the library is not
// served, and no library provides this name). Only the members the app calls.
package rxhttp;

import com.mg.pptzj.network.rxhttp.RxHttpUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;

/**
 * A POST of JSON params to a url through a given OkHttpClient (whose interceptors encrypt the
 * body). A relative url takes the domain named by the @Domain "BizUrl" field of RxHttpUtils once
 * 煁篪() is called; with the boolean of 獤氩樖囷蔓圃醇梒矩 true (the default) a url still relative
 * when sent takes the @DefaultDomain.
 */
public class u6614u5349_2 {

    private String url;
    private boolean defaultDomain = true;
    private OkHttpClient client;
    private final Map<String, Object> params = new LinkedHashMap<>();

    u6614u5349_2(String url) {
        this.url = url;
    }

    public u6614u5349_2 獤氩樖囷蔓圃醇梒矩(boolean enabled) {
        defaultDomain = enabled;
        return this;
    }

    public u6614u5349_2 煁篪() {
        url = RxHttp.joinDomain(RxHttpUtils.bizUrl, url);
        return this;
    }

    public u6614u5349_2 膀輩籣盞綉鯮(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return this;
    }

    public u6614u5349_2 攔崐鯡巀貕栒鬸机紌葿运鰑(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Observable<String> 銭馉怳葼墌扦() {
        String target = defaultDomain ? RxHttp.joinDomain(RxHttpUtils.baseUrl, url) : url;
        return RxHttp.execute(client != null ? client : RxHttpUtils.getOkHttpClientV9(), target, params);
    }
}
