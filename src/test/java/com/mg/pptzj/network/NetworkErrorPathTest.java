/*
 * Checks how the network helpers report failures, using a signed-in MainActivity. failures()
 * records each callback as a string: the one-argument onFailed adds the bare message, and the
 * two-argument one adds the code, a space and the message. The exact form in each expected list
 * therefore shows which overload a given path calls. ban() bans the signed-in account through
 * BanAccountRequest before the two banned-account tests run.
 */
package com.mg.pptzj.network;

import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.PPTOutlineStreamActivity;
import com.mg.pptzj.aiui.dialog.NoticeDialog;
import com.mg.pptzj.manager.ChatManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The failures the network code handles: no network, a status other than "0" and a banned account
 * (code 406). A used-up quota ("次数已用完") is in HomePptTest.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorPathTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Screens.launch();
        Screens.signIn(activity);
    }

    /** Collects every failure a request reports, as "msg" or "code msg". */
    private static BizCallBackListener failures(List<String> into) {
        return new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {
                into.add("success");
            }

            @Override
            public void onFailed(String msg) {
                into.add(msg);
            }

            @Override
            public void onFailed(String code, String msg) {
                into.add(code + " " + msg);
            }
        };
    }

    /** Bans the signed-in account with the request ChatManager sends once the violations add up. */
    private static void ban() {
        boolean[] done = new boolean[1];
        new BanAccountRequest().start(data -> done[0] = true);
        // Waits up to five seconds for the ban request's callback before the test goes on.
        assertTrue(waitFor(() -> done[0], 5));
    }

    @Test
    public void withoutNetworkRequestsFailAtOnce() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the shadow's active network makes the app see no connection at all.
        shadowOf(manager).setActiveNetworkInfo(null);
        List<String> failed = new ArrayList<>();
        NetRequestUtil.httpRequest(activity, "1057", "{\"telephone\":\"13800000000\"}", failures(failed));
        NetRequestUtil.writeRequest(activity, "1047", "{\"keywords\":\"工作\"}", 0, failures(failed));
        // Both requests report synchronously through the coded overload with code 500, which is
        // why no waitFor is used.
        assertEquals(List.of("500 没有网络,请联网", "500 没有网络,请联网"), failed);
    }

    @Test
    public void withoutNetworkSmsCodeRequestFails() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        List<String> failed = new ArrayList<>();
        Screens.pause();
        new BizSMSRequest(activity).start(failures(failed), "13800000000");
        assertTrue(waitFor(() -> !failed.isEmpty(), 5));
        // The SMS request reports the same missing network through the message-only overload, and
        // it does so asynchronously.
        assertEquals(List.of("没有网络,请联网"), failed);
    }

    @Test
    public void statusOtherThanZeroGivesServerMessage() {
        List<String> failed = new ArrayList<>();
        Screens.pause();
        // A malformed phone number makes the server answer with a status other than "0".
        new BizSMSRequest(activity).start(failures(failed), "12345");
        // Waiting for each failure before sending the next request fixes the order of the list.
        assertTrue(waitFor(() -> failed.size() == 1, 5));
        NetRequestUtil.writeRequest(activity, "1049", "{\"templateId\":\"9999\",\"status\":\"0\"}", 0, failures(failed));
        assertTrue(waitFor(() -> failed.size() == 2, 5));
        assertEquals(List.of("手机号格式不正确", "模板不存在"), failed);
    }

    @Test
    public void bannedAccountWriteShowsBanDialog() {
        ban();
        List<String> failed = new ArrayList<>();
        NetRequestUtil.writeRequest(activity, "1083", "{\"longText\":\"年度工作总结\"}", 0, failures(failed));
        assertTrue(waitFor(() -> !failed.isEmpty(), 5));
        // For a banned account the callback receives an empty message, and a NoticeDialog is shown
        // instead. The ban information is also stored for the user.
        assertEquals(List.of(""), failed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoticeDialog && dialog.isShowing());
        assertNotNull(ChatManager.getInstance().getBanInfo(UserInfoStore.getInstance().userId));
    }

    @Test
    public void bannedAccountOutlineStreamStops() {
        ban();
        Intent intent = new Intent(activity, PPTOutlineStreamActivity.class).putExtra("MainIdea", "年度工作总结");
        // Building the screen starts the outline stream right away. The regenerate button becoming
        // visible shows that the stream has stopped.
        PPTOutlineStreamActivity screen = Robolectric.buildActivity(PPTOutlineStreamActivity.class, intent).setup().get();
        View regenerate = screen.findViewById(R.id.tv_regenerate);
        assertTrue(waitFor(() -> regenerate.getVisibility() == View.VISIBLE, 5));
        assertEquals("账号已被禁言", ShadowToast.getTextOfLatestToast());
    }
}
