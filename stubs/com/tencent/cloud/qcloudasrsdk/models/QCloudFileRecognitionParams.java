// Stand-in for the Tencent Cloud ASR SDK type com.tencent.cloud.qcloudasrsdk.models.QCloudFileRecognitionParams
// (settings of one file-recognition request). The stand-in recognizer sends nothing, so none is kept.
package com.tencent.cloud.qcloudasrsdk.models;

import com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType;

public class QCloudFileRecognitionParams {
    public static QCloudFileRecognitionParams defaultRequestParams() {
        return new QCloudFileRecognitionParams();
    }

    public void setUrl(String url) {
    }

    public void setSourceType(QCloudSourceType sourceType) {
    }

    public void setFilterDirty(int filterDirty) {
    }

    public void setFilterModal(int filterModal) {
    }

    public void setFilterPunc(int filterPunc) {
    }

    public void setConvertNumMode(int convertNumMode) {
    }

    public void setResTextFormat(int resTextFormat) {
    }
}
