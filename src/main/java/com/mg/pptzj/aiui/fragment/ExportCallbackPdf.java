/*
 * Receives the result of converting the page's exported file to PDF and updates the export dialog
 * of PPTWebViewFragment through the JsBridge it was built with. On success it runs on the main
 * thread, shows the file buttons, sets the PDF icon and a name made from mainIdea plus the
 * returned file's extension, and stores the path. Both failure callbacks show the message as a
 * toast and dismiss currentDialog.
 */
package com.mg.pptzj.aiui.fragment;

import android.view.View;

import com.mg.app.R;
import com.mg.pptzj.network.FileConversionRequest;
import com.mg.pptzj.utils.FileUtil;

class ExportCallbackPdf implements FileConversionRequest.FileConversionRequestCallback {
    final PPTWebViewFragment.JsBridge jsBridge;

    ExportCallbackPdf(final PPTWebViewFragment.JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void onSuccess(String path) {
        jsBridge.fragment.runOnMainThread(() -> {
            String type = FileUtil.getExtensionName(path);
            jsBridge.fragment.btnLayout.setVisibility(View.VISIBLE);
            jsBridge.fragment.tipView.setVisibility(View.GONE);
            jsBridge.fragment.fileIcon.setImageResource(R.mipmap.ic_export_pdf);
            String append = jsBridge.fragment.mainIdea + "." + type;
            jsBridge.fragment.fileNameView.setText(append);
            jsBridge.fragment.exportPath = path;
            // pdfPath is the cache that JsBridge.startDownload checks, so later PDF exports reuse
            // this file instead of converting again.
            jsBridge.fragment.pdfPath = path;
        });
    }

    @Override
    public void onFailure(String message) {
        jsBridge.fragment.runOnMainThread(() -> {
            jsBridge.fragment.showToast(message);
            jsBridge.fragment.currentDialog.dismiss();
        });
    }

    @Override
    public void onDefeat(String code, String message) {
        jsBridge.fragment.runOnMainThread(() -> {
            jsBridge.fragment.showToast(message);
            jsBridge.fragment.currentDialog.dismiss();
        });
    }
}
