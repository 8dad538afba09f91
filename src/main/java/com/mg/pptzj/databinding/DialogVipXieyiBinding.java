/*
 * Binds the dialog_vip_xieyi layout, whose root is a RelativeLayout, to three required children.
 * inflate creates the tree and delegates to bind, and bind either builds the binding or throws
 * NullPointerException naming the first child it could not find.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

public final class DialogVipXieyiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancleIv;

  @NonNull
  public final GradientView sureTv;

  @NonNull
  public final TextView xieyiTv;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private DialogVipXieyiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancleIv,
      @NonNull GradientView sureTv, @NonNull TextView xieyiTv) {
    this.rootView = rootView;
    this.cancleIv = cancleIv;
    this.sureTv = sureTv;
    this.xieyiTv = xieyiTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and attaching is left to the addView call below,
    // so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_vip_xieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipXieyiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The lookups run in a fixed order, and the first null breaks out with id set to that child.
    // For example, if m_cancle_iv is found but m_sure_tv is not, m_xieyi_tv is never searched and
    // m_sure_tv is reported.
    missingId: {
      id = R.id.m_cancle_iv;
      ImageView cancleIv = ViewBindings.findChildViewById(rootView, id);
      if (cancleIv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      GradientView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView xieyiTv = ViewBindings.findChildViewById(rootView, id);
      if (xieyiTv == null) {
        break missingId;
      }

      // The cast assumes the root element is a RelativeLayout, and a different root type throws
      // ClassCastException.
      return new DialogVipXieyiBinding((RelativeLayout) rootView, cancleIv, sureTv, xieyiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
