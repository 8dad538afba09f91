/*
 * Sends command-numbered requests to the backend with RxHttp and turns each response into an
 * onSuccess or onFailed call on a BizCallBackListener, delivered on the Android main thread.
 * httpRequest sends a GET to the ppt api, writeRequest posts to the aippt api, and httpRequest2
 * sends a GET to the chat api. writeRequest adds duplicate-submission, session and
 * content-violation checks, and it reacts to ChatInfo responses with ban, quota, login and
 * usage-count handling. Every path checks connectivity first and reports "500" when offline. A
 * thrown request error re-issues the same call with the attempt counter raised by one until
 * MAX_REPEAT_TIMES, then reports "999".
 */
package com.mg.pptzj.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.AppSettings;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.manager.ChatManager;
import com.mg.pptzj.manager.bean.BanInfo;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.bean.ChatInfo;
import com.mg.pptzj.network.bean.IllegalBean;
import com.mg.pptzj.network.bean.NetBean;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.rxhttp.RxHttpUtils;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;
import com.mingyang.common.utils.TimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;

import com.mg.pptzj.utils.Logger;

public class NetRequestUtil {

    /**
     * Retry cap compared against the attempt counter. Starting from 0, a request that keeps
     * erroring is sent six times (attempts 0 to 5) before "999" is reported.
     */
    private static final int MAX_REPEAT_TIMES = 5;

    /**
     * Parameters of the last writeRequest that passed the duplicate check, shared by all callers.
     * The next call compares against them to drop a repeat sent inside the fast-click window.
     */
    private static String OLD_PARAMS = "";

    /**
     * 封装请求类
     */
    public static void httpRequest(Context context, String cmdId, String params, final BizCallBackListener listener) {
        // Starts at attempt 0 so the caller gets the full retry budget.
        httpRequest(context, cmdId, params, 0, listener);
    }

    /**
     * Delegates with type set to MAX_REPEAT_TIMES. requestTimes passes through unchanged, so a
     * caller can begin part-way into the retry budget.
     */
    public static void writeRequest(Context context, String cmdId, String params, int requestTimes, final BizCallBackListener listener) {
        writeRequest(context, cmdId, params, requestTimes, MAX_REPEAT_TIMES, listener);
    }

