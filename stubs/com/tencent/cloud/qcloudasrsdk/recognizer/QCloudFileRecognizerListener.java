// Stand-in for the Tencent Cloud ASR SDK callback com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizerListener.
package com.tencent.cloud.qcloudasrsdk.recognizer;

public interface QCloudFileRecognizerListener {
    void recognizeResult(QCloudFileRecognizer recognizer, long requestId, String response, int errCode, Exception exception);
}
