// Stand-in for the Tencent Cloud ASR SDK file recognizer
// (com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizer). The speech recognition service
// can't be reached here: every request ends in the listener with the failure code and an exception.
package com.tencent.cloud.qcloudasrsdk.recognizer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.qcloudasrsdk.models.QCloudFileRecognitionParams;

public class QCloudFileRecognizer {
    /** Result code of a failed recognition (the caller's listener treats -1 as failure). */
    private static final int RESULT_FAILED = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private QCloudFileRecognizerListener callback;
    private long nextRequestId = 1;

    public QCloudFileRecognizer(String appId, String secretId, String secretKey) {
    }

    public void setCallback(QCloudFileRecognizerListener callback) {
        this.callback = callback;
    }

    public void recognize(QCloudFileRecognitionParams params) {
        fail();
    }

    public void recognizeForDevice(QCloudFileRecognitionParams params) {
        fail();
    }

    private void fail() {
        long requestId = nextRequestId++;
        QCloudFileRecognizerListener listener = callback;
        if (listener != null) {
            mainHandler.post(() -> listener.recognizeResult(this, requestId, null, RESULT_FAILED,
                    new IllegalStateException("speech recognition service unavailable")));
        }
    }
}
