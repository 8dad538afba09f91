/*
 * Builds the shared pieces this app's RxHttp requests are made from: base URLs for each named
 * domain, lookup tables that turn numeric command codes into action names for three command
 * groups, the common parameter maps sent with requests, and OkHttp clients. Each command table
 * fills itself on its first lookup and is then only read. The parameter builders read user, device
 * and app settings from singletons and call AppConfig.initConfig first when the user agent is
 * still empty. Of the clients, only the V9 one is cached and reused; the other two builders return
 * a new client on each call.
 */
package com.mg.pptzj.network.rxhttp;

import android.os.Build;
import android.text.TextUtils;

import com.mg.app.AppConfig;
import com.mg.app.AppSettings;
import com.mg.app.BaseApplication;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.utils.AdUtils;
import com.mg.pptzj.utils.Utils;
import com.mg.pptzj.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.ssl.HttpsUtils;
import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;

public class RxHttpUtils {

    /**
     * Each of the three tables is filled and read only inside its own synchronized getter, so the
     * fill-once check and later reads cannot interleave across threads.
     */
    private static final Map<String, String> BASE_MAP = new HashMap<>();
    private static final Map<String, String> WRIT_MAP = new HashMap<>();
    private static final Map<String, String> AD_MAP = new HashMap<>();

    @DefaultDomain
    public static String baseUrl = "https://main-api.example";
    @Domain(name = "BizUrl")
    public static String bizUrl = "https://business.example";
    @Domain(name = "BizUrl2")
    public static String bizUrl2 = "https://business-test.example";
    @Domain(name = "StreamUrl")
    public static String streamUrl = "https://stream.example";

    /**
     * Codes are matched as exact strings, so "1005" is found but "01005" or " 1005" is not. A code
     * not in the table, or a null code, gives null, and callers must handle that. Several codes
     * share one name, for example "1030" and "10403" both give "GetBills".
     */
    public static synchronized String getBaseCmdStr(String cmd) {
        // The map is empty only before the first call, so it is filled exactly once. Nothing is
        // ever removed, so the emptiness test stays false after that.
        if (BASE_MAP.isEmpty()) {
            //客户端动作
            BASE_MAP.put("1005", "UpdateUserInfo");
            BASE_MAP.put("1145", "GrayControl");
            BASE_MAP.put("1030", "GetBills");
            BASE_MAP.put("1031", "EarnCoins");
            BASE_MAP.put("1037", "UserUnregister");
            BASE_MAP.put("1039", "WXSubscribeOrder");
            BASE_MAP.put("1066", "BindPhone");
            BASE_MAP.put("1076", "CouponInfo");
            BASE_MAP.put("1078", "VideoParse");
            BASE_MAP.put("1041", "queryProductInfo");
            BASE_MAP.put("1090", "ThirdPartyLogin");
            BASE_MAP.put("1092", "AliGetPhoneNum");
            BASE_MAP.put("1057", "SendAuthCode");
            BASE_MAP.put("1104", "UserBan");
            BASE_MAP.put("1106", "MixAuthToken");
            BASE_MAP.put("1043", "ConsumeCoins");
            BASE_MAP.put("1117", "GetPaymentInfo");
            BASE_MAP.put("1112", "SendAdvice");
            BASE_MAP.put("1113", "GetUserStatus");
            BASE_MAP.put("1158", "UserLogout");
            BASE_MAP.put("1127", "XmPayOrder");
            BASE_MAP.put("1128", "XmOrderStatus");
            BASE_MAP.put("1140", "UseVipCode");
            BASE_MAP.put("1144", "ALiSubscribeOrder");
            BASE_MAP.put("1149", "GooglePayOrder");
            BASE_MAP.put("1118", "GetOfficeSampleType");
            BASE_MAP.put("1159", "ScanLogin");
            BASE_MAP.put("1166", "PptTplMaterials");
            BASE_MAP.put("1167", "PptChartTplMaterials");
            BASE_MAP.put("1169", "PptAiModels");
            BASE_MAP.put("1173", "PptWordTplMaterials");
            BASE_MAP.put("1120", "GetOfficeSampleUrl");
            BASE_MAP.put("1164", "CreateQyQrCode");
            BASE_MAP.put("1162", "InvoiceInfo");
            BASE_MAP.put("1161", "ApplyInvoice");
            BASE_MAP.put("1177", "ApplyInvoice");
            BASE_MAP.put("1202", "visitorLogin");
            BASE_MAP.put("1203", "VisitorLoginBind");
            BASE_MAP.put("10006", "GetUserRight");
            BASE_MAP.put("10083", "ExpendUserRights");
            BASE_MAP.put("10093", "UserRightRecord");
            BASE_MAP.put("10201", "GetProductInfo");
            BASE_MAP.put("10202", "GetCouponInfo");
            BASE_MAP.put("10401", "WxUnifiedOrder");
            BASE_MAP.put("10402", "AliUnifiedOrder");
            BASE_MAP.put("10404", "UnifiedOrder");
            BASE_MAP.put("10407", "PaymentSubscribeList");
            BASE_MAP.put("10408", "PaymentSubscribeUnsign");
            BASE_MAP.put("10082", "AddUserRights");
            BASE_MAP.put("10095", "AdvertGift");
            BASE_MAP.put("10403", "GetBills");
        }
        return BASE_MAP.get(cmd);
    }

