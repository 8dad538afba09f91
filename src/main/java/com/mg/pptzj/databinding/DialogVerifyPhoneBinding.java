/*
 * Binds the dialog_verify_phone layout: inflate creates the tree, and bind resolves five required
 * children into final fields next to the root LinearLayout. Both inflate overloads end in bind,
 * which either returns a complete binding or throws on the first absent id.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class DialogVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindTv;

  @NonNull
  public final TextView cancleTv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final EditText phoneEt;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is left null.
   */
  private DialogVerifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView bindTv,
      @NonNull TextView cancleTv, @NonNull EditText codeEt, @NonNull TextView codeTv,
      @NonNull EditText phoneEt) {
    this.rootView = rootView;
    this.bindTv = bindTv;
    this.cancleTv = cancleTv;
    this.codeEt = codeEt;
    this.codeTv = codeTv;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The parent is used only
    // for LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyPhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves id holding the view that was not found. If m_bind_tv and m_cancle_tv exist
    // but m_code_et does not, the exception reports m_code_et, and m_code_tv and m_phone_et are
    // never searched.
    missingId: {
      id = R.id.m_bind_tv;
      TextView bindTv = ViewBindings.findChildViewById(rootView, id);
      if (bindTv == null) {
        break missingId;
      }

      id = R.id.m_cancle_tv;
      TextView cancleTv = ViewBindings.findChildViewById(rootView, id);
      if (cancleTv == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      // Runs only when all five children were found. The cast requires the root element to be a
      // LinearLayout.
      return new DialogVerifyPhoneBinding((LinearLayout) rootView, bindTv, cancleTv, codeEt,
          codeTv, phoneEt);
    }
    // Converts the id to its resource name so the exception text identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
