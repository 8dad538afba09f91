package com.mg.pptzj.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mg.app.Accounts;
import com.mg.app.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session and VIP state that gates jobs, as the app's SMS sign-in and its sign-out leave it. */
@RunWith(RobolectricTestRunner.class)
public class SessionVipStateTest {

    @Before
    public void start() {
        Host.prepare();
    }

    @After
    public void signOut() {
        UserInfoStore.getInstance().logout();
    }

    @Test
    public void signedInUnpaidAccountIsLoggedInButNotVip() {
        UserInfoStore.getInstance().logout();
        assertFalse(VipManager.getInstance().isLoggedIn());
        assertFalse(VipManager.getInstance().isVip());

        Accounts.signInBySms("13712345671");
        assertTrue(VipManager.getInstance().isLoggedIn());
        assertTrue(UserInfoStore.getInstance().hasValidSession());
        assertFalse(VipManager.getInstance().isVip());

        UserInfoStore.getInstance().logout();
        assertFalse(VipManager.getInstance().isLoggedIn());
        assertFalse(VipManager.getInstance().isVip());
    }
}
