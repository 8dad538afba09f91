// Stand-in for a Huawei Cloud moderation model class that the app's code imports but does not use,
// under the name the code uses.
package com.huaweicloud.sdk.moderation.v3.model;

public class u4e2du7ffeu5e7cu8741u6888u8055 {
}
