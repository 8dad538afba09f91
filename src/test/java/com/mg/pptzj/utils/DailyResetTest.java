package com.mg.pptzj.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mg.app.Host;
import com.mg.pptzj.aiui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * MainActivity's daily reset: the first start of a day (DateUtil.format of the time in seconds,
 * compared with CommonSetting's stored day) clears the daily counters in the SP store; a later start
 * on the same day leaves them.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyResetTest {

    @Before
    public void start() {
        Host.prepare();
    }

    @Test
    public void firstStartOfTheDayResetsDailyCountersOnce() {
        CommonSetting.instance().setIsTodayFirst("2000-01-01");
        SPUtils.put("template_downloads_limit", 3);
        SPUtils.put("ShowCoupou", true);
        SPUtils.put("vip_coupon", "{\"id\":\"7\"}");

        startMain();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                CommonSetting.instance().getIsTodayFirst());
        assertEquals(0, (int) SPUtils.get("template_downloads_limit", -1));
        assertEquals(false, SPUtils.get("ShowCoupou", true));
        assertEquals("", SPUtils.get("vip_coupon", "none"));

        SPUtils.put("template_downloads_limit", 2);
        startMain();
        assertEquals(2, (int) SPUtils.get("template_downloads_limit", -1));
    }

    private static void startMain() {
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
