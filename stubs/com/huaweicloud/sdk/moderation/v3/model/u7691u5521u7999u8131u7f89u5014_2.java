// Stand-in for a Huawei Cloud moderation request model (the request body: the checked item and its
// event type), under the class and member names the app's code uses.
package com.huaweicloud.sdk.moderation.v3.model;

public class u7691u5521u7999u8131u7f89u5014_2 {
    public u7691u5521u7999u8131u7f89u5014_2 虀護肥箴悽(u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b_2 data) {
        return this;
    }

    public u7691u5521u7999u8131u7f89u5014_2 刢獔砒佧鰑婫鯵(String eventType) {
        return this;
    }
}
