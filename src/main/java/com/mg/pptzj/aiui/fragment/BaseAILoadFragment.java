/*
 * Swaps the base class's loading indicator for a LoadingDialog2. showLoading creates one dialog on
 * first use, restarts its fake progress from zero and shows it, and hideLoading dismisses it. Both
 * do their dialog work inside runOnMainThread, and the msg argument is not passed to the dialog.
 */
package com.mg.pptzj.aiui.fragment;

import com.mg.pptzj.aiui.dialog.LoadingDialog2;

import com.mg.pptzj.network.interfaces.LoadingCallback;
import com.mg.pptzj.network.interfaces.UploadCallback;

public abstract class BaseAILoadFragment extends BaseFragment implements UploadCallback, LoadingCallback {

    protected LoadingDialog2 progressDialog;

    /**
     * 显示加载框
     *
     * @param msg 加载提示
     */
    @Override
    public void showLoading(String msg) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built once and then reused; requireActivity throws
                // IllegalStateException if the fragment is not attached when this runs.
                if (progressDialog == null) {
                    progressDialog = new LoadingDialog2(requireActivity());
                }
                progressDialog.startFakeProgress(0);
                progressDialog.show();
            }
        });
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoading() {
        // Until the first showLoading has run there is no dialog, so this does nothing.
        if (progressDialog != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            });
        }
    }
}
