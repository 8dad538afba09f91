package com.mg.pptzj.aiui.activity.mine;

import static com.mg.pptzj.aiui.activity.mine.MineSteps.follow;
import static com.mg.pptzj.aiui.activity.mine.MineSteps.idle;
import static com.mg.pptzj.aiui.activity.mine.MineSteps.tapMenu;
import static com.mg.pptzj.aiui.activity.mine.MineSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.app.Host;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.manager.UserInfoStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** M13 with O7 / O8: account settings, auto-renewal, cache, sign-out and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    private MainActivity main;

    @Before
    public void start() {
        Host.prepare();
        main = MineSteps.launchOnMine();
    }

    private SetActivity openSettings() {
        tapMenu(main, main.getString(R.string.账户设置));
        return follow(main, SetActivity.class);
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.m_submit_tv).performClick();
        idle();
    }

    @After
    public void close() {
        MineSteps.closeApp();
    }

    @Test
    public void signedOutSettingsOfferOnlyCacheAndRenewal() {
        SetActivity settings = openSettings();
        assertEquals(View.GONE, settings.findViewById(R.id.m_out_login_tv).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.unregister_layout).getVisibility());
        settings.findViewById(R.id.m_clear_ll).performClick();
        confirm();
        assertEquals(settings.getString(R.string.清除缓存成功), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoRenewalListsNoSubscriptionAndSignOutEndsTheSession() throws Exception {
        MineSteps.signIn(main);
        SetActivity settings = openSettings();
        settings.findViewById(R.id.aliSubscribe).performClick();
        AliSubscribeVBActivity renewal = follow(settings, AliSubscribeVBActivity.class);
        RecyclerView subscriptions = renewal.findViewById(R.id.recycler_view);
        waitFor(() -> subscriptions.getAdapter() != null);
        assertTrue(((BaseQuickAdapter<?, ?>) subscriptions.getAdapter()).getData().isEmpty());

        settings.findViewById(R.id.m_out_login_tv).performClick();
        confirm();
        assertTrue(settings.isFinishing());
        assertFalse(UserInfoStore.getInstance().hasValidSession());
        waitFor(() -> main.getString(R.string.请登录).equals(((TextView) main.findViewById(R.id.m_name_tv)).getText().toString()));
    }

    @Test
    public void deletingTheAccountAsksFirstThenSignsOut() throws Exception {
        MineSteps.signIn(main);
        SetActivity settings = openSettings();
        settings.findViewById(R.id.m_unregister_ll).performClick();
        UnregisterActivity unregister = follow(settings, UnregisterActivity.class);
        unregister.findViewById(R.id.confirm).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_close_tv).performClick();
        idle();
        assertTrue(UserInfoStore.getInstance().hasValidSession());

        unregister.findViewById(R.id.confirm).performClick();
        confirm();
        waitFor(unregister::isFinishing);
        assertEquals(unregister.getString(R.string.注销成功), ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoStore.getInstance().hasValidSession());
    }
}
