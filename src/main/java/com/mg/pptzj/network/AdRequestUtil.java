/*
 * Posts a JSON request for a command id through RxHttp and reports the outcome to a
 * BizCallBackListener. The command id goes into both the URL query and the cmd body field, next to
 * a base block and the caller's map under param. The reply is handled on the Android main thread
 * and checked through its code field. On success the raw text is handed on unchanged; without a
 * network no request is made.
 */
package com.mg.pptzj.network;

import android.content.Context;
import android.text.TextUtils;

import com.mg.pptzj.utils.Logger;
import com.mg.app.AppConfig;
import com.mg.pptzj.network.bean.CheckRsp;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.rxhttp.RxHttpUtils;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.LogUtils;
import com.mg.pptzj.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import rxhttp.RxHttp;
import rxhttp.RxHttpJsonParam;

/**
 * @description: 通用http请求网络工具类
 */
public class AdRequestUtil {

    /**
     * Returns the subscription so the caller can dispose it, or null when there is no network;
     * failures are reported only through the listener.
     */
    public static Disposable http(Context mContext, String cmdId,
                                  Map<String, Object> map, final BizCallBackListener listener) {

        if(Utils.isHasNet(mContext)) {

            // The query carries the command id, a fixed v=9.1, the app id and the current server
            // time, so calls made at different times get different URLs; default assembly is
            // turned off and the V9 OkHttp client is used.
            RxHttpJsonParam requestParam = RxHttp.postJson("/golshare/api/c="+cmdId+"&v=9.1&a=pptzj&t="+ AppConfig.getInstance().getCurrentServerTime())
                    .setAssemblyEnabled(false)
                    .setDomainToBizUrlIfAbsent()
                    .setOkClient(RxHttpUtils.getOkHttpClientV9())
                    .add("base", RxHttpUtils.getBaseV9())
                    .add("cmd", RxHttpUtils.getAdCmdStr(cmdId));
            requestParam.add("param", map);
            // asString yields the body as text; observeOn moves both handlers below to the main
            // thread, so every listener callback from this stream runs there.
            Disposable httpDis = requestParam.asString()                                //返回Observable，自己订阅
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                                try {
                                    if (TextUtils.isEmpty(result)) {
                                        listener.onFailed("获取数据失败");
                                        return;
                                    }
                                    Logger.debug("cmdId=="+cmdId+"  result=="+result);
                                    LogUtils.saveLogFile2("V9.0接口----\n"+result);
                                    CheckRsp loginCallbackRsp = GsonUtils.jsonToBean(result, CheckRsp.class);
                                    // Only a parsed reply whose code equals the string "0" counts
                                    // as success; a null parse or any other code fails with the
                                    // server msg, or with a fixed text when nothing parsed.
                                    if (loginCallbackRsp!=null&&"0".equals(loginCallbackRsp.getCode())) {
                                        listener.onSuccess(result);
                                    } else {
                                        listener.onFailed(loginCallbackRsp!=null?loginCallbackRsp.getMsg():"获取数据失败");
                                    }
                                } catch (Exception e) {
                                    // If the listener's own onFailed throws, it is called once
                                    // more with an empty message and the second exception is
                                    // printed.
                                    try {
                                        //捕获未知异常
                                        listener.onFailed(e.getMessage());
                                    } catch (Exception e2) {
                                        listener.onFailed("");
                                        e2.printStackTrace();
                                    }
                                }
                            },
                            throwable -> {
                                // Any error from the stream calls both failure overloads in turn,
                                // first with code 999, then with the message only, so a listener
                                // implementing both gets two callbacks.
                                listener.onFailed("999","数据获取失败");
                                listener.onFailed("数据获取失败");
                            });
            return httpDis ;
        } else {
            // Without a network both failure overloads fire, the first with code 500, and null is
            // returned below.
            listener.onFailed("500","没有网络,请联网");
            listener.onFailed("没有网络,请联网");
        }
        return null;
    }

}
