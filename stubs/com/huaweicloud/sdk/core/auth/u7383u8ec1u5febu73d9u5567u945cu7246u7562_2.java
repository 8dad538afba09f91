// Stand-in for the Huawei Cloud SDK credential type, under the name the app's code uses.
package com.huaweicloud.sdk.core.auth;

public interface u7383u8ec1u5febu73d9u5567u945cu7246u7562_2 {
}