    /**
     * Works like getBaseCmdStr but uses its own table. The same code can mean different things in
     * each group: "1066" gives "onePlugin" here and "BindPhone" in the base table.
     */
    public static synchronized String getWritCmdStr(String cmd) {
        if (WRIT_MAP.isEmpty()) {
            WRIT_MAP.put("1018", "getDictInfo");
            WRIT_MAP.put("1050", "collectionPptList");
            WRIT_MAP.put("1066", "onePlugin");
            WRIT_MAP.put("1069", "listTemplateLabel");
            WRIT_MAP.put("1072", "listPptTemplateByClassify");
            WRIT_MAP.put("1046", "pptGenerateFile");
            WRIT_MAP.put("1047", "listPptTemplate");
            WRIT_MAP.put("1048", "editPptInfo");
            WRIT_MAP.put("1049", "editCollectionPpt");
            WRIT_MAP.put("1060", "editOutline");
            WRIT_MAP.put("1078", "submitAsyncPptTask");
            WRIT_MAP.put("1083", "uploadLongText");
            WRIT_MAP.put("1068", "nodeMakeFile");
            WRIT_MAP.put("1052", "queryOutLine");
        }
        return WRIT_MAP.get(cmd);
    }

    /**
     * Holds only two codes. Any other code, such as "80224", gives null.
     */
    public static synchronized String getAdCmdStr(String cmd) {
        if (AD_MAP.isEmpty()) {
            AD_MAP.put("80223", "getAdStrategy");
            AD_MAP.put("80225", "getShowVipBanner");
        }
        return AD_MAP.get(cmd);
    }


    /**
     * Every call builds a new map, so callers may add to or change it without affecting other
     * requests. Any exception stops the filling and is swallowed, so the map can come back with
     * only the keys put before the failing call, or empty if the first lookup throws.
     */
    public static Map<String, String> getBase() {
        Map<String, String> baseMap = new HashMap<>();
        try {
            // The user agent is used as the sign that AppConfig has been set up. When it is empty,
            // initConfig runs before any AppConfig value is read.
            if (StringUtil.isEmpty(AppConfig.getInstance().getUa())) {
                AppConfig.getInstance().initConfig();
            }
            baseMap.put("sha1", AppConfig.getInstance().getSha1());
            baseMap.put("df", AppSettings.DF_VALUE);
            // Unlike getBaseV9, userid and sid are passed through as they are, so an empty or null
            // user id is sent that way.
            baseMap.put("userid", UserInfoStore.getInstance().userId);
            baseMap.put("sid", UserInfoStore.getInstance().sid);
            baseMap.put("deviceid", Utils.getDeviceId(BaseApplication.getInstance()));
            baseMap.put("osid", AppConfig.getInstance().getOsid());
            baseMap.put("lg", "zh_hans");
            baseMap.put("version", AppConfig.getInstance().getVersion());
            baseMap.put("ua", AppConfig.getInstance().getUa());
            baseMap.put("ap", "wifi");
            baseMap.put("appid", "pptzj");
            baseMap.put("token", AppConfig.getInstance().getToken());
            baseMap.put("sign", AppConfig.getInstance().getSign());
            baseMap.put("apiVersion", "5");
            baseMap.put("pid", "ppt");
            baseMap.put("thirduid", BaseApplication.getThirdUid());
            baseMap.put("installfrom", BaseApplication.getInstallerPackageName());
        } catch (Exception ignored) {
        }
        return baseMap;
    }

