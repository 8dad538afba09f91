package com.mg.pptzj.aiui.activity.mine;

import static com.mg.app.Screens.follow;
import static com.mg.app.Screens.idle;
import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.app.Host;
import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.fragment.MineFragment;
import com.mg.pptzj.manager.UserInfoStore;

import org.robolectric.RuntimeEnvironment;

/** Steps the Mine-tab tests share: start the app on the Mine tab, tap a menu row, sign in by SMS. */
public final class MineSteps {
    public static final String PHONE = "13800138000";

    private MineSteps() {
    }

    /** Starts the app signed out from its launcher and opens the Mine tab. */
    public static MainActivity launchOnMine() {
        UserInfoStore.getInstance().logout();
        MainActivity main = Screens.launch();
        Screens.tap(main, R.id.m_mine_ll);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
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
        Screens.pause();
        mobile.findViewById(R.id.m_code_tv).performClick();
        assertTrue(waitFor(() -> mobile.serverAuthCode != null, 5));
        String code = Host.smsTo(telephone);
        assertNotNull(code);
        ((EditText) mobile.findViewById(R.id.m_code_et)).setText(code);
        mobile.findViewById(R.id.m_choice_iv).performClick();
        mobile.findViewById(R.id.m_login_tv).performClick();
        assertTrue(waitFor(mobile::isFinishing, 5));
        assertTrue(waitFor(() -> UserInfoStore.getInstance().hasValidSession(), 5));
    }
}
