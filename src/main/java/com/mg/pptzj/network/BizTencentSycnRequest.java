/*
 * Sends text to a cloud text-moderation API as a signed POST and hands the raw JSON reply to a
 * callback. checkText runs on a new thread. The content is Base64-encoded into a JSON body, a
 * signature is computed by TencentUtils from the timestamp and that exact body, and the reply text
 * is passed on unparsed.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.bl.baseutils.utils.Base64Utils;
import com.mg.app.R;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.TencentUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class BizTencentSycnRequest {

    Context mContext;

    public BizTencentSycnRequest(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns at once. Both callbacks run on the spawned thread, and any exception, including a
     * null text, becomes the network-error message.
     */
    public void checkText(String text, BizCallBackListener listener) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The timestamp is in whole seconds. The same string is used for the signature
                    // and for X-TC-Timestamp, so the two always agree.
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

                    URL url = new URL("https://cvm.tencentcloudapi.com");
                    JSONObject json = new JSONObject();
                    // The text is Base64-encoded so that any characters travel safely inside the
                    // JSON "Content" field.
                    json.put("Content", Base64Utils.encode(text.getBytes()));
                    String post = json.toString();

                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(20000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("host", "tms.tencentcloudapi.com");

                    // The signature covers this exact post string. The body must not change after
                    // this line, or the server will reject the signature.
                    conn.setRequestProperty("Authorization", TencentUtils.signStr(timestamp, post));

                    conn.setRequestProperty("X-TC-Action", "TextModeration");
                    conn.setRequestProperty("X-TC-Timestamp", timestamp);
                    conn.setRequestProperty("X-TC-Version", "2020-12-29");
                    conn.setRequestProperty("X-TC-Region", "ap-shanghai");
                    String response = "";
                    try {
                        // Connecting and writing the body happen inside this try, so the finally
                        // always disconnects, even when the write or the read fails.
                        conn.connect();

                        OutputStreamWriter osw = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
                        osw.write(post);
                        osw.flush();

                        InputStream in = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                        try {
                            String line;
                            while ( (line = reader.readLine()) != null) {
                                response += line;
                            }
                        } finally {
                            reader.close();
                        }
                    } finally {
                        conn.disconnect();
                    }

                    // Moderation results and API error replies both come back in the body and are
                    // passed on as they are. Only transport failures reach onFailed.
                    listener.onSuccess(response);
                } catch (Exception e) {
                    listener.onFailed(mContext.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
