/*
 * Two-method callback for a dialog's confirm and dismiss actions.
 */
package com.mg.pptzj.network.interfaces;

public interface OnDialogClickListener {
    void onDialogConfirm();
    void onDialogDismiss();
}
