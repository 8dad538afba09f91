/*
 * Wraps the layout_vip_tip resource. Unlike the other bindings, it looks up no child by id: tipLl
 * is the root view itself. inflate builds the view and passes it to bind, which only checks for
 * null and casts.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.app.R;

public final class LayoutVipTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout tipLl;

  @NonNull
  public static LayoutVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutVipTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tipLl) {
    this.root = rootView;
    this.tipLl = tipLl;
  }

  @NonNull
  public static LayoutVipTipBinding bind(@NonNull View rootView) {
    // An explicit null check reports a null rootView as an exception labelled "rootView", before
    // any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root layout itself is the tip container.
    LinearLayout tipLl = (LinearLayout) rootView;

    // root and tipLl are the same object, so changes made through either field act on the same
    // LinearLayout. A non-LinearLayout root throws ClassCastException here.
    return new LayoutVipTipBinding((LinearLayout) rootView, tipLl);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
