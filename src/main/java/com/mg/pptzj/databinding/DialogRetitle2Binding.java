/*
 * Binds the dialog_retitle2 layout, which uses the same five child IDs as the rename dialog plus
 * an m_clear_iv ImageView, with a plain EditText at input_cet. inflate builds the tree, and bind
 * finds all six children by ID and wraps them with the ConstraintLayout root, throwing if any is
 * missing.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class DialogRetitle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView cancelTv;

  /**
   * A plain EditText; any EditText subclass at input_cet also satisfies this field.
   */
  @NonNull
  public final EditText inputCet;

  @NonNull
  public final LinearLayout inputLl;

  /**
   * Of the rename and retitle bindings, only this one has this clear-icon field.
   */
  @NonNull
  public final ImageView mClearIv;

  @NonNull
  public final TextView submitTv;

  private DialogRetitle2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView cancelTv, @NonNull EditText inputCet, @NonNull LinearLayout inputLl,
      @NonNull ImageView mClearIv, @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.cancelTv = cancelTv;
    this.inputCet = inputCet;
    this.inputLl = inputLl;
    this.mClearIv = mClearIv;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs in order to find
    // the children under it.
    View root = inflater.inflate(R.layout.dialog_retitle2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetitle2Binding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a row. If m_clear_iv is absent, the five before it succeed, id ends as
    // R.id.m_clear_iv, and the break skips the constructor.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.input_cet;
      EditText inputCet = ViewBindings.findChildViewById(rootView, id);
      if (inputCet == null) {
        break missingId;
      }

      id = R.id.input_ll;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.m_clear_iv;
      ImageView mClearIv = ViewBindings.findChildViewById(rootView, id);
      if (mClearIv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // All six children are non-null here; the cast needs a ConstraintLayout root.
      return new DialogRetitle2Binding((ConstraintLayout) rootView, bgIv, cancelTv, inputCet,
          inputLl, mClearIv, submitTv);
    }
    // The exception message carries the full resource name; for example, it ends in id/m_clear_iv
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
