package com.mg.pptzj.aiui.dialog;

/**
 * Types shared by the app's loading dialogs.
 */
public class DialogSupport {

    /**
     * Marks a progress dialog that a screen runs during a long upload or generation.
     */
    public interface UploadCallback {
    }
}
