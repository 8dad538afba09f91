/*
 * Wraps the rights request in one process-wide instance. requestUserInfo sends code "10006" on the
 * rights path with an empty parameter map, asks VipStatusManager to update after a success, and
 * then hands the raw answer on. The VerifyTimeImpl overload parses that answer into a UserInfoBean
 * before passing it on. getAvailableTimes reads such a bean to count the uses left, and
 * refreshUserInfo is another entry to the same request.
 */
package com.mg.pptzj.manager;

import androidx.fragment.app.FragmentActivity;

import com.mg.pptzj.network.BizPath;
import com.mg.pptzj.network.RightsInterestsRequestV2;
import com.mg.pptzj.network.bean.Numberdetail;
import com.mg.pptzj.network.bean.UserInfoBean;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.VerifyTimeImpl;
import com.mg.pptzj.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Refreshes the signed-in user's rights ("10006") and membership before a job starts. A failure
 * reaches the caller with the server's message.
 */
public class UserInfoManager {

    private static UserInfoManager instance;

    private UserInfoManager() {
    }

    /**
     * The instance is created lazily on the first call, and the synchronized method keeps two
     * threads from each creating one.
     */
    public static synchronized UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    /**
     * Failures are passed through unchanged: the listener gets the server's message as it came.
     */
    public void requestUserInfo(FragmentActivity activity, BizCallBackListener listener) {
        RightsInterestsRequestV2.http(activity, BizPath.RIGHTS.getPath(), "10006", new HashMap<>(), new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {
                // The VIP status update runs before the caller's listener, so a caller that checks
                // membership in its onSuccess reads state that was refreshed after this answer.
                VipStatusManager.getInstance(activity).update("", null);
                listener.onSuccess(data);
            }

            @Override
            public void onFailed(String msg) {
                listener.onFailed(msg);
            }
        });
    }

    /**
     * Adapts a VerifyTimeImpl to the raw-string overload: the JSON is parsed with GsonUtils here,
     * and the listener receives whatever bean that parse produced.
     */
    public void requestUserInfo(FragmentActivity activity, VerifyTimeImpl listener) {
        requestUserInfo(activity, new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {
                listener.onSuccess(GsonUtils.jsonToBean(data, UserInfoBean.class));
            }

            @Override
            public void onFailed(String msg) {
                listener.onFailed(msg);
            }
        });
    }

    /**
     * Gives the same result as requestUserInfo with the same listener, VIP update included.
     */
    public void refreshUserInfo(FragmentActivity activity, BizCallBackListener listener) {
        requestUserInfo(activity, listener);
    }

    /**
     * Remaining uses: the free, bought and top-up amounts left in the rights of sell group 3,
     * rounded to whole uses.
     */
    public int getAvailableTimes(UserInfoBean data) {
        // A missing bean, missing data or missing list counts as zero uses rather than failing.
        if (data == null || data.getData() == null || data.getData().getNumberdetail() == null) {
            return 0;
        }
        double total = 0;
        List<Numberdetail> numbers = data.getData().getNumberdetail();
        for (Numberdetail item : numbers) {
            // Null entries and entries of any other sell group are skipped, and a null amount
            // inside a counted entry adds 0.
            if (item == null || item.getSellgroup() == null || item.getSellgroup().intValue() != 3) {
                continue;
            }
            total += item.getRemainingfree() != null ? item.getRemainingfree().doubleValue() : 0.0;
            total += item.getRemainingquantity() != null ? item.getRemainingquantity().doubleValue() : 0.0;
            total += item.getOil() != null ? item.getOil().doubleValue() : 0.0;
        }
        // Math.round rounds half up before the cast. For example, free 2.5, bought 1.0 and top-up
        // 0.4 sum to 3.9, which gives 4, while a total of 2.5 gives 3.
        return (int) Math.round(total);
    }
}
