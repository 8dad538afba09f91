// Stand-in for the old WeChat SDK type com.tencent.mm.sdk.openapi.IWXAPIEventHandler (gets WeChat's
// requests and answers from IWXAPI.handleIntent).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
