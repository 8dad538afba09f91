package com.mg.pptzj.manager;

public class ImageUploader {

    /**
     * Told on the main thread once an image is uploaded.
     */
    public interface UploadCallback {
        void onSuccess();
    }
}
