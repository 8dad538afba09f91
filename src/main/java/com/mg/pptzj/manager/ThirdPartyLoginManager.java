/*
 * Starts third-party login requests for either a mobile number or an account parameter set and
 * reports the result to a caller callback. Each login method stores the callback in a shared field
 * and posts its input to its own Handler, whose handleMessage runs a BizThirdPartyLoginRequest. On
 * success the code counts the login in SPUtils, posts a "refresh" RxBus event and asks
 * VipStatusManager to update. The callback field is shared, so a second login started before the
 * first ends replaces the callback that both results reach.
 */
package com.mg.pptzj.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.mg.pptzj.aiui.activity.personal.PersonalInfoCache;
import com.mg.pptzj.network.BizThirdPartyLoginRequest;
import com.mg.pptzj.network.bean.ParamsInfos;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.SPUtils;

/**
 * 第三方登录管理器
 */
public class ThirdPartyLoginManager implements LoginManager.BaseLoginCallback {

    private static ThirdPartyLoginManager INSTANCE;
    /**
     * Only the context from the first getInstance call is kept, and later arguments are ignored.
     * This context serves every request and the VipStatusManager update.
     */
    private Context context;
    // 登录回调接口
    public interface LoginCallback {
        void onSuccess();
        void onFailed(String errorMessage);
    }
    private LoginCallback callback;

    private ThirdPartyLoginManager(Context context) {
        this.context = context;
    }

    // 同步方法获取实例（线程安全）
    public static synchronized ThirdPartyLoginManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ThirdPartyLoginManager(context);
        }
        return INSTANCE;
    }

    // 通过传递手机号码进行登录
    public void loginBySms(String mobile, final LoginCallback callBack) {
        this.callback = callBack;
        Message smsMessage = new Message();
        // Neither handler reads msg.what, because each handler serves exactly one login path.
        smsMessage.what = 0;
        smsMessage.obj = mobile;
        // sendMessage only queues the message, so loginBySms returns before the request starts,
        // even when called on the handler's own thread.
        smsHandler.sendMessage(smsMessage);
    }

    // 通过参数纬度进行登录
    public void loginByParams(ParamsInfos paramsInfos, final LoginCallback callBack) {
        this.callback = callBack;
        Message accountMessage = new Message();
        accountMessage.what = 0;
        accountMessage.obj = paramsInfos;
        accountHandler.sendMessage(accountMessage);
    }

    @SuppressLint("HandlerLeak")
    Handler smsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String mobile = (String) msg.obj;
            new BizThirdPartyLoginRequest(context)
                    .start(new BizThirdPartyLoginRequest.BizThirdPartyLoginListener() {
                        @Override
                        public void onSuccess(String data) {
                            callback.onSuccess();

                            //登录成功次数记录
                            int loginCount = (int) SPUtils.get(PersonalInfoCache.userinfoPhoneKey,0);
                            SPUtils.put(PersonalInfoCache.userinfoPhoneKey,loginCount+1);

                            // 发送事件，刷新相关界面
                            RxBus.get().post("refresh", new EventPayload("login"));
                            VipStatusManager.getInstance(context).update("",null);
                        }

                        @Override
                        public void onFailed(String errorMessage) {
                            // 登录失败，回调错误信息
                            callback.onFailed(errorMessage);
                        }
                    }, "SMS", mobile, mobile + "pptzj", mobile, "", "", mobile, "", "", "", mobile);
        }
    };

    @SuppressLint("HandlerLeak")
    Handler accountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ParamsInfos paramsInfos = (ParamsInfos) msg.obj;
            new BizThirdPartyLoginRequest(context)
                    .start(new BizThirdPartyLoginRequest.BizThirdPartyLoginListener() {
                               @Override
                               public void onSuccess(String data) {
                                   // Unlike the SMS path, the refresh event, the count and the VIP
                                   // update all run before callback.onSuccess, which comes last.
                                   RxBus.get().post("refresh", new EventPayload("login"));
                                   //登录成功次数记录
                                   int loginWXCount = (int) SPUtils.get(PersonalInfoCache.userinfoThirdKey,0);
                                   SPUtils.put(PersonalInfoCache.userinfoThirdKey,loginWXCount+1);
                                   VipStatusManager.getInstance(context).update("",null);
                                   callback.onSuccess();
                               }

                               @Override
                               public void onFailed(String errorMessage) {
                                   callback.onFailed(errorMessage);
                                   // On failure this path also posts "hide_logining" after the
                                   // callback. The SMS path posts no event when it fails.
                                   RxBus.get().post("refresh", new EventPayload("hide_logining"));
                               }
                           }
                            , paramsInfos.authtype,  paramsInfos.authname, paramsInfos.authpassword, paramsInfos.name, paramsInfos.sex, "", "", "", "", paramsInfos.photo, paramsInfos.authunionid
                    );
        }
    };

}
