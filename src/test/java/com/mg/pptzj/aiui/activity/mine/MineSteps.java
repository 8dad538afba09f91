package com.mg.pptzj.aiui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.app.R;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.fragment.MineFragment;
import com.mg.pptzj.manager.UserInfoStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the Mine-tab tests share: start the app on the Mine tab, wait, follow a started screen, sign in by SMS. */
public final class MineSteps {
    public static final String PHONE = "13800138000";

    private static ActivityController<MainActivity> app;

    private MineSteps() {
    }

    /** Starts the app signed out from its launcher and opens the Mine tab. */
    public static MainActivity launchOnMine() {
        UserInfoStore.getInstance().logout();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        app = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity main = app.get();
        idle();
        main.findViewById(R.id.m_mine_ll).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Closes the app started by launchOnMine, so its screens stop listening for events. */
    public static void closeApp() {
        app.pause().stop().destroy();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (clock included) and lets server answers arrive until check holds, at most 5 s. */
    public static void waitFor(BooleanSupplier check) {
        long end = System.currentTimeMillis() + 5000;
        while (!check.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen from started next; asserts its class and brings it up. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** Taps the Mine menu item labelled label. */
    public static void tapMenu(MainActivity main, String label) {
        View mine = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = fragment.getView();
            }
        }
        RecyclerView menu = mine.findViewById(R.id.recycler_view);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            menu.measure(View.MeasureSpec.makeMeasureSpec(menu.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            menu.layout(menu.getLeft(), menu.getTop(), menu.getRight(), menu.getTop() + menu.getMeasuredHeight());
            View item = menu.findViewHolderForAdapterPosition(i).itemView;
            if (label.equals(((TextView) item.findViewById(R.id.tv)).getText().toString())) {
                item.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + label);
    }

    /** The last SMS code the stand-in server sent to telephone, as the phone receives it. */
    public static String smsTo(String telephone) throws Exception {
        URL url = new URL(System.getProperty("pptzj.server") + "/sms/" + telephone);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (connection.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signs in from the Mine header: login page, phone login, SMS code from the server, consent, login. */
    public static void signIn(MainActivity main) throws Exception {
        signIn(main, PHONE);
    }

    /** Signs in as the account of telephone (the stand-in keeps one account a number). */
    public static void signIn(MainActivity main, String telephone) throws Exception {
        main.findViewById(R.id.m_userinfo_ll).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        login.findViewById(R.id.mobile).performClick();
        MobileLoginActivity mobile = follow(login, MobileLoginActivity.class);
        ((EditText) mobile.findViewById(R.id.m_phone_et)).setText(telephone);
        // Typing the number takes a user a moment; the app drops a tap within 800 ms of the last one.
        Thread.sleep(800);
        mobile.findViewById(R.id.m_code_tv).performClick();
        waitFor(() -> mobile.serverAuthCode != null);
        String code = smsTo(telephone);
        assertNotNull(code);
        ((EditText) mobile.findViewById(R.id.m_code_et)).setText(code);
        mobile.findViewById(R.id.m_choice_iv).performClick();
        mobile.findViewById(R.id.m_login_tv).performClick();
        waitFor(mobile::isFinishing);
        waitFor(() -> UserInfoStore.getInstance().hasValidSession());
    }
}
