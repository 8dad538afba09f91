/*
 * Drives the Mine tab of MainActivity under Robolectric. It covers the header (VIP refresh, the PC
 * page and scan sign-in) and the menu entries (redeem code, about and agreement, points, customer
 * service, buying and bills, complaints), both signed out and signed in. Each test gets a fresh
 * MainActivity opened on the Mine tab by start(), and close() shuts the app afterwards, so no
 * activity is shared between tests. Tests that change account state on the server sign in with a
 * phone number of their own. Examples are a used redeem code, spend records and paid status.
 * Results that arrive in the background are awaited with waitFor(condition, 5), and idle() settles
 * the main looper after plain clicks.
 */
package com.mg.pptzj.aiui.fragment;

import static com.mg.app.Screens.follow;
import static com.mg.app.Screens.idle;
import static com.mg.app.Screens.waitFor;
import static com.mg.pptzj.aiui.activity.mine.MineSteps.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.entity.Media;
import com.mg.app.Host;
import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.PCActivity;
import com.mg.pptzj.aiui.activity.mine.AboutActivity;
import com.mg.pptzj.aiui.activity.mine.BillsActivity;
import com.mg.pptzj.aiui.activity.mine.ContactCustomerServiceActivity;
import com.mg.pptzj.aiui.activity.mine.FeedBackActivity;
import com.mg.pptzj.aiui.activity.mine.FeedBackActivity2;
import com.mg.pptzj.aiui.activity.mine.FeedBackResultActivity;
import com.mg.pptzj.aiui.activity.mine.FeedBackTypeActivity;
import com.mg.pptzj.aiui.activity.mine.HelpActivity;
import com.mg.pptzj.aiui.activity.mine.LoginActivity;
import com.mg.pptzj.aiui.activity.mine.MineSteps;
import com.mg.pptzj.aiui.activity.mine.MyCaptureActivity;
import com.mg.pptzj.aiui.activity.mine.MyPointActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.adapter.rv.ExpendRecordsAdapter;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.BizConsumeCoinsRequest;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.utils.Utils;
import com.mg.standin.TestPayments;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The Mine tab's header and menu jobs (M2, M3, M7, M8, M10-M12, M14; M4 with P3 in PPTPreviewActivityTest), signed out and signed in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * The activity under test, replaced before every test, so a test only ever sees the instance
     * it launched.
     */
    private MainActivity main;

    @Before
    public void start() {
        main = MineSteps.launchOnMine();
    }

    /**
     * Reads the current text of a view found by id in the activity. The view must be a TextView,
     * or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as the activity version but looks inside a dialog, for example the system message view
     * of an alert.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @After
    public void close() {
        Screens.closeApp();
    }

    /**
     * An account that has not paid: refreshing shows the upsell line instead of an expiry time,
     * and the button locks itself for a cooldown before it can be used again.
     */
    @Test
    public void refreshVipCountsDownAndStaysUnpaid() throws Exception {
        MineSteps.signIn(main);
        TextView refresh = main.findViewById(R.id.refresh_vip_tv);
        assertTrue(waitFor(() -> refresh.getVisibility() == View.VISIBLE, 5));
        refresh.performClick();
        idle();
        // Right after the click the label switches to a text that starts with the refreshed
        // string, and the button stops taking clicks until the countdown ends.
        assertTrue(refresh.getText().toString().startsWith(main.getString(R.string.已刷新)));
        assertFalse(refresh.isClickable());
        assertTrue(waitFor(() -> main.getString(R.string.开通会员尊享高级特权).equals(text(main, R.id.m_viptime_tv)), 5));
        // Advances the Robolectric main-looper clock by 11 seconds without real waiting. The
        // assertions below prove the countdown is over by then, restoring the original label and
        // clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(main.getString(R.string.刷新会员), refresh.getText().toString());
        assertTrue(refresh.isClickable());
    }

    /**
     * Signed out, the redeem dialog checks that a code was entered before it checks login.
     */
    @Test
    public void redeemCodeNeedsCodeAndLogin() {
        tapMenu(main, main.getString(R.string.兑换码));
        Dialog coupon = ShadowDialog.getLatestDialog();
        coupon.findViewById(R.id.m_pay_tv).performClick();
        // An empty code field is rejected locally with a toast, and nothing else happens.
        assertEquals("请输入兑换码号", ShadowToast.getTextOfLatestToast());
        ((EditText) coupon.findViewById(R.id.m_coupon_et)).setText("VIP2026");
        coupon.findViewById(R.id.m_pay_tv).performClick();
        // With a code entered but no user signed in, the pay button sends the user to
        // LoginActivity instead of contacting the server.
        follow(main, LoginActivity.class);
    }

    /**
     * The same code is rejected before it is issued, accepted once after it is issued, and
     * rejected again after use.
     */
    @Test
    public void issuedRedeemCodeMakesMemberOnce() throws Exception {
        // An account of its own: it becomes a member.
        MineSteps.signIn(main, "13500135000");
        tapMenu(main, main.getString(R.string.兑换码));
        Dialog coupon = ShadowDialog.getLatestDialog();
        ((EditText) coupon.findViewById(R.id.m_coupon_et)).setText("VIP2026");
        coupon.findViewById(R.id.m_pay_tv).performClick();
        // The server does not know the code yet, so the error toast appears and the dialog stays
        // open for another try.
        assertTrue(waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()), 5));
        assertTrue(coupon.isShowing());

        // Registers the code on the server side so the same click now succeeds.
        TestPayments.issueRedeemCode(Host.standIn(), "VIP2026");
        coupon.findViewById(R.id.m_pay_tv).performClick();
        assertTrue(waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()), 5));
        // Success closes the dialog, and VipManager picks up the new membership shortly after.
        assertFalse(coupon.isShowing());
        assertTrue(waitFor(() -> VipManager.getInstance().isVip(), 5));

        // A code is used once.
        tapMenu(main, main.getString(R.string.兑换码));
        // A new dialog is opened because the first one was dismissed on success.
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.m_coupon_et)).setText("VIP2026");
        again.findViewById(R.id.m_pay_tv).performClick();
        assertTrue(waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()), 5));
    }

    @Test
    public void aboutShowsVersionAndAgreementLoads() {
        tapMenu(main, main.getString(R.string.关于我们));
        // The version line is the prefix string followed directly by the app's version name, with
        // no separator.
        AboutActivity about = follow(main, AboutActivity.class);
        assertEquals(main.getString(R.string.版本号_) + Utils.getVersionName(), text(about, R.id.m_version_num_tv));

        tapMenu(main, main.getString(R.string.用户协议));
        HelpActivity help = follow(main, HelpActivity.class);
        WebView page = help.findViewById(R.id.webView1);
        // The agreement entry reuses HelpActivity, and the WebView's last loaded URL must be the
        // user statement address.
        assertEquals(Utils.getUserStatementUrl(), shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Copies the PC link, reads the QR value from the page at that link, then feeds it back
     * through the scanner result. It checks that the code works once, fails on reuse, and that a
     * cancelled scan does nothing.
     */
    @Test
    public void pcPageCopiesLinkAndScanSignsInThePc() throws Exception {
        MineSteps.signIn(main);
        View toPc = main.findViewById(R.id.to_pc_iv);
        // The PC entry is only shown once the header has loaded for a signed-in user, so the test
        // waits for it before clicking.
        assertTrue(waitFor(() -> toPc.getVisibility() == View.VISIBLE, 5));
        toPc.performClick();
        PCActivity pc = follow(main, PCActivity.class);
        String link = text(pc, R.id.link_tv);
        pc.findViewById(R.id.copy_link_tv).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first clip item must hold exactly the text shown on the PC page.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The PC page shows a sign-in QR code; the phone's camera reads it.
        String page;
        // Opens the link over the network with plain java.net and reads the whole body as UTF-8.
        try (InputStream in = new URL(link).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the text between id="qr"> and the next <. For example, <p id="qr">abc123</p>
        // yields abc123 as group 1.
        Matcher qr = Pattern.compile("id=\"qr\">([^<]+)<").matcher(page);
        assertTrue(qr.find());

        main.findViewById(R.id.m_scan_iv).performClick();
        idle();
        // Without camera permission the first tap only shows a dialog whose message mentions the
        // camera permission.
        assertTrue(text(ShadowDialog.getLatestDialog(), android.R.id.message).contains("相机权限"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.m_scan_iv).performClick();
        idle();
        // Once permission is granted, the tap starts MyCaptureActivity for a result. Its intent is
        // kept so results can be delivered against it.
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MyCaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // Hands the scanner's answer back to MainActivity as if the camera had read the QR text,
        // under the SCAN_RESULT extra.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr.group(1)));
        assertTrue(waitFor(() -> "扫码登录成功".equals(ShadowToast.getTextOfLatestToast()), 5));

        // The same code once used is no longer valid; a cancelled scan sends nothing.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr.group(1)));
        assertTrue(waitFor(() -> "二维码已失效".equals(ShadowToast.getTextOfLatestToast()), 5));
        // Clears the toast record so the count below reflects only the cancelled scan.
        ShadowToast.reset();
        shadowOf(main).receiveResult(scanner, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * The points entry sends a signed-out user to login. Once signed in, the total shown is the
     * sum of its two parts.
     */
    @Test
    public void pointsNeedLoginThenShowTheBalance() throws Exception {
        tapMenu(main, "我的积分");
        follow(main, LoginActivity.class);
        MineSteps.signIn(main);
        tapMenu(main, "我的积分");
        MyPointActivity points = follow(main, MyPointActivity.class);
        // Waits until the total is a plain non-zero number, which rules out a placeholder or a
        // load that has not finished.
        assertTrue(waitFor(() -> text(points, R.id.m_total_tv).matches("\\d+") && !"0".equals(text(points, R.id.m_total_tv)), 5));
        // The total must equal the monthly part plus the fuel part, for example 30 = 10 + 20.
        assertEquals(Integer.parseInt(text(points, R.id.m_total_tv)),
                Integer.parseInt(text(points, R.id.m_mouth_tv)) + Integer.parseInt(text(points, R.id.m_fuel_tv)));
    }

    @Test
    public void pointsRecordsListEachSpendPageByPage() throws Exception {
        // An account of its own, whose records are only this test's spends.
        MineSteps.signIn(main, "13200132000");
        // Tops the account up by 20 points before spending.
        TestPayments.addPoints(Host.standIn(), UserInfoStore.getInstance().userId, 20);
        AtomicInteger spent = new AtomicInteger();
        // Makes 21 one-point spends, titled 消耗1 to 消耗21. Twenty-one is one more than a page of 20,
        // so a second page exists and holds exactly one record.
        for (int i = 1; i <= 21; i++) {
            new BizConsumeCoinsRequest(main).consumeCoin(new BizConsumeCoinsRequest.BizUpdateCoinsInfoListener() {
                @Override
                public void onSuccess(String coins) {
                    spent.incrementAndGet();
                }

                @Override
                public void onFailed(String msg) {
                }
            }, "1", "消耗" + i, "1");
            // A fresh effectively final copy of i for the lambda. The wait keeps spends strictly
            // in order, so record order is known.
            int count = i;
            assertTrue(waitFor(() -> spent.get() == count, 5));
        }
        tapMenu(main, "我的积分");
        MyPointActivity points = follow(main, MyPointActivity.class);
        RecyclerView list = points.findViewById(R.id.m_recycler_view);
        ExpendRecordsAdapter records = (ExpendRecordsAdapter) list.getAdapter();
        // The first page holds 20 records, newest first, so item 0 is the last spend and its
        // amount shows as -1.
        assertTrue(waitFor(() -> records.getData().size() == 20, 5));
        assertEquals("消耗21", records.getItem(0).getTitle());
        assertEquals("-1", records.getItem(0).getDes());

        // Pulling up at the end appends page 2; pulling down reloads page 1 in place of both.
        list.scrollToPosition(19);
        idle();
        WorksFixture.pull(points.findViewById(R.id.m_srl), false);
        assertTrue(waitFor(() -> records.getData().size() == 21, 5));
        // After loading more, the single record on page 2 is the oldest spend, appended at index
        // 20.
        assertEquals("消耗1", records.getItem(20).getTitle());
        list.scrollToPosition(0);
        idle();
        WorksFixture.pull(points.findViewById(R.id.m_srl), true);
        assertTrue(waitFor(() -> records.getData().size() == 20, 5));
    }

    /**
     * Customer service needs a login. Once the QR image has loaded, saving it reports success.
     */
    @Test
    public void customerServiceShowsQrCodeAndSavesIt() throws Exception {
        tapMenu(main, main.getString(R.string.联系客服));
        follow(main, LoginActivity.class);
        MineSteps.signIn(main);
        tapMenu(main, main.getString(R.string.联系客服));
        ContactCustomerServiceActivity service = follow(main, ContactCustomerServiceActivity.class);
        // Storage permission is granted up front so the save does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ImageView qrCode = service.findViewById(R.id.qr_iv);
        // Saving is only meaningful once the QR image has loaded into the ImageView, so the test
        // waits for a drawable.
        assertTrue(waitFor(() -> qrCode.getDrawable() != null, 5));
        service.findViewById(R.id.save_tv).performClick();
        assertTrue(waitFor(() -> "成功保存到相册".equals(ShadowToast.getTextOfLatestToast()), 5));
    }

    /**
     * Signed out, paying in the VIP centre leads to login, and the bills list is empty with its
     * empty-state view shown.
     */
    @Test
    public void buyingAndBillsNeedLogin() {
        main.findViewById(R.id.go_vip_cl).performClick();
        VipCenterActivity vip = follow(main, VipCenterActivity.class);
        TextView pay = vip.findViewById(R.id.m_pay_tv);
        // The pay button's label starts with the confirm-and-pay prefix only once the VIP centre
        // has filled it, so clicking earlier would test a half-built screen.
        assertTrue(waitFor(() -> pay.getText().toString().startsWith(vip.getString(R.string.确认协议并支付_)), 5));
        pay.performClick();
        follow(vip, LoginActivity.class);

        tapMenu(main, main.getString(R.string.消费记录));
        BillsActivity bills = follow(main, BillsActivity.class);
        // With no user, the bill list adapter has zero rows and the empty layout is visible.
        assertEquals(0, ((ListView) bills.findViewById(R.id.m_bill_lv)).getAdapter().getCount());
        assertEquals(View.VISIBLE, bills.findViewById(R.id.m_empty_ll).getVisibility());
    }

    /**
     * A non-member complaint: the form shows an upload failure for a missing picture, then rejects
     * a missing reason and then a missing contact before submitting.
     */
    @Test
    public void complaintNeedsLoginReasonAndContact() throws Exception {
        tapMenu(main, "投诉举报");
        // Signed out, the complaint entry only shows a toast and opens no screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        MineSteps.signIn(main);
        tapMenu(main, "投诉举报");
        FeedBackActivity feedback = follow(main, FeedBackActivity.class);
        // A picked picture that is gone by the time it is uploaded: the failure is shown.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        feedback.findViewById(R.id.m_pic_iv).performClick();
        // Tapping the picture slot starts the media picker for a result. The returned list is sent
        // under the select_result extra.
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        ArrayList<Media> picked = new ArrayList<>(List.of(new Media("/sdcard/DCIM/gone.png", "gone.png", 0)));
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", picked));
        // The picked path does not exist on the device, so the upload fails with a toast instead
        // of attaching anything.
        assertTrue(waitFor(() -> "文件不存在".equals(ShadowToast.getTextOfLatestToast()), 5));
        feedback.findViewById(R.id.m_commit_tv).performClick();
        idle();
        // The reason is checked first: with the text empty the form stays open and shows this
        // toast.
        assertEquals("请填写投诉原因以便我们核实情况!", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.m_feedback_et)).setText("模板内容侵权");
        feedback.findViewById(R.id.m_commit_tv).performClick();
        idle();
        // With a reason but no phone number, the contact check fails next.
        assertEquals("请留下您的联系方式!", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.m_mobile_et)).setText(MineSteps.PHONE);
        feedback.findViewById(R.id.m_commit_tv).performClick();
        // A complete form finishes FeedBackActivity, shows the submitted toast and opens
        // FeedBackResultActivity.
        assertTrue(waitFor(feedback::isFinishing, 5));
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        assertNotNull(follow(feedback, FeedBackResultActivity.class));
    }

    /**
     * For a paid member, the complaint entry opens a type picker first, and the chosen type leads
     * to FeedBackActivity2.
     */
    @Test
    public void memberComplaintPicksATypeThenSubmits() throws Exception {
        MineSteps.signIn(main, "13600136000");
        // Only test code can make an account a member: no purchase completes here.
        TestPayments.setPaid(Host.standIn(), UserInfoStore.userId);
        // Refreshing makes the app re-read membership after the server marks the account as paid,
        // so VipManager reports SVIP.
        main.findViewById(R.id.refresh_vip_tv).performClick();
        assertTrue(waitFor(() -> VipManager.getInstance().isSvip(), 5));
        tapMenu(main, "投诉举报");
        FeedBackTypeActivity types = follow(main, FeedBackTypeActivity.class);
        RecyclerView typeList = types.findViewById(R.id.rv);
        // The first type's row must already be laid out for its view holder to be clicked.
        typeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        FeedBackActivity2 form = follow(types, FeedBackActivity2.class);
        ((EditText) form.findViewById(R.id.m_feedback_et)).setText("同一订单扣款两次");
        ((EditText) form.findViewById(R.id.m_mobile_et)).setText("13600136000");
        form.findViewById(R.id.m_commit_tv).performClick();
        assertTrue(waitFor(() -> "反馈已提交".equals(ShadowToast.getTextOfLatestToast()), 5));
        assertNotNull(follow(form, FeedBackResultActivity.class));
    }
}
