/*
 * Binds the dialog_upload_tip layout, a FrameLayout root with one TextView and two GradientView
 * children, to final typed fields. Both inflate overloads delegate to bind, which resolves
 * m_cancel_tv, m_lock_tv and m_vip_tv in that order and returns a binding only when all three are
 * present.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

public final class DialogUploadTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Despite the Tv suffix, lockTv and vipTv are GradientView, the type bind looks them up as.
   */
  @NonNull
  public final GradientView lockTv;

  @NonNull
  public final GradientView vipTv;

  private DialogUploadTipBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
      @NonNull GradientView lockTv, @NonNull GradientView vipTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.lockTv = lockTv;
    this.vipTv = vipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the single-argument inflate, parent is null, so the root has no parent layout params
    // and is returned detached.
    View root = inflater.inflate(R.layout.dialog_upload_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.m_cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.m_lock_tv;
      // If m_lock_tv exists but is not a GradientView, this assignment throws ClassCastException
      // instead of reaching the missing-view path.
      GradientView lockTv = ViewBindings.findChildViewById(rootView, id);
      if (lockTv == null) {
        break missingId;
      }

      id = R.id.m_vip_tv;
      GradientView vipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTv == null) {
        break missingId;
      }

      // Requires a FrameLayout root.
      return new DialogUploadTipBinding((FrameLayout) rootView, cancelTv, lockTv, vipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
