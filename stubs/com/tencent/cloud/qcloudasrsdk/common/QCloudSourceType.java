// Stand-in for the Tencent Cloud ASR SDK enum com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType.
package com.tencent.cloud.qcloudasrsdk.common;

public enum QCloudSourceType {
    QCloudSourceTypeUrl
}
