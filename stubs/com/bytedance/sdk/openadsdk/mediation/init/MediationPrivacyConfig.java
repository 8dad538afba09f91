// Stand-in for the Pangle / CSJ mediation type com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
// (privacy switches the app overrides).
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {
    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }
}
