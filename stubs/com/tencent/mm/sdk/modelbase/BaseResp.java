// Stand-in for the old WeChat SDK type com.tencent.mm.sdk.modelbase.BaseResp (WeChat's answer and its
// result codes).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
    }
}
