// Stand-in for rxhttp.RxHttpJsonParam, the JSON-body request class of RxHttp (its annotation processor
// would have generated it in the app; the library is not served here). Only the members the app calls.
package rxhttp;

import com.mg.pptzj.network.rxhttp.RxHttpUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;

/**
 * A POST of JSON params to a url through a given OkHttpClient (whose interceptors encrypt the
 * body). A relative url takes the domain named by the @Domain "BizUrl" field of RxHttpUtils once
 * setDomainToBizUrlIfAbsent() is called; with the boolean of setAssemblyEnabled true (the default) a
 * url still relative when sent takes the @DefaultDomain.
 */
public class RxHttpJsonParam {

    private String url;
    private boolean defaultDomain = true;
    private OkHttpClient client;
    private final Map<String, Object> params = new LinkedHashMap<>();

    RxHttpJsonParam(String url) {
        this.url = url;
    }

    public RxHttpJsonParam setAssemblyEnabled(boolean enabled) {
        defaultDomain = enabled;
        return this;
    }

    public RxHttpJsonParam setDomainToBizUrlIfAbsent() {
        url = RxHttp.joinDomain(RxHttpUtils.bizUrl, url);
        return this;
    }

    public RxHttpJsonParam setOkClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return this;
    }

    public RxHttpJsonParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Observable<String> asString() {
        String target = defaultDomain ? RxHttp.joinDomain(RxHttpUtils.baseUrl, url) : url;
        return RxHttp.execute(client != null ? client : RxHttpUtils.getOkHttpClientV9(), target, params);
    }
}
