package com.mg.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mg.pptzj.manager.ThirdPartyLoginManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.utils.CommonSetting;

import java.util.function.BooleanSupplier;

/** Signs in and out through the app's own SMS sign-in path, against the stand-in server. */
public final class Accounts {

    private Accounts() {
    }

    /** Signs out, then signs the phone number in and waits until its VIP state has been fetched. */
    public static void signInBySms(String phone) {
        UserInfoStore.getInstance().logout();
        String[] result = {null};
        ThirdPartyLoginManager.getInstance(BaseApplication.getInstance()).loginBySms(phone,
                new ThirdPartyLoginManager.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        result[0] = "ok";
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        result[0] = errorMessage;
                    }
                });
        waitUntil(() -> result[0] != null && !"-1".equals(CommonSetting.instance().getVipStatus()));
        assertTrue("sign-in: " + result[0], "ok".equals(result[0]));
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