    /**
     * The params JSON string is converted to a HashMap by GsonUtils and sent as the "param" field
     * beside the "cmd" string. Success means the response's "status" equals "0"; otherwise
     * "descinfo" becomes the failure message.
     */
    @SuppressLint("CheckResult")
    public static void httpRequest(Context context, String cmdId, String params, int requestTimes, final BizCallBackListener listener) {
        if (Utils.isHasNet(context)) {
            RxHttp.get("/ppt/api.php?c=" + cmdId + "&v=3.0&a=pptzj&t=" + TimeUtils.getTimestamp())
                    .add("cmd", RxHttpUtils.getBaseCmdStr(cmdId))
                    .add("param", GsonUtils.jsonToBean(params, HashMap.class))
                    .execute().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultData -> {
                                try {
                                    // Command 1106 returns the raw body without reading any status
                                    // field.
                                    if (cmdId.equals("1106")) {
                                        listener.onSuccess(resultData);
                                    } else {
                                        JSONObject resultJson = new JSONObject(resultData);
                                        // getString throws if "status" is absent, which lands in
                                        // the catch below as "数据获取失败".
                                        if (resultJson.getString("status").equals("0")) {
                                            listener.onSuccess(resultData);
                                        } else {
                                            listener.onFailed(resultJson.getString("descinfo"));
                                        }
                                    }
                                } catch (JSONException e) {
                                    listener.onFailed("数据获取失败");
                                    e.printStackTrace();
                                }
                            },
                            throwable -> {
                                // 错误处理
                                //只请求5次 如果还失败就放弃
                                if (requestTimes < MAX_REPEAT_TIMES) {
                                    //添加请求次数
                                    httpRequest(context, cmdId, params, requestTimes + 1, listener);
                                } else {
                                    // The two-argument onFailed carries code "999" once every
                                    // retry is spent.
                                    listener.onFailed("999", "数据获取失败");
                                }
                            });
        } else {
            // No request is made offline, so no retry is counted.
            listener.onFailed("500", "没有网络,请联网");
        }
    }


    /**
     * The checks run in a fixed order: duplicate check, OLD_PARAMS update, network, session,
     * repeated violation, then the POST. Any rejection calls onFailed and stops before sending.
     * Each later check assumes that context is an Activity whenever it casts.
     */
    public static void writeRequest(Context context, String cmdId, String localParams, int requestTimes, int type, final BizCallBackListener listener) {
        // 短时间内重复提交相同参数时拦截（1018除外）
        if (!"1018".equals(cmdId)) {
            // A call is dropped only when Utils.isFastDoubleClick(800) reports true and its params
            // equal the stored ones. Different params inside the window still go through. An empty
            // OLD_PARAMS never matches.
            if (Utils.isFastDoubleClick(800)){
                if (!StringUtil.isEmpty(OLD_PARAMS) && OLD_PARAMS.equals(localParams)) {
                    Logger.log("系统繁忙");
                    listener.onFailed("");
                    return;
                }
            }
        }

        // Set before the network and session checks, so a call rejected by those still becomes the
        // reference for the next duplicate check.
        OLD_PARAMS = localParams;

        if (Utils.isHasNet(context)) {
            // Commands 1018, 1047, 1069, 1072, 1046 and 1050 are sent without a session. Every
            // other command needs UserInfoStore to report a valid session, or the user is sent to
            // login.
            if (!"1018".equals(cmdId) && !"1047".equals(cmdId) && !"1069".equals(cmdId) &&
                    !"1072".equals(cmdId) && !"1046".equals(cmdId) &&
                    !"1050".equals(cmdId)){
                if(!UserInfoStore.getInstance().hasValidSession()) {
                    listener.onFailed("");
                    // Casting to Activity means callers of session-requiring commands must pass an
                    // Activity context, or a ClassCastException is thrown.
                    Utils.goLogin((Activity) context);
                    return;
                }
            }
            // 与上次违规内容相同则不再提交
            if (ChatManager.getInstance().isFeatureEnabled()) {
                // With the ChatManager feature on, params equal to getLastParams() are refused
                // with a toast and never sent.
                if (localParams.equals(ChatManager.getInstance().getLastParams())) {
                    ToastUtils.show("请调整文案后重试");
                    listener.onFailed("");
                    return;
                }
            }

            // Built as a GET URL and then switched to POST by asPost(). The cmd field comes from
            // getWritCmdStr rather than getBaseCmdStr.
            RxHttp.get("/" + "aippt" + "/api/" + "c=" + cmdId + "&v=3.0&a=pptzj&t=" + TimeUtils.getTimestamp())
                    .asPost()
                    .add("cmd", RxHttpUtils.getWritCmdStr(cmdId))
                    .add("param", GsonUtils.jsonToBean(localParams, HashMap.class))
                    .execute().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                Logger.log(response);
                                try {
                                    if("1018".equals(cmdId)){
                                        // Only NetBean.getData() reaches the listener for 1018. A
                                        // null parse result throws and ends in the catch as
                                        // onFailed("").
                                        NetBean resultsData = GsonUtils.jsonToBean(response,NetBean.class);
                                        listener.onSuccess(resultsData.getData());
                                    }else if("1017".equals(cmdId)){
                                        // Command 1017 skips ChatInfo parsing and gets the raw
                                        // response.
                                        listener.onSuccess(response);
                                    }else {
                                        ChatInfo localInfo = GsonUtils.jsonToBean(response, ChatInfo.class);
                                        if (localInfo != null) {
                                            // A violation can come in two shapes, checked in this
                                            // order. First, a message containing "illegalTexts" is
                                            // itself parsed as IllegalBean JSON. Second, a
                                            // non-empty data.getIllegalTexts() list. Both report
                                            // code "200" with the flagged texts and record the
                                            // submitted params in ChatManager.
                                            if (localInfo.message != null && localInfo.message.contains("illegalTexts")) {
                                                ChatManager.getInstance().setIllegalParams(localParams);
                                                listener.onFailed("200", GsonUtils.jsonToBean(localInfo.message, IllegalBean.class).getIllegalTexts());
                                                return;
                                            }
                                            if (localInfo.data != null && localInfo.data.getIllegalTexts() != null && !localInfo.data.getIllegalTexts().isEmpty()) {
                                                ChatManager.getInstance().setIllegalParams(localParams);
                                                listener.onFailed("200", localInfo.data.getIllegalTexts());
                                                return;
                                            }

                                            // A response without violations clears the recorded
                                            // params with an empty string.
                                            ChatManager.getInstance().setIllegalParams("");

                                            // Code 406 shows the ban dialog for the current user
                                            // id and stops; this also needs an Activity context.
                                            if (localInfo.code == 406) {
                                                listener.onFailed("");
                                                ChatManager.getInstance().showBanDialog((Activity) context,UserInfoStore.getInstance().userId);
                                                return;
                                            } else if ("次数已用完".equals(localInfo.message)) {
                                                if (!VipManager.getInstance().isVip()) {
                                                    ToastUtils.show(R.string.trial_procedure);
                                                    context.startActivity(new Intent(context, VipCenterActivity.class));
                                                } else {
                                                    ToastUtils.show(localInfo.message);
                                                }
                                            } else if ("用户id不存在".equals(localInfo.message)){
                                                // A missing user id on the server side forces login
                                                // and fails with a login prompt.
                                                Utils.goLogin((Activity) context);
                                                listener.onFailed("您尚未登录，请先登录!");
                                                return;
                                            } else if (localInfo.code == 200) {
                                                if (localInfo.message == null || !localInfo.message.contains("illegalTexts")) {
                                                    // After a successful generation, the command id
                                                    // selects the aiLimit argument. 1008 gives limitType
                                                    // 1 and aiLimit(3). 1005 (2) and 1009 (3) both give
                                                    // aiLimit(1). 1007 (0) gives aiLimit(2). Any other
                                                    // command gives -1, which matches no case, so
                                                    // aiLimit is not called.
                                                    int limitType;
                                                    switch (cmdId) {
                                                        case "1005":
                                                            limitType = 2;
                                                            break;
                                                        case "1007":
                                                            limitType = 0;
                                                            break;
                                                        case "1008":
                                                            limitType = 1;
                                                            break;
                                                        case "1009":
                                                            limitType = 3;
                                                            break;
                                                        default:
                                                            limitType = -1;
                                                            break;
                                                    }
                                                    if (limitType != 0) {
                                                        switch (limitType) {
                                                            case 1:
                                                                new BizGetConsumeInfoRequest(context).aiLimit(3);
                                                                break;
                                                            case 2:
                                                            case 3:
                                                                new BizGetConsumeInfoRequest(context).aiLimit(1);
                                                                break;
                                                        }
                                                    } else {
                                                        new BizGetConsumeInfoRequest(context).aiLimit(2);
                                                    }
                                                }
                                            }

                                            // Once the side effects above have run, only code 200
                                            // counts as success. Any other code passes the server
                                            // message to onFailed.
                                            if (localInfo.code == 200) {
                                                listener.onSuccess(response);
                                            } else {
                                                listener.onFailed(localInfo.message);
                                            }
                                        }else {
                                            // When no ChatInfo could be parsed, the raw response
                                            // is treated as success. If
                                            // AppSettings.FEATURE_ENABLED is set, it is switched
                                            // off. If a ban is stored for the current user, it is
                                            // cleared and a "refresh" event with "userinfo" is
                                            // posted on RxBus.
                                            if (AppSettings.FEATURE_ENABLED){
                                                BanInfo info = ChatManager.getInstance().getBanInfo(UserInfoStore.getInstance().userId);
                                                AppSettings.FEATURE_ENABLED = false;
                                                if (info!=null){
                                                    ChatManager.getInstance().clearBan(UserInfoStore.getInstance().userId);
                                                    RxBus.get().post("refresh",new EventPayload("userinfo"));
                                                }
                                            }
                                            listener.onSuccess(response);
                                        }
                                    }
                                } catch (Exception e) {
                                    // 服务器解析错误
                                    listener.onFailed("");
                                    // Any exception in the handler, including parse errors and
                                    // casts, ends as onFailed("").
                                    e.printStackTrace();
                                }
                            },
                            throwable -> {
                                // 错误处理
                                //只请求5次 如果还失败就放弃
                                if (requestTimes < MAX_REPEAT_TIMES) {
                                    //添加请求次数
                                    writeRequest(context, cmdId, localParams, requestTimes + 1, type, listener);
                                } else {
                                    // Retries carry the original type and params, so a repeat
                                    // passes the same checks again. OLD_PARAMS already equals
                                    // localParams at that point, so a retry that lands inside the
                                    // fast-click window is dropped as a duplicate.
                                    listener.onFailed("999", "数据获取失败");
                                }
                            });
        } else {
            listener.onFailed("500", "没有网络,请联网");
        }
    }

    /**
     * Chat-api variant with a millisecond timestamp in the URL and no overload, so callers supply
     * the starting attempt. Success rules depend on the command id.
     */
    public static void httpRequest2(Context context, String cmdId, String params, int requestTimes, final BizCallBackListener listener) {
        if (Utils.isHasNet(context)) {
            RxHttp.get("/chat/api.php?c=" + cmdId + "&v=3.0&a=pptzj&t=" + TimeUtils.getTimestampMillis())
                    .add("cmd", RxHttpUtils.getBaseCmdStr(cmdId))
                    .add("param", GsonUtils.jsonToBean(params, HashMap.class))
                    .execute().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultData -> {
                                Logger.log(resultData);
                                try {
                                    // Command 1106 again bypasses parsing.
                                    if (cmdId.equals("1106")) {
                                        listener.onSuccess(resultData);
                                    } else if (cmdId.equals("1078")) {
                                        try {
                                            JSONObject resultJson = new JSONObject(resultData);
                                            // Command 1078 checks "code" instead of "status", and
                                            // a failure passes the whole raw response as the
                                            // message. A parse error here fails with an empty
                                            // message.
                                            if (resultJson.getString("code").equals("200")) {
                                                listener.onSuccess(resultData);
                                            } else {
                                                listener.onFailed(resultData);
                                            }
                                        } catch (JSONException e) {
                                            listener.onFailed("");
                                            e.printStackTrace();
                                        }

                                    } else {
                                        JSONObject resultJson = new JSONObject(resultData);
                                        String status;
                                        try {
                                            // Unlike httpRequest, a response with no "status"
                                            // field counts as success and is returned raw.
                                            status = resultJson.getString("status");
                                        } catch (JSONException e) {
                                            listener.onSuccess(resultData);
                                            return;
                                        }
                                        if (status.equals("0")) {
                                            listener.onSuccess(resultData);
                                        } else {
                                            // A non-"0" status without "descinfo" throws and is
                                            // reported by the outer catch as "数据获取失败".
                                            listener.onFailed(resultJson.getString("descinfo"));
                                        }
                                    }
                                } catch (JSONException e) {
                                    listener.onFailed("数据获取失败");
                                    e.printStackTrace();
                                }
                            },
                            throwable -> {
                                // 错误处理
                                //只请求5次 如果还失败就放弃
                                if (requestTimes < MAX_REPEAT_TIMES) {
                                    //添加请求次数
                                    httpRequest2(context, cmdId, params, requestTimes + 1, listener);
                                } else {
                                    // Same "999" result as the other paths once the retry budget
                                    // is spent.
                                    listener.onFailed("999", "数据获取失败");
                                }
                            });
        } else {
            listener.onFailed("500", "没有网络,请联网");
        }
    }
}
