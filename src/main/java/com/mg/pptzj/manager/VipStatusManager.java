/*
 * Refreshes the user's VIP state from the server, stores it in CommonSetting, and posts refresh
 * events tagged userinfo, vip and export on RxBus. update is the single path. Without a valid
 * session it resets to non-VIP locally, and without network it reports failure. Otherwise it
 * fetches consume info, stores the coin count and applies the end time and status. For the payVip
 * type it re-queries while the stored end time is unchanged, and CommonSetting's consume counter
 * caps those retries.
 */
package com.mg.pptzj.manager;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.mg.pptzj.network.BizGetConsumeInfoRequest;
import com.mg.pptzj.network.bean.ConsumeInfo;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.CommonSetting;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

public class VipStatusManager implements LoginManager.BaseLoginCallback {
    private static Context context;

    private static VipStatusManager instance;

    private VipStatusManager(Context context) {
        this.context = context;
    }

    public static synchronized VipStatusManager getInstance(Context context) {
        if (instance == null) {
            instance = new VipStatusManager(context);
        }
        return instance;
    }

    /**
     * Saves user info first. An empty status becomes "-1", the same value the signed-out branch
     * writes. Status "1" also resets the charge_num preference to 0, and the listener is told of
     * success only after all of this.
     */
    private void applyVipInfo(PayVipListener payVipListener, String vipEndTime, String vipStatus) {
        UserInfoStore.getInstance().saveUserInfo();
        if (StringUtil.isEmpty(vipStatus)) {
            vipStatus = "-1";
        }
        CommonSetting.instance().setVipEndTime(vipEndTime);
        CommonSetting.instance().setVipStatus(vipStatus);
        RxBus.get().post("refresh", new EventPayload("userinfo"));
        RxBus.get().post("refresh", new EventPayload("vip"));
        RxBus.get().post("refresh", new EventPayload("export"));
        if (vipStatus.equals("1")) {
            SPUtils.put("charge_num", 0);
        }
        if (payVipListener != null) {
            payVipListener.onSuccess();
        }
    }

    /**
     * type 为 "payVip" 时,会员到期时间未变化则重新查询
     */
    public void update(final String type, final PayVipListener payVipListener) {
        // The signed-out branch does not call the listener, so a caller waiting on it gets no
        // callback.
        if (!UserInfoStore.getInstance().hasValidSession()) {
            CommonSetting.instance().setVipEndTime("");
            CommonSetting.instance().setVipStatus("-1");
            RxBus.get().post("refresh", new EventPayload("vip"));
            RxBus.get().post("refresh", new EventPayload("userinfo"));
            return;
        }
        if (!Utils.isHasNet(context)) {
            if (payVipListener != null) {
                payVipListener.onFailed2(400, "请检查网络");
            }
            return;
        }

        // Example: each unchanged payVip result adds 1, and after 21 such results the counter is
        // 21, which exceeds 20. The next call resets it to 0 and returns without calling the
        // listener. This check runs for any type.
        if (CommonSetting.instance().getConsumeNums() > 20) {
            CommonSetting.instance().setConsumeNums(0);
            return;
        }

        new BizGetConsumeInfoRequest(context).consumeInfo(new BizGetConsumeInfoRequest.BizGetConsumeInfoListener() {
            @Override
            public void onSuccess(ConsumeInfo consumeInfo) {
                CoinDeductManager.getInstance().setCoins(consumeInfo.coins);
                // type must not be null, since equals is called on it; refreshVip passes an empty
                // string.
                if (type.equals("payVip")) {
                    // An unchanged end time is treated as the purchase not yet showing on the
                    // server.
                    if (CommonSetting.instance().getVipEndTime().equals(consumeInfo.vipendtime)) {
                        int i = CommonSetting.instance().getConsumeNums() + 1;
                        CommonSetting.instance().setConsumeNums(i);
                        // Re-entering update repeats the session and network checks, and retries
                        // start immediately with no delay.
                        update("payVip", payVipListener);
                    } else {
                        applyVipInfo(payVipListener, consumeInfo.vipendtime, consumeInfo.vipStatus);
                    }
                } else {
                    applyVipInfo(payVipListener, consumeInfo.vipendtime, consumeInfo.vipStatus);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (payVipListener != null) {
                    payVipListener.onFailed2(400, "请求失败");
                }
            }
        });
    }

    public interface PayVipListener {
        /**
         * Both methods default to no-ops, so implementers override only the outcome they care
         * about.
         */
        default void onSuccess() {

        }

        default void onFailed2(int cooe, String msg) {

        }
    }

    public interface StatusCallBack {
        void onSuccess();

        void onFailed(String msg);
    }

    /**
     * An empty type and a null listener always send the result straight to applyVipInfo, with no
     * retry loop.
     */
    public void refreshVip(StatusCallBack callBack) {
        update("", null);
    }

    public interface RefreshListener {
        void onRefresh();

        void onError();
    }
}
