/*
 * Hosts the barcode view and forwards each lifecycle, state-saving, permission and key event to
 * CaptureManager or to the view. This makes the camera start and stop with the screen.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.journeyapps.barcodescanner.CaptureManager;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.databinding.ActivityMyCaptureBinding;

/**
 * The QR scanner started through IntentIntegrator.setCaptureActivity. CaptureManager reads the
 * scan options from the intent and returns the result to the caller's onActivityResult.
 */
public class MyCaptureActivity extends BaseVBActivity<ActivityMyCaptureBinding> {

    private CaptureManager captureManager;

    @Override
    protected void initView() {
        captureManager = new CaptureManager(this, getBinding().decoratedBarcodeView);
        // The scan options and any saved state are read before decode, so the scan starts with
        // them.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause forward after super, so the camera opens while the screen is in
        // front and is released when it is paused.
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that the barcode view handles stop there; all others, back included, fall through
        // to the normal handling.
        return getBinding().decoratedBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
