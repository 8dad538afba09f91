/*
 * Robolectric tests of paying for VIP tiers and points packs. The Alipay and WeChat channels
 * answer unpaid, so the bills list stays empty unless TestPayments marks an order paid.
 * payByAlipay walks the VIP centre through its agreement and pay prompts. billRow opens the bills
 * through the Mine menu and clicks matching rows. assertNoBills checks that the list stays empty.
 * Tests that pay an order or make a member sign in with a number other than MineSteps.PHONE, which
 * the rest use, and every test starts signed out on the Mine tab.
 */
package com.mg.pptzj.aiui.activity.mine;

import static com.mg.app.Screens.follow;
import static com.mg.app.Screens.idle;
import static com.mg.app.Screens.waitFor;
import static com.mg.pptzj.aiui.activity.mine.MineSteps.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.mg.app.Host;
import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.wxapi.WXPayEntryActivity;
import com.mg.standin.TestPayments;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** M5 / M6 / M9: buying VIP and points packs makes unpaid orders, not billed (WeChat answers on its pay-result screen); a paid bill takes an invoice request. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {
    private MainActivity main;

    @Before
    public void start() {
        main = MineSteps.launchOnMine();
    }

    /**
     * Checks that the newest dialog is showing, presses the given button, then idles so the next
     * dialog or toast is in place; the button id is passed because each dialog in the pay flows
     * uses its own.
     */
    private static void confirm(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
        idle();
    }

    /** Opens the bills and returns the row of the latest bill whose product name matches. */
    private View billRow(String productPattern) {
        tapMenu(main, main.getString(R.string.消费记录));
        ListView bills = follow(main, BillsActivity.class).findViewById(R.id.m_bill_lv);
        // Bills load after the screen opens, so the test waits until at least one row exists.
        assertTrue(waitFor(() -> bills.getAdapter().getCount() > 0, 5));
        // Every matching row is clicked, with ShadowDialog reset first, so the dialog left
        // afterwards and the returned row both belong to the last match in list order; the result
        // is null when nothing matches.
        View found = null;
        for (int i = 0; i < bills.getAdapter().getCount(); i++) {
            // getView with no convert view inflates a detached row, which is enough to read its
            // description and to pass to performItemClick, with the position also used as the id.
            View row = bills.getAdapter().getView(i, null, bills);
            if (((TextView) row.findViewById(R.id.desc)).getText().toString().matches(productPattern)) {
                found = row;
                ShadowDialog.reset();
                bills.performItemClick(row, i, i);
            }
        }
        return found;
    }

    /** Opens the bills: an unpaid order is no bill, so the list stays empty. */
    private void assertNoBills() {
        tapMenu(main, main.getString(R.string.消费记录));
        BillsActivity bills = follow(main, BillsActivity.class);
        // The wait is expected to run out: no bill appears within the limit of 2, and the
        // empty-state view is shown.
        assertFalse(waitFor(() -> ((ListView) bills.findViewById(R.id.m_bill_lv)).getAdapter().getCount() > 0, 2));
        assertEquals(View.VISIBLE, bills.findViewById(R.id.m_empty_ll).getVisibility());
    }

    /** Opens the VIP centre and pays its chosen tier by Alipay, which answers unpaid. */
    private VipCenterActivity payByAlipay() {
        main.findViewById(R.id.go_vip_cl).performClick();
        VipCenterActivity vip = follow(main, VipCenterActivity.class);
        TextView pay = vip.findViewById(R.id.m_pay_tv);
        // The pay button's text starts with the resource prefix only after the tiers load; only
        // then are Alipay and pay chosen.
        assertTrue(waitFor(() -> pay.getText().toString().startsWith(main.getString(R.string.确认协议并支付_)), 5));
        vip.findViewById(R.id.m_alipay_ll).performClick();
        pay.performClick();
        confirm(R.id.m_sure_tv);                // the VIP agreement, not yet ticked
        confirm(R.id.m_submit_tv);              // "即将使用支付宝支付"
        // The unpaid answer shows as the failure toast, and the order stays unpaid.
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5));
        return vip;
    }

    @After
    public void close() {
        Screens.closeApp();
    }

    @Test
    public void vipPurchaseStaysUnpaidAndIsNotBilled() throws Exception {
        MineSteps.signIn(main);
        VipCenterActivity vip = payByAlipay();
        TextView pay = vip.findViewById(R.id.m_pay_tv);
        // Switches to WeChat for a second payment; this time the test confirms only the pay
        // prompt.
        vip.findViewById(R.id.m_wx_ll).performClick();
        pay.performClick();
        confirm(R.id.m_submit_tv);              // "即将使用微信支付"; WeChat answers unpaid
        // WeChat's answer comes through WXPayEntryActivity, so the test waits until vip has
        // started a screen and then follows it.
        assertTrue(waitFor(() -> Screens.started(vip) != null, 5));
        WXPayEntryActivity result = follow(vip, WXPayEntryActivity.class);
        assertEquals(main.getString(R.string.支付取消), ((TextView) result.findViewById(R.id.wxpay_result_title)).getText().toString());
        result.findViewById(R.id.wxpay_result_ok).performClick();
        assertTrue(result.isFinishing());
        // After the cancelled result the account is still not VIP and has no bills.
        assertFalse(VipManager.getInstance().isVip());
        assertNoBills();
    }

    @Test
    public void paidBillTakesOneInvoiceRequestWithItsFields() throws Exception {
        // An account of its own: its bill gets paid.
        MineSteps.signIn(main, "13400134000");
        payByAlipay();
        // Marking this user's latest order paid turns it into a bill that billRow can find.
        TestPayments.payLatestOrder(Host.standIn(), UserInfoStore.getInstance().userId);

        // The pattern matches any description ending in 会员; clicking the row opens the invoice
        // form as the latest dialog.
        assertNotNull(billRow(".*会员"));
        Dialog form = ShadowDialog.getLatestDialog();
        // The empty form is refused before any field is filled.
        form.findViewById(R.id.apply_for).performClick();
        assertEquals("请填写完整的信息!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.person_num_et)).setText("13800138000");
        ((EditText) form.findViewById(R.id.person_name_et)).setText("张三");
        ((EditText) form.findViewById(R.id.person_mailbox_et)).setText("zhang@example.com");
        form.findViewById(R.id.apply_for).performClick();
        assertTrue(waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()), 5));

        // Asked once, the bill shows the request under review with its fields, and no apply button.
        billRow(".*会员");
        // Reopening the bill shows a new dialog, and the test waits until it carries status_tv,
        // the review form, rather than reading the first dialog that appears.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.status_tv) != null, 5));
        Dialog review = ShadowDialog.getLatestDialog();
        assertEquals("开票审核中", ((TextView) review.findViewById(R.id.status_tv)).getText().toString());
        assertEquals("张三", ((EditText) review.findViewById(R.id.person_name_et)).getText().toString());
        // Once a request exists, the apply button is hidden.
        assertEquals(View.GONE, review.findViewById(R.id.apply_for).getVisibility());
    }

    @Test
    public void pointsPackTabIsForVipOnlyAndPackPurchaseStaysUnpaid() throws Exception {
        MineSteps.signIn(main);
        // The tabIndex extra of 1 asks the VIP centre to open on its packs tab.
        Intent packs = new Intent(main, VipCenterActivity.class).putExtra("tabIndex", 1);
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class, packs).setup().get();
        assertTrue(waitFor(() -> ((TextView) vip.findViewById(R.id.m_pay_tv)).getText().toString()
                .startsWith(vip.getString(R.string.确认协议并支付_)), 5));
        // For a non-member the tab bar is hidden, so this test buys a pack through the points
        // screen instead.
        assertEquals(View.GONE, vip.findViewById(R.id.m_slide_tab).getVisibility());

        tapMenu(main, "我的积分");
        MyPointActivity points = follow(main, MyPointActivity.class);
        points.findViewById(R.id.m_buy_fuel_tv).performClick();
        PointOilBagActivity bag = follow(points, PointOilBagActivity.class);
        RecyclerView list = bag.findViewById(R.id.m_fuel_package_rv);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5));
        // Waits until a row shows the pack's points text, not just until the adapter has items.
        assertTrue(waitFor(() -> Screens.findText(list, "100积分") != null, 5));   // a pack shows its points
        bag.findViewById(R.id.m_pay_tv).performClick();
        confirm(R.id.m_sure_tv);                // the agreement
        // On this screen the pay channel is chosen in a dialog, so confirm presses the Alipay row.
        confirm(R.id.m_alipay_ll);              // the pay channel
        confirm(R.id.m_submit_tv);              // "即将使用支付宝支付"
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5));
        assertNoBills();
    }

    @Test
    public void nonMemberOpenedOnPacksTabPaysForVip() throws Exception {
        MineSteps.signIn(main);
        Intent packs = new Intent(main, VipCenterActivity.class).putExtra("tabIndex", 1);
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class, packs).setup().get();
        TextView pay = vip.findViewById(R.id.m_pay_tv);
        // The pay text confirms that the VIP tiers loaded, even though tab 1 was asked for.
        assertTrue(waitFor(() -> pay.getText().toString().startsWith(vip.getString(R.string.确认协议并支付_)), 5));
        vip.findViewById(R.id.m_alipay_ll).performClick();
        pay.performClick();
        confirm(R.id.m_sure_tv);                // the VIP agreement
        confirm(R.id.m_submit_tv);              // "即将使用支付宝支付": the shown VIP tier, not a pack
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5));
        assertNoBills();
    }

    @Test
    public void memberBuysPointsPackOnItsTabAndItStaysUnpaid() throws Exception {
        MineSteps.signIn(main, "13700137000");
        // Only test code can make an account a member: no purchase completes here.
        TestPayments.setPaid(Host.standIn(), UserInfoStore.userId);
        // Tapping refresh reloads the membership that isVip then reports.
        main.findViewById(R.id.refresh_vip_tv).performClick();
        assertTrue(waitFor(() -> VipManager.getInstance().isVip(), 5));

        main.findViewById(R.id.go_vip_cl).performClick();
        VipCenterActivity vip = follow(main, VipCenterActivity.class);
        CommonTabLayout tabs = vip.findViewById(R.id.m_slide_tab);
        // A member sees the tab bar with both tabs.
        assertTrue(waitFor(() -> tabs.getVisibility() == View.VISIBLE && tabs.getTabCount() == 2, 5));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // Tab views sit in the tab layout's first child, so its child 1, tapped just above, is the
        // second tab; the packs list then shows and fills.
        RecyclerView packs = vip.findViewById(R.id.m_point_rv);
        assertTrue(waitFor(() -> packs.getVisibility() == View.VISIBLE && packs.getAdapter().getItemCount() > 0, 5));
        vip.findViewById(R.id.m_alipay_ll).performClick();
        vip.findViewById(R.id.m_pay_tv).performClick();
        confirm(R.id.m_sure_tv);                // the agreement
        confirm(R.id.m_submit_tv);              // "即将使用支付宝支付"
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5));
        assertNoBills();
    }
}
