package com.mg.pptzj.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mg.app.Host;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.manager.OssKeyManager;
import com.mg.pptzj.manager.StreamManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.bean.VipProducts;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnChatListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.sse.EventSource;

/**
 * Each request class of the app, with pptzj.server pointing at the stand-in server, sends a request
 * the server decodes with the app's own scheme and parses the answer back.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRoundTripTest {
    private MainActivity activity;

    @Before
    public void start() {
        Host.prepare();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        idleFor(1000);
        login(activity, "roundtrip" + System.nanoTime());
    }

    /** Signs in through the app's own login request (httpRequest, command 1090/1203). */
    static void login(MainActivity activity, String unionId) {
        String[] result = new String[1];
        new BizThirdPartyLoginRequest(activity).start(new BizThirdPartyLoginRequest.BizThirdPartyLoginListener() {
            @Override
            public void onSuccess(String descinfo) {
                result[0] = "ok";
            }

            @Override
            public void onFailed(String errInfo) {
                result[0] = "failed " + errInfo;
            }
        }, "weixin", unionId, "", "", "0", "", "", "", "", "", unionId);
        await(() -> result[0] != null);
        assertEquals("ok", result[0]);
        assertTrue(UserInfoStore.getInstance().hasValidSession());
    }

    static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idleFor(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    @Test
    public void httpRequestSendsAuthCodeAndLogsIn() throws Exception {
        String[] code = new String[1];
        idleFor(900);
        new BizSMSRequest(activity).start(new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {
                code[0] = data;
            }
        }, "13800000000");
        await(() -> code[0] != null);
        assertTrue(code[0], code[0].matches("\\d{6}"));
        assertTrue(UserInfoStore.getInstance().userId.length() > 1);
    }

    @Test
    public void writeRequestCollectsTemplateAndListsIt() throws Exception {
        List<String> answers = new ArrayList<>();
        Map<String, Object> collect = new HashMap<>();
        collect.put("templateId", "2003");
        collect.put("status", "0");
        NetRequestUtil.writeRequest(activity, "1049", new JSONObject(collect).toString(), 0, new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {
                answers.add(data);
            }
        });
        await(() -> answers.size() == 1);
        Map<String, Object> page = new HashMap<>();
        page.put("pageNo", 1);
        page.put("pageSize", 10);
        NetRequestUtil.writeRequest(activity, "1050", new JSONObject(page).toString(), 0, new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {
                answers.add(data);
            }
        });
        await(() -> answers.size() == 2);
        JSONArray record = new JSONObject(answers.get(1)).getJSONObject("data").getJSONArray("record");
        assertEquals(1, record.length());
        assertEquals("2003", record.getJSONObject(0).getString("id"));
        assertEquals("0", record.getJSONObject(0).getString("status"));
    }

    @Test
    public void netRequestUtilV2ListsProducts() {
        List<VipProducts> products = new ArrayList<>();
        boolean[] done = new boolean[1];
        new BizChargeRequest(activity).start(new BizChargeRequest.BizRechargetListener() {
            @Override
            public void onSuccess(List<VipProducts> vipProducts) {
                products.addAll(vipProducts);
                done[0] = true;
            }

            @Override
            public void onFailed(String msg) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        assertEquals(4, products.size());
        assertEquals("月度会员", products.get(0).getProductname());
    }

    @Test
    public void outlineStreamGivesOutlineToQuery() throws Exception {
        List<String> events = new ArrayList<>();
        boolean[] closed = new boolean[1];
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", "校园安全，消防演练");
        map.put("isInputAll", false);
        StreamManager.getInstance().getStreamOutline(map, new OnChatListener() {
            @Override
            public void onSuccess(EventSource eventSource, String messageId, String chatId, String data) {
                events.add(data);
            }

            @Override
            public void onClose() {
                closed[0] = true;
            }
        });
        await(() -> closed[0]);
        assertTrue(new JSONObject(events.get(0)).getJSONObject("data").getString("result").startsWith("# 校园安全，消防演练"));
        String outlineId = new JSONObject(events.get(events.size() - 1)).getJSONObject("data").getString("outLineId");

        String[] outline = new String[1];
        HashMap<String, Object> query = new HashMap<>();
        query.put("outlineId", outlineId);
        StreamManager.getInstance().queryOutline(query, new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {
                outline[0] = data;
            }
        });
        await(() -> outline[0] != null);
        JSONObject root = new JSONObject(outline[0]).getJSONObject("data").getJSONArray("record").getJSONObject(0);
        assertEquals("校园安全，消防演练", root.getString("title"));
    }

    @Test
    public void toolsRequestFetchesOssKey() {
        boolean[] done = new boolean[1];
        OssKeyManager.getInstance().fetchOssKey(() -> done[0] = true);
        await(() -> done[0]);
        assertEquals("files", OssKeyManager.getInstance().getOssKey().bucketName);
    }
}
