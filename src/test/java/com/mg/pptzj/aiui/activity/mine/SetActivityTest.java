/*
 * Robolectric tests of the account settings screen opened from the Mine menu. They cover what a
 * signed-out user sees, clearing the cache, the auto-renewal list before and after a paid
 * subscription is cancelled, signing out and deleting the account. openSettings reaches the screen
 * through MineSteps.tapMenu. confirm accepts whichever dialog opened last through its m_submit_tv
 * button, so it must come right after the tap that opens that dialog. Session state is checked
 * through UserInfoStore and outcomes through the latest toast.
 */
package com.mg.pptzj.aiui.activity.mine;

import static com.mg.app.Screens.follow;
import static com.mg.app.Screens.idle;
import static com.mg.app.Screens.waitFor;
import static com.mg.pptzj.aiui.activity.mine.MineSteps.tapMenu;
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
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.standin.TestPayments;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** M13 with O7 / O8: account settings, auto-renewal and its cancelling, cache, sign-out and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    private MainActivity main;

    @Before
    public void start() {
        main = MineSteps.launchOnMine();
    }

    /**
     * main must still be on the Mine tab, because tapMenu searches the MineFragment's menu;
     * returns the SetActivity that the tap started.
     */
    private SetActivity openSettings() {
        tapMenu(main, main.getString(R.string.账户设置));
        return follow(main, SetActivity.class);
    }

    /**
     * Checks that the newest dialog is showing, presses its submit button, then idles so toasts
     * and finishing can be asserted right after. If no dialog was ever shown, getLatestDialog
     * gives null and this fails with a NullPointerException.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.m_submit_tv).performClick();
        idle();
    }

    @After
    public void close() {
        Screens.closeApp();
    }

    @Test
    public void signedOutSettingsOfferOnlyCacheAndRenewal() {
        SetActivity settings = openSettings();
        // Signed out, both the sign-out button and the account-deletion row are hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.m_out_login_tv).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.unregister_layout).getVisibility());
        // Clearing the cache asks first, so confirm is needed before the success toast.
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
        // The adapter appears only after the subscription list loads, so the wait is on the
        // adapter itself; an account that never paid gets empty data.
        assertTrue(waitFor(() -> subscriptions.getAdapter() != null, 5));
        assertTrue(((BaseQuickAdapter<?, ?>) subscriptions.getAdapter()).getData().isEmpty());

        // Sign-out is tapped on the settings screen that is still open under the renewal screen;
        // after confirming, settings finishes and the session ends.
        settings.findViewById(R.id.m_out_login_tv).performClick();
        confirm();
        assertTrue(settings.isFinishing());
        assertFalse(UserInfoStore.getInstance().hasValidSession());
        // The Mine header goes back to the sign-in prompt once the session is gone.
        assertTrue(waitFor(() -> main.getString(R.string.请登录).equals(((TextView) main.findViewById(R.id.m_name_tv)).getText().toString()), 5));
    }

    @Test
    public void paidAutoRenewalIsCancelledOnceAfterConfirm() throws Exception {
        // An account of its own: its order gets paid.
        MineSteps.signIn(main, "13300133000");
        main.findViewById(R.id.go_vip_cl).performClick();
        VipCenterActivity vip = follow(main, VipCenterActivity.class);
        RecyclerView tiers = vip.findViewById(R.id.recycler_view);
        // All four tiers must be present before layout; otherwise position 3 has no holder.
        assertTrue(waitFor(() -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() == 4, 5));
        // Measuring and laying out at 480 by 2000 binds visible view holders, without which
        // findViewHolderForAdapterPosition returns null.
        tiers.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        tiers.layout(0, 0, 480, 2000);
        tiers.findViewHolderForAdapterPosition(3).itemView.performClick();   // the monthly auto-renewal
        vip.findViewById(R.id.m_pay_tv).performClick();
        // The agreement dialog's sure button; idle lets the pay prompt appear for confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_sure_tv).performClick();   // the agreement
        idle();
        confirm();                                                           // "即将使用支付宝支付"
        // The payment answers unpaid, shown by the failure toast; TestPayments then marks this
        // user's latest order paid, and the renewal list below shows it.
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5));
        TestPayments.payLatestOrder(Host.standIn(), UserInfoStore.getInstance().userId);

        SetActivity settings = openSettings();
        settings.findViewById(R.id.aliSubscribe).performClick();
        AliSubscribeVBActivity renewal = follow(settings, AliSubscribeVBActivity.class);
        RecyclerView list = renewal.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> subscriptions = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Rows load after the screen opens, so the test waits on the adapter's data until it holds
        // exactly one subscription.
        assertTrue(waitFor(() -> subscriptions.getData().size() == 1, 5));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        TextView action = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type_tv);
        // A live subscription's action label offers cancelling.
        assertEquals("取消订阅", action.getText().toString());
        action.performClick();
        idle();
        // The right-hand button of the cancel prompt confirms the cancelling.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_tv_rigth).performClick();
        assertTrue(waitFor(() -> "取消订阅成功".equals(ShadowToast.getTextOfLatestToast()), 5));
        // The holder is looked up on each poll, since the row is rebound when the list refreshes;
        // the label must turn to the expired state.
        assertTrue(waitFor(() -> "已失效".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type_tv)).getText().toString()), 5));

        // A cancelled subscription offers nothing more to cancel.
        ShadowDialog.reset();
        // After the reset, getLatestDialog is null unless this tap opens a new dialog, so the null
        // check proves that the expired row prompts nothing.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type_tv).performClick();
        idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void deletingTheAccountAsksFirstThenSignsOut() throws Exception {
        MineSteps.signIn(main);
        SetActivity settings = openSettings();
        settings.findViewById(R.id.m_unregister_ll).performClick();
        UnregisterActivity unregister = follow(settings, UnregisterActivity.class);
        unregister.findViewById(R.id.confirm).performClick();
        idle();
        // Closing the first prompt with its close icon must cancel: the session stays and the
        // confirm button still takes taps.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_close_iv).performClick();
        idle();
        assertTrue(UserInfoStore.getInstance().hasValidSession());
        assertTrue(unregister.findViewById(R.id.confirm).isClickable());

        unregister.findViewById(R.id.confirm).performClick();
        // The second confirm tap is accepted in the dialog, after which the screen finishes, shows
        // the deletion toast and the session ends.
        confirm();
        assertTrue(waitFor(unregister::isFinishing, 5));
        assertEquals(unregister.getString(R.string.注销成功), ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoStore.getInstance().hasValidSession());
    }
}
