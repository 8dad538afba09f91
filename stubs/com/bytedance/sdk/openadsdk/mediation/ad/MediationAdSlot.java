// Stand-in for the Pangle / CSJ mediation type com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
// (mediation settings of an ad request and their builder). No ad is ever loaded here, so none is kept.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
