// Stand-in for the NetEase Qiyu customer-service SDK entry point (com.qiyukf.unicorn.api.Unicorn).
// The service can't be reached here: starting it does nothing.
package com.qiyukf.unicorn.api;

public final class Unicorn {
    private Unicorn() {
    }

    public static void initSdk() {
    }

    /** The service can't be reached: no chat screen opens. */
    public static void openServiceActivity(android.content.Context context, String title, ConsultSource source) {
    }
}
