/*
 * Sends a JSON POST with base, cmd and param blocks to a URL carrying c/v/a/t through RxHttp, and
 * reports the result on the main thread. A reply counts as success only when it is non-empty and
 * parses to a CheckRsp whose code is "0". In that case the raw string goes to onSuccess, and every
 * other outcome goes to onFailed.
 */
package com.mg.pptzj.network;

import android.content.Context;
import android.text.TextUtils;

import com.mg.pptzj.utils.Logger;
import com.mg.pptzj.network.bean.CheckRsp;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.rxhttp.RxHttpUtils;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.LogUtils;
import com.mg.pptzj.utils.Utils;
import com.mingyang.common.utils.TimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import rxhttp.RxHttp;
import rxhttp.RxHttpJsonParam;

/**
 * 权益信息相关的 V9.0 接口请求
 */
public class RightsInterestsRequestV2 {

    /**
     * Returns the subscription so the caller can dispose it, or null when there is no network.
     */
    public static Disposable http(Context context, String apiPort, String cmdId, Map<String, Object> params, final BizCallBackListener callback) {
        if (Utils.isHasNet(context)) {
            RxHttpJsonParam request = RxHttp.postJson(apiPort + "/c="
                    + cmdId + "&v=9.0&a=pptzj&t=" + TimeUtils.getTimestamp())
                    .setAssemblyEnabled(false).setDomainToBizUrlIfAbsent().setOkClient(RxHttpUtils.getOkHttpClientV9())
                    .add("base", RxHttpUtils.getBaseV9())
                    .add("cmd", RxHttpUtils.getBaseCmdStr(cmdId));
            // The caller's map is sent unchanged under the "param" key, alongside the base and cmd
            // blocks added above.
            request.add("param", params);
            Disposable disposable = request.asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        try {
                            Logger.info("cmd==" + cmdId + "  result==" + s);
                            try {
                                // An empty reply is treated as a failure before any parsing or log
                                // saving.
                                if (TextUtils.isEmpty(s)) {
                                    callback.onFailed("获取数据失败");
                                    return;
                                }

                                LogUtils.saveLogFile2("V9.0接口----\n" + s);

                                CheckRsp rsp = GsonUtils.jsonToBean(s, CheckRsp.class);
                                // Only code "0" is success, and the caller gets the raw JSON to
                                // parse itself. Any other code passes the server's msg, and an
                                // unparsable reply passes the generic message.
                                if (rsp != null && "0".equals(rsp.getCode())) {
                                    callback.onSuccess(s);
                                } else {
                                    callback.onFailed(rsp != null ? rsp.getMsg() : "获取数据失败");
                                }
                            } catch (Exception e) {
                                callback.onFailed(e.getMessage());
                            }
                        } catch (Exception e) {
                            callback.onFailed("");
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        // A transport or stream error calls both forms of onFailed: first with
                        // code "999" and a message, then with the message alone.
                        callback.onFailed("999", "数据获取失败");
                        callback.onFailed("数据获取失败");
                    });
            return disposable;
        } else {
            // With no network, the failure is reported at once on the caller's thread, first with
            // code "500" and then with the message alone.
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
        return null;
    }
}
