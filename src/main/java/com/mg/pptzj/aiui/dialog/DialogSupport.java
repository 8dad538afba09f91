package com.mg.pptzj.aiui.dialog;

/**
 * Types shared by the app's loading dialogs.
 */
public class DialogSupport {

    /**
     * What a progress dialog offers to the screen that runs a long upload or generation.
     */
    public interface UploadCallback {
        void showDialog();

        void hideDialog();

        void setTextGone();

        void showDialogWithText(String text);

        void startFakeProgress(int type);
    }
}
