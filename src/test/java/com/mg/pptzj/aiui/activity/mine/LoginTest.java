/*
 * Robolectric tests that drive the Mine tab's sign-in screens by clicking their real views. They
 * cover an SMS sign-in that fills the header and profile and lets the user id be copied, refusals
 * for a missing or malformed number and a wrong code, and WeChat and Google routes that end
 * without a session. Before each test, MineSteps.launchOnMine logs out and opens the Mine tab.
 * After each test, Screens.closeApp runs. Session state is read from the UserInfoStore singleton,
 * and messages are read from ShadowToast.
 */
package com.mg.pptzj.aiui.activity.mine;

import static com.mg.app.Screens.follow;
import static com.mg.app.Screens.idle;
import static com.mg.app.Screens.waitFor;
import static com.mg.pptzj.aiui.activity.mine.MineSteps.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mg.app.Host;
import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.manager.UserInfoStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** M1 / O4: signing in from the Mine header, the profile and the copied user id. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The main screen from launchOnMine, already on the Mine tab and signed out; every later
     * screen in a test is reached starting from it.
     */
    private MainActivity main;

    @Before
    public void start() {
        main = MineSteps.launchOnMine();
    }

    /**
     * Casts the view to TextView, so the id must name one; findViewById returning null here ends
     * in a NullPointerException.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void close() {
        Screens.closeApp();
    }

    @Test
    public void smsSignInShowsProfileAndCopiesId() throws Exception {
        // The header shows the sign-in prompt resource, which also confirms that launchOnMine left
        // no session behind.
        assertEquals(main.getString(R.string.请登录), text(main, R.id.m_name_tv));
        MineSteps.signIn(main);
        // Read as a static field after signIn, which has already waited for a valid session.
        String id = UserInfoStore.userId;
        // The ID line is filled in after sign-in, so the test waits, with a limit of 5, for both
        // its text (the prefix followed by the id) and its visibility.
        assertTrue(waitFor(() -> ("ID：" + id).equals(text(main, R.id.m_userinfo_tv))
                && main.findViewById(R.id.m_userinfo_tv).getVisibility() == View.VISIBLE, 5));
        assertEquals(UserInfoStore.getInstance().name, text(main, R.id.m_name_tv));
        assertEquals(PHONE, UserInfoStore.getInstance().telephone);

        // The clipboard must get the bare id, without the prefix shown on screen, as its first
        // clip item.
        main.findViewById(R.id.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With a session the header opens the profile screen; the tests below, signed out, get
        // LoginActivity from the same tap instead.
        main.findViewById(R.id.m_userinfo_ll).performClick();
        UserInfoActivity profile = follow(main, UserInfoActivity.class);
        assertEquals(UserInfoStore.getInstance().name, text(profile, R.id.m_username_et));
        assertEquals(PHONE, text(profile, R.id.m_phone_et));
    }

    @Test
    public void phoneAndCodeMistakesAreRefused() throws Exception {
        main.findViewById(R.id.m_userinfo_ll).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        login.findViewById(R.id.mobile).performClick();
        MobileLoginActivity mobile = follow(login, MobileLoginActivity.class);
        // With an empty number the code request is refused. The next request, with the five-digit
        // "12345", is refused for its format.
        mobile.findViewById(R.id.m_code_tv).performClick();
        assertEquals(mobile.getString(R.string.请输入手机号), ShadowToast.getTextOfLatestToast());
        ((EditText) mobile.findViewById(R.id.m_phone_et)).setText("12345");
        mobile.findViewById(R.id.m_code_tv).performClick();
        assertEquals(mobile.getString(R.string.手机号格式不正确), ShadowToast.getTextOfLatestToast());

        ((EditText) mobile.findViewById(R.id.m_phone_et)).setText("13900139000");
        // Without this pause the code tap falls inside the app's debounce after the earlier taps
        // and is dropped, as MineSteps.signIn notes.
        Screens.pause();
        mobile.findViewById(R.id.m_code_tv).performClick();
        // serverAuthCode turns non-null once the code request has been answered, and only after
        // that is a code read back for the number.
        assertTrue(waitFor(() -> mobile.serverAuthCode != null, 5));
        // The typed code is chosen to differ from the sent one: if "111111" was sent, "222222" is
        // typed, otherwise "111111".
        String sent = Host.smsTo("13900139000");
        ((EditText) mobile.findViewById(R.id.m_code_et)).setText(sent.equals("111111") ? "222222" : "111111");
        // Ticking m_choice_iv gives consent, so the login tap reaches the code check and is
        // refused there.
        mobile.findViewById(R.id.m_choice_iv).performClick();
        mobile.findViewById(R.id.m_login_tv).performClick();
        assertEquals(mobile.getString(R.string.验证码不正确), ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoStore.getInstance().hasValidSession());
    }

    @Test
    public void weChatQuickLoginReportsNotSignedIn() {
        main.findViewById(R.id.m_userinfo_ll).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        // The WeChat route passes through PreLoginActivity and a consent dialog whose OK button
        // continues the login.
        login.findViewById(R.id.wx).performClick();
        PreLoginActivity preLogin = follow(login, PreLoginActivity.class);
        preLogin.findViewById(R.id.sign_weixin_btn).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_ok).performClick();
        // Runs the work posted by the OK tap so its toast exists before it is read.
        idle();
        // The Robolectric device has no WeChat installed, so the flow stops at the install prompt.
        assertEquals(preLogin.getString(R.string.请先安装微信), ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoStore.getInstance().hasValidSession());
        // The header must still show the sign-in prompt once the failed attempt is over.
        assertTrue(waitFor(() -> main.getString(R.string.请登录).equals(text(main, R.id.m_name_tv)), 5));
    }

    @Test
    public void googleLoginReportsNotSignedIn() {
        main.findViewById(R.id.m_userinfo_ll).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        login.findViewById(R.id.m_account_rl).performClick();
        AbroadLoginActivity abroad = follow(login, AbroadLoginActivity.class);
        abroad.findViewById(R.id.m_google_login_tv).performClick();
        // The account picker belongs to Google Play services, which this device lacks: it cancels,
        // and the screen tells the user so and closes.
        Intent picker = shadowOf(abroad).getNextStartedActivityForResult().intent;
        assertNotNull(picker);
        // Clearing toasts makes the later non-null check depend on a toast shown by the cancel
        // handling, not on any earlier one.
        ShadowToast.reset();
        // Delivers RESULT_CANCELED with no data to the screen, as if the picker had closed.
        shadowOf(abroad).receiveResult(picker, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(UserInfoStore.getInstance().hasValidSession());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(abroad.isFinishing());
        assertEquals(main.getString(R.string.请登录), text(main, R.id.m_name_tv));
    }
}
