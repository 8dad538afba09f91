// Stand-in for the Pangle / CSJ mediation type com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo.
package com.bytedance.sdk.openadsdk.mediation;

public interface IMediationPreloadRequestInfo {
}
