// Stand-in for a Huawei Cloud moderation request model (the checked text), under the class and member
// names the app's code uses.
package com.huaweicloud.sdk.moderation.v3.model;

public class u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b_2 {
    public u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b_2 棞佹掰檅嬚挋戸澀景鑯琿(String text) {
        return this;
    }
}
