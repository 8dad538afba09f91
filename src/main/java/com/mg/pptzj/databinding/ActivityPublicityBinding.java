/*
 * Binds the activity_publicity layout, which exposes no child views by id, so the binding holds
 * only its LinearLayout root and getRoot returns it.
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

public final class ActivityPublicityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ActivityPublicityBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPublicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicityBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. This explicit check and the LinearLayout
    // cast below are the only ways bind can fail, and the message here is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityPublicityBinding((LinearLayout) rootView);
  }
}
