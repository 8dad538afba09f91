package com.mg.pptzj.network;

import android.content.Context;

import com.huaweicloud.sdk.core.auth.u6614u5349_2;
import com.huaweicloud.sdk.core.auth.u7383u8ec1u5febu73d9u5567u945cu7246u7562_2;
import com.huaweicloud.sdk.moderation.v3.model.u4e2du7ffeu5e7cu8741u6888u8055;
import com.huaweicloud.sdk.moderation.v3.model.u52b2u7801u9fa2u5bf7u589cu55cb_2;
import com.huaweicloud.sdk.moderation.v3.model.u5f3cu8657u6f37_2;
import com.huaweicloud.sdk.moderation.v3.model.u714bu6268u561bu8213u77c5_2;
import com.huaweicloud.sdk.moderation.v3.model.u7691u5521u7999u8131u7f89u5014_2;
import com.huaweicloud.sdk.moderation.v3.model.u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b_2;
import com.huaweicloud.sdk.moderation.v3.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f_2;
import com.mg.pptzj.network.interfaces.OnCheckTextListener;
import com.mg.pptzj.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import region.CloudRegion;

/**
 * Checks text through the Huawei Cloud moderation SDK and reports through OnCheckTextListener.
 */
public class BizHuaweiRequest {
    Context mContext;

    public BizHuaweiRequest(Context context) {
        mContext = context;
    }

    /**
     * Runs on a new thread, so the listener is called from that thread with code 0, 1 or 2.
     */
    public void requestCheck(String text, OnCheckTextListener listener) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    u7383u8ec1u5febu73d9u5567u945cu7246u7562_2 _credential = new u6614u5349_2()
                            .弼虗漷("YOUR_ACCESS_KEY")
                            .撎钒("YOUR_SECRET_KEY");

                    u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f_2 client = u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f_2.溌錌婳儷藔堫滷鯺钠繰霐冔()
                            .塱悀郩勵壈暠桕刴沵丞(_credential)
                            .篙窧栃蓟资(CloudRegion.valueOf("cn-north-4"))
                            .婡锉窦();

                    u52b2u7801u9fa2u5bf7u589cu55cb_2 request = new u52b2u7801u9fa2u5bf7u589cu55cb_2();
                    u7691u5521u7999u8131u7f89u5014_2 body = new u7691u5521u7999u8131u7f89u5014_2();
                    u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b_2 event_item = new u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b_2();
                    event_item.棞佹掰檅嬚挋戸澀景鑯琿(text);
                    body.虀護肥箴悽(event_item);
                    body.刢獔砒佧鰑婫鯵("comment");
                    request.棞佹掰檅嬚挋戸澀景鑯琿(body);

                    u714bu6268u561bu8213u77c5_2 response = client.虀護肥箴悽(request);

                    // Only the exact overall value "pass" counts as passing; any other value is
                    // treated as flagged.
                    String status = response.棞佹掰檅嬚挋戸澀景鑯琿().棞佹掰檅嬚挋戸澀景鑯琿(); // 总体结果

                    if (status.equals("pass")) {
                        // Code 0 means passed, with a null list and empty text.
                        listener.checkText(0, null, "");
                    } else {
                        // Code 1: every nested entry adds one item to list_desc and to desc,
                        // joined with commas. For example, entries "a" and "b" give desc "a,b".
                        List<String> list_desc = new ArrayList<>();
                        String desc = "";
                        for(int i = 0; i < response.棞佹掰檅嬚挋戸澀景鑯琿().婡锉窦().size(); i++) {
                            for(int j = 0; j < response.棞佹掰檅嬚挋戸澀景鑯琿().婡锉窦().get(i).棞佹掰檅嬚挋戸澀景鑯琿().size(); j++) {
                                list_desc.add(response.棞佹掰檅嬚挋戸澀景鑯琿().婡锉窦().get(i).棞佹掰檅嬚挋戸澀景鑯琿().get(j).婡锉窦());
                                if(StringUtil.isEmpty(desc)) {
                                    desc = response.棞佹掰檅嬚挋戸澀景鑯琿().婡锉窦().get(i).棞佹掰檅嬚挋戸澀景鑯琿().get(j).婡锉窦();
                                } else {
                                    desc = desc + "," + response.棞佹掰檅嬚挋戸澀景鑯琿().婡锉窦().get(i).棞佹掰檅嬚挋戸澀景鑯琿().get(j).婡锉窦();
                                }
                            }
                        }

                        listener.checkText(1, list_desc, desc);
                    }
                } catch (Exception e) {
                    // Code 2 covers any exception, including failures while building the client or
                    // reading the response, with a null list and empty text.
                    listener.checkText(2, null, "");
                }

            }
        }).start();
    }
}
