// Stand-in for a Huawei Cloud moderation model class that the app's code imports but does not use,
// under the name the code uses.
package com.huaweicloud.sdk.moderation.v3.model;

public class u5f3cu8657u6f37_2 {
}
