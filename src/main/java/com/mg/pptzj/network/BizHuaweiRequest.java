/*
 * Sends text to a cloud text-moderation client on a new thread and reduces the answer to a code
 * for OnCheckTextListener. Code 0 means the overall suggestion is "pass". Code 1 carries the
 * flagged segments and a comma-joined description. Code 2 means an exception was thrown while
 * building the client, making the call or reading the result.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.huaweicloud.sdk.core.auth.BasicCredentials;
import com.huaweicloud.sdk.core.auth.ICredential;
import com.huaweicloud.sdk.moderation.v3.model.RunTextModerationRequest;
import com.huaweicloud.sdk.moderation.v3.model.RunTextModerationResponse;
import com.huaweicloud.sdk.moderation.v3.model.TextDetectionDataReq;
import com.huaweicloud.sdk.moderation.v3.model.TextDetectionReq;
import com.huaweicloud.sdk.moderation.v3.ModerationClient;
import com.huaweicloud.sdk.moderation.v3.region.ModerationRegion;
import com.mg.pptzj.network.interfaces.OnCheckTextListener;
import com.mg.pptzj.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BizHuaweiRequest {
    Context mContext;

    public BizHuaweiRequest(Context context) {
        mContext = context;
    }

    public void requestCheck(String text, OnCheckTextListener listener) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // The credential and the client are built again on every call; nothing is kept
                    // between checks.
                    ICredential credential = new BasicCredentials()
                            .withAk("YOUR_ACCESS_KEY")
                            .withSk("YOUR_SECRET_KEY");

                    ModerationClient client = ModerationClient.newBuilder()
                            .withCredential(credential)
                            .withRegion(ModerationRegion.valueOf("cn-north-4"))
                            .build();

                    RunTextModerationRequest request = new RunTextModerationRequest();
                    TextDetectionReq body = new TextDetectionReq();
                    TextDetectionDataReq data = new TextDetectionDataReq();
                    data.withText(text);
                    body.withData(data);
                    // Every check is sent with the event type "comment".
                    body.withEventType("comment");
                    request.withBody(body);

                    RunTextModerationResponse response = client.runTextModeration(request);

                    // If the suggestion is null, the equals call below throws, and the catch turns
                    // that into code 2.
                    String status = response.getResult().getSuggestion(); // 总体结果

                    if (status.equals("pass")) {
                        // A pass sends null segments and an empty description.
                        listener.checkText(0, null, "");
                    } else {
                        // Code 1: every nested entry adds one item to segments and to desc,
                        // joined with commas. For example, entries "a" and "b" give desc "a,b".
                        List<String> segments = new ArrayList<>();
                        String desc = "";
                        // Any suggestion other than "pass" reaches this branch. If the details
                        // have no segments, the listener still gets code 1, with an empty list and
                        // an empty description.
                        for(int i = 0; i < response.getResult().getDetails().size(); i++) {
                            for(int j = 0; j < response.getResult().getDetails().get(i).getSegments().size(); j++) {
                                segments.add(response.getResult().getDetails().get(i).getSegments().get(j).getSegment());
                                if(StringUtil.isEmpty(desc)) {
                                    desc = response.getResult().getDetails().get(i).getSegments().get(j).getSegment();
                                } else {
                                    desc = desc + "," + response.getResult().getDetails().get(i).getSegments().get(j).getSegment();
                                }
                            }
                        }

                        listener.checkText(1, segments, desc);
                    }
                } catch (Exception e) {
                    // Any exception gives code 2, including a null result or a null details list.
                    listener.checkText(2, null, "");
                }

            }
        }).start();
    }
}
