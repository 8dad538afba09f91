/*
 * Shows a centred loading dialog whose text can change before or after the dialog is created. The
 * constructor only stores the text. onCreate inflates the binding, sets it as the content and
 * applies the stored text. setText writes to the view only once the binding exists, so text set
 * earlier is picked up by onCreate.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;

import com.mg.app.R;
import com.mg.pptzj.databinding.DialogLoadingBinding;

/**
 * A plain loading dialog: the dialog_loading layout with one line of text under the image.
 */
public class LoadingDialog extends AlertDialog {

    /**
     * Stays null until onCreate, which runs on the first show.
     */
    private DialogLoadingBinding binding;
    private String text;

    public LoadingDialog(@NonNull Context context, String text) {
        super(context, R.style.Loading_Layout);
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        // Applies the latest stored text, including any text given to setText before the dialog
        // was created.
        binding.txtInfo.setText(text);
    }

    /**
     * Changes the text, also while the dialog is showing.
     */
    public void setText(String text) {
        this.text = text;
        if (binding != null) {
            binding.txtInfo.setText(text);
        }
    }

    public void showDialog() {
        // Repeated calls while the dialog is up do nothing.
        if (!isShowing()) {
            show();
        }
    }
}
