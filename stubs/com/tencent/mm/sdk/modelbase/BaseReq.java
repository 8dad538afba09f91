// Stand-in for the old WeChat SDK type com.tencent.mm.sdk.modelbase.BaseReq (base of requests sent to WeChat).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
