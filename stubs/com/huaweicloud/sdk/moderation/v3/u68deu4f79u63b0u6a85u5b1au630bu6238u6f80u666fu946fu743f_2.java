// Stand-in for the Huawei Cloud content-moderation client, under the class and member names the app's
// code uses. The moderation service can't be reached here: building the client works, every check
// request throws, which the caller reports as a failed check.
package com.huaweicloud.sdk.moderation.v3;

import com.huaweicloud.sdk.core.auth.u7383u8ec1u5febu73d9u5567u945cu7246u7562_2;
import com.huaweicloud.sdk.moderation.v3.model.u52b2u7801u9fa2u5bf7u589cu55cb_2;
import com.huaweicloud.sdk.moderation.v3.model.u714bu6268u561bu8213u77c5_2;

import region.CloudRegion;

public class u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f_2 {
    private u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f_2() {
    }

    public static Builder 溌錌婳儷藔堫滷鯺钠繰霐冔() {
        return new Builder();
    }

    public u714bu6268u561bu8213u77c5_2 虀護肥箴悽(u52b2u7801u9fa2u5bf7u589cu55cb_2 request) {
        throw new IllegalStateException("content moderation service unavailable");
    }

    public static class Builder {
        public Builder 塱悀郩勵壈暠桕刴沵丞(u7383u8ec1u5febu73d9u5567u945cu7246u7562_2 credential) {
            return this;
        }

        public Builder 篙窧栃蓟资(CloudRegion region) {
            return this;
        }

        public u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f_2 婡锉窦() {
            return new u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f_2();
        }
    }
}
