// Stand-in for the Huawei Cloud SDK access-key / secret-key credentials, under the class and member
// names the app's code uses.
package com.huaweicloud.sdk.core.auth;

public class u6614u5349_2 implements u7383u8ec1u5febu73d9u5567u945cu7246u7562_2 {
    public u6614u5349_2 弼虗漷(String accessKey) {
        return this;
    }

    public u6614u5349_2 撎钒(String secretKey) {
        return this;
    }
}
