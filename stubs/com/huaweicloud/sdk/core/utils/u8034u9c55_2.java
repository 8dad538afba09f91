// Stand-in for a Huawei Cloud SDK core string helper, under the class and member name the app's code
// uses: tells whether a string is null or empty.
package com.huaweicloud.sdk.core.utils;

public final class u8034u9c55_2 {
    private u8034u9c55_2() {
    }

    public static boolean 婡锉窦(String value) {
        return value == null || value.isEmpty();
    }
}
