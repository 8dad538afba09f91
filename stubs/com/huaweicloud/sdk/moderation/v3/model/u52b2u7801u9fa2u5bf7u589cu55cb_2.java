// Stand-in for a Huawei Cloud moderation request model (the request holding the body), under the class
// and member names the app's code uses.
package com.huaweicloud.sdk.moderation.v3.model;

public class u52b2u7801u9fa2u5bf7u589cu55cb_2 {
    public u52b2u7801u9fa2u5bf7u589cu55cb_2 棞佹掰檅嬚挋戸澀景鑯琿(u7691u5521u7999u8131u7f89u5014_2 body) {
        return this;
    }
}
