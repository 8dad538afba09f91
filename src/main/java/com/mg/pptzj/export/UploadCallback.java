package com.mg.pptzj.export;

/**
 * Progress and result of one OssUploader upload. onComplete gives the uploaded file's URL on
 * success and the reason on failure.
 */
public interface UploadCallback {

    void onProgress(float progress);

    void onComplete(boolean success, String message, String ossUrl);
}
