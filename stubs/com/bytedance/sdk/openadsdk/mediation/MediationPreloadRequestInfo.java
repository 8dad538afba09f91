// Stand-in for the Pangle / CSJ mediation type com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
// (one preload request: ad type, slot and ad unit ids; the stand-in preloads nothing, so none is kept).
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;

public class MediationPreloadRequestInfo implements IMediationPreloadRequestInfo {
    public MediationPreloadRequestInfo(int adType, AdSlot adSlot, List<String> primeRitList) {
    }
}
