package com.mg.pptzj.utils;

import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mg.app.Host;
import com.mg.app.Screens;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.StreamRequestV2;
import com.mg.pptzj.network.interfaces.OnChatListener;
import com.mg.pptzj.network.interfaces.OnWriteRequestHelpListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * writeRequestHelp fetches the quotas ("1117") and refuses once the used count has reached the
 * limit: code 5 for a user without membership, code 3 for a member.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteRequestHelpTest {

    @Before
    public void start() {
        Host.prepare();
    }

    @After
    public void signOut() {
        UserInfoStore.getInstance().logout();
    }

    @Test
    public void usedUpQuotaGivesFiveToFreeUserAndThreeToMember() {
        Screens.signInBySms("13712345672");
        assertEquals("ok", request(Utils.WRITE_TYPE_AI));
        // Each AI writing the server streams counts against the day's quota, until it is used up.
        int limit = CommonSetting.instance().getAIWriteLimit();
        for (int used = CommonSetting.instance().getAIWriteNum(); used < limit; used++) {
            write();
        }
        assertEquals("5", request(Utils.WRITE_TYPE_AI));
        assertEquals(limit, CommonSetting.instance().getAIWriteNum());

        // The same used-up quota held by a member: only the test marks the account a member.
        CommonSetting.instance().setVipStatus("1");
        assertEquals("3", request(Utils.WRITE_TYPE_AI));
    }

    private static void write() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", "一段文字");
        boolean[] closed = {false};
        StreamRequestV2.getInstance().requestMagicChatStream(params, new OnChatListener() {
            @Override
            public void onClose() {
                closed[0] = true;
            }
        });
        assertTrue(waitFor(() -> closed[0], 5));
    }

    /** "ok" on success, else the failure code. */
    private static String request(int type) {
        String[] result = {null};
        Utils.writeRequestHelp(type, new OnWriteRequestHelpListener() {
            @Override
            public void onFailure(int code) {
                result[0] = String.valueOf(code);
            }

            @Override
            public void onSuccess(int code) {
                result[0] = "ok";
            }
        });
        assertTrue(waitFor(() -> result[0] != null, 5));
        return result[0];
    }
}