    /**
     * Unlike getBase, it puts "0" in place of empty values for userid, oaid, unionid, model and
     * adtrackerid, sends a fixed osid of "and", sends the API version under both "apiVersion" and
     * "apiversion", and adds a timestamp taken from the server-adjusted clock. Failures are
     * swallowed in the same way, so the map may be partly filled.
     */
    public static Map<String, String> getBaseV9() {
        Map<String, String> baseV9Map = new HashMap<>();
        try {
            if (StringUtil.isEmpty(AppConfig.getInstance().getUa())) {
                AppConfig.getInstance().initConfig();
            }
            baseV9Map.put("sha1", AppConfig.getInstance().getSha1());
            baseV9Map.put("df", AppSettings.DF_VALUE);
            baseV9Map.put("userid", TextUtils.isEmpty(UserInfoStore.getInstance().userId)? "0" : UserInfoStore.getInstance().userId);
            baseV9Map.put("sid", UserInfoStore.getInstance().sid);
            baseV9Map.put("deviceid", Utils.getDeviceId(BaseApplication.getInstance()));

            baseV9Map.put("osid", "and");
            baseV9Map.put("lg", "zh_hans");
            baseV9Map.put("version", AppConfig.getInstance().getVersion());
            baseV9Map.put("ua", AppConfig.getInstance().getUa());
            baseV9Map.put("ap", "wifi");
            baseV9Map.put("appid", "pptzj");
            baseV9Map.put("token", AppConfig.getInstance().getToken());
            baseV9Map.put("sign", AppConfig.getInstance().getSign());
            baseV9Map.put("apiVersion", "5");
            baseV9Map.put("apiversion", "5");
            // Appending "" turns the numeric server time into its decimal string, so 1700000000000
            // becomes "1700000000000".
            baseV9Map.put("timestamp", AppConfig.getInstance().getCurrentServerTime() + "");

            // The tracker id is fetched only while the cached static value is empty. Once a
            // non-empty id is stored, later calls reuse it. If the lookup keeps returning empty,
            // it is tried again on every call, and "0" is sent meanwhile.
            if (StringUtil.isEmpty(AppSettings.CACHED_TEMPLATE_KEY)) {
                AppSettings.CACHED_TEMPLATE_KEY = AdUtils.getTrackId(BaseApplication.getContext(), "com.mg.pptzj");
            }
            if (StringUtil.isNotEmpty(AppSettings.CACHED_TEMPLATE_KEY)) {
                baseV9Map.put("adtrackerid", AppSettings.CACHED_TEMPLATE_KEY);
            } else {
                baseV9Map.put("adtrackerid", "0");
            }

            baseV9Map.put("pid", "ppt");
            baseV9Map.put("oaid", TextUtils.isEmpty(AppConfig.getInstance().getOaid())? "0" : AppConfig.getInstance().getOaid());
            baseV9Map.put("unionid", TextUtils.isEmpty(UserInfoStore.getInstance().authUnionId)? "0": UserInfoStore.getInstance().authUnionId);
            baseV9Map.put("model", TextUtils.isEmpty(Build.MODEL)? "0": Build.MODEL);

            baseV9Map.put("thirduid", BaseApplication.getThirdUid());
            baseV9Map.put("installfrom", BaseApplication.getInstallerPackageName());
        } catch (Exception ignored) {
        }
        return baseV9Map;
    }

    /**
     * Volatile is needed for the double-checked locking below: another thread never sees a client
     * reference that is not fully built.
     */
    private volatile static OkHttpClient okHttpClient;
    /**
     * Returns one shared client for the process. The first check skips the lock once the client
     * exists. The second check, inside the lock, stops two threads that both saw null from each
     * building a client.
     */
    public static OkHttpClient getOkHttpClientV9() {
        if (okHttpClient == null) {
            synchronized (RxHttpUtils.class) {
                if (okHttpClient == null) {
                    HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
                    // OkHttp runs application interceptors in the order they are added.
                    // BaseInterceptor sees each request first, then DataEncryptInterceptorV9, then
                    // ServerSetting.INTERCEPTOR last before the network. Responses pass back
                    // through them in the reverse order, so changing the order changes what each
                    // one sees.
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .addInterceptor(new BaseInterceptor())
                            .addInterceptor(new DataEncryptInterceptorV9())
                            .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                            .addInterceptor(com.mg.pptzj.network.ServerSetting.INTERCEPTOR)
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * Builds a new client on every call, each with its own connection pool. It has the same
     * timeouts and interceptor order as the V9 client, but uses DataEncryptInterceptor in place of
     * DataEncryptInterceptorV9.
     */
    public static OkHttpClient getDefaultOkHttpClient() {
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        return new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(new BaseInterceptor())
                .addInterceptor(new DataEncryptInterceptor())
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .addInterceptor(com.mg.pptzj.network.ServerSetting.INTERCEPTOR)
                .build();
    }

    /**
     * Meant for long streamed responses. Its timeouts are doubled to 360 seconds, and it leaves
     * out BaseInterceptor and the encryption interceptor, so requests reach
     * ServerSetting.INTERCEPTOR directly. Like the default client, it is built new on each call.
     */
    public static OkHttpClient getStreamOkHttpClient() {
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        return new OkHttpClient.Builder()
                .connectTimeout(360, TimeUnit.SECONDS)
                .readTimeout(360, TimeUnit.SECONDS)
                .writeTimeout(360, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .addInterceptor(com.mg.pptzj.network.ServerSetting.INTERCEPTOR)
                .build();
    }
}
