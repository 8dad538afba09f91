/*
 * Robolectric tests that build four screens directly instead of reaching them through the app: a
 * satisfaction survey, a phone-verification dialog, caption extraction from a share link, and a
 * log screen. Each test still launches on the Mine tab signed out, because MineSteps.signIn needs
 * that main screen. The session lives in the UserInfoStore singleton, and the survey and
 * extraction tests rely on a sign-in done on main reaching the screens they built. Outcomes are
 * read from the latest toast, the clipboard and started intents.
 */
package com.mg.pptzj.aiui.activity.mine;

import static com.mg.app.Screens.follow;
import static com.mg.app.Screens.idle;
import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.mg.app.Host;
import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.LogActivity;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.dialog.VerifyPhoneDialog;
import com.mg.pptzj.aiui.extract.ExtractCopyLinkFragment;
import com.mg.pptzj.manager.CoinDeductManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.utils.CommonConfig;
import com.mg.pptzj.utils.LogUtils;
import com.mg.pptzj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** O5, O9, O11, O12: screens nothing in the app starts (survey, caption extraction, phone verification, logs), started directly. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {
    private MainActivity main;

    @Before
    public void start() {
        main = MineSteps.launchOnMine();
    }

    @After
    public void close() {
        Screens.closeApp();
    }

    /**
     * Sends a DOWN then an UP event with the same times, at one pixel in from the view's right
     * edge and one pixel below its top; each event is recycled after dispatch.
     */
    private static void rate(View stars) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, stars.getWidth() - 1, 1, 0);
            stars.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void surveyNeedsRatingAndSignInThenSubmits() throws Exception {
        // setup runs create, start and resume, so the survey is shown without any intent from the
        // app.
        EvaActivity survey = Robolectric.buildActivity(EvaActivity.class).setup().get();
        // Submitting with no rating is refused first.
        survey.findViewById(R.id.m_eva_tv).performClick();
        assertEquals(survey.getString(R.string.请给满意度打分), ShadowToast.getTextOfLatestToast());

        rate(survey.findViewById(R.id.m_eva_star));
        // Rated but signed out, submitting opens PreLoginActivity instead of sending.
        survey.findViewById(R.id.m_eva_tv).performClick();
        follow(survey, PreLoginActivity.class);

        // The survey stays open while main signs in; the next submit then goes through.
        MineSteps.signIn(main);
        ((EditText) survey.findViewById(R.id.m_input_et)).setText("good");
        survey.findViewById(R.id.m_eva_tv).performClick();
        assertTrue(waitFor(survey::isFinishing, 5));
        assertEquals(survey.getString(R.string.满意度测评已提交), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verifyPhoneChecksNumberAndServerCode() throws Exception {
        MineSteps.signIn(main);
        // Built by hand on the signed-in main screen; idle lets the work posted by show finish
        // before its views are used.
        VerifyPhoneDialog dialog = new VerifyPhoneDialog(main);
        dialog.show();
        idle();
        dialog.findViewById(R.id.m_code_tv).performClick();
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());

        String phone = "13900139000";
        ((EditText) dialog.findViewById(R.id.m_phone_et)).setText(phone);
        // Pauses so the debounce does not drop the code tap, as in MineSteps.signIn.
        Screens.pause();
        dialog.findViewById(R.id.m_code_tv).performClick();
        assertTrue(waitFor(() -> "验证码已发送!".equals(ShadowToast.getTextOfLatestToast()), 5));
        String code = Host.smsTo(phone);
        assertNotNull(code);
        ((EditText) dialog.findViewById(R.id.m_code_et)).setText(code.equals("111111") ? "222222" : "111111");
        // The typed code differs from the sent one: "222222" when "111111" was sent, else
        // "111111".
        dialog.findViewById(R.id.m_bind_tv).performClick();
        assertEquals("验证码不正确!", ShadowToast.getTextOfLatestToast());

        // The code belongs to the number it was sent to.
        ((EditText) dialog.findViewById(R.id.m_phone_et)).setText("13900139002");
        ((EditText) dialog.findViewById(R.id.m_code_et)).setText(code);
        // The previous tap showed the same text, so the reset makes the assertion depend on this
        // tap's answer.
        ShadowToast.reset();
        dialog.findViewById(R.id.m_bind_tv).performClick();
        assertEquals("验证码不正确!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.m_phone_et)).setText(phone);
        // The right code is still in its field, and with the number restored to the one it was
        // sent to, binding now passes.
        dialog.findViewById(R.id.m_bind_tv).performClick();
        assertTrue(waitFor(() -> "认证成功!".equals(ShadowToast.getTextOfLatestToast()), 5));
        assertFalse(dialog.isShowing());
        // Verification replaces the stored telephone, set to MineSteps.PHONE by signIn, with this
        // number.
        assertEquals(phone, UserInfoStore.getInstance().telephone);
    }

    @Test
    public void captionExtractionChecksLinkAndSignInThenCopiesText() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExtractCopyLinkFragment()).commitNow();
        // An empty link is refused before anything else.
        host.findViewById(R.id.m_extract_tv).performClick();
        assertEquals("请粘贴抖音、快手等平台的视频分享链接", ShadowToast.getTextOfLatestToast());

        String link = "https://v.douyin.com/standin/";
        ((EditText) host.findViewById(R.id.m_link_et)).setText(link);
        host.findViewById(R.id.m_extract_tv).performClick();
        // With a link but no session, extraction opens LoginActivity.
        follow(host, LoginActivity.class);

        // Signed in, a link extracted before comes from the cache of earlier extractions.
        MineSteps.signIn(main);
        // The account's free uses arrive with its VIP state, after the session.
        assertTrue(waitFor(() -> CoinDeductManager.getInstance().getAvailableCount() > 0, 5));
        // Seeds LINK_DATA with a JSON array holding one link and content pair for this same link,
        // so extraction fills the result field from it.
        SPUtils.putLink("LINK_DATA", "[{\"link\":\"" + link + "\",\"content\":\"今天讲三件事\"}]");
        host.findViewById(R.id.m_extract_tv).performClick();
        assertEquals("今天讲三件事", ((EditText) host.findViewById(R.id.m_result_et)).getText().toString());
        // Copies the result field's text, which the clipboard must then hold as its first item.
        host.findViewById(R.id.m_sure_tv).performClick();
        assertEquals("复制文案成功!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("今天讲三件事", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void logsShareToWeChatAndClear() {
        // As a fresh process would: the log paths from this test's storage, not an earlier test's.
        LogUtils.sFilePath = CommonConfig.getRootPath() + "log.txt";
        LogUtils.alFilePath = CommonConfig.getRootPath() + "debug.txt";
        // The activity is built only after both paths are set, so it works with this test's files.
        LogActivity logs = Robolectric.buildActivity(LogActivity.class).setup().get();
        // Deleting first makes the missing-file toast certain.
        new File(LogUtils.alFilePath).delete();
        logs.findViewById(R.id.m_al_log_ll).performClick();
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());

        // With an entry written, the same row starts a share intent with a stream extra instead of
        // toasting.
        LogUtils.saveLogFile2("entry");
        logs.findViewById(R.id.m_al_log_ll).performClick();
        Intent share = shadowOf(logs).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Clearing removes the file just shared.
        logs.findViewById(R.id.m_clear_ll).performClick();
        assertEquals("日志已清除!", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(LogUtils.alFilePath).exists());
        // performClick returns true only when a click listener ran; the other log row then shows
        // the same missing-file toast.
        assertTrue(logs.findViewById(R.id.m_log_ll).performClick());
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }
}
