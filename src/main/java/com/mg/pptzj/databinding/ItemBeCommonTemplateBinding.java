/*
 * Binds the item_be_common_template layout to typed fields under a ConstraintLayout root: four
 * ImageViews (bg_iv, common_iv, select_bg_iv, select_iv) and the title_tv TextView. The inflate
 * overloads produce the view tree and pass it to bind. bind checks the five ids in declaration
 * order and constructs the holder only when all are present.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ItemBeCommonTemplateBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView commonIv;

  @NonNull
  public final ImageView selectBgIv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static ItemBeCommonTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeCommonTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; with attachToParent true the root is added by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_be_common_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemBeCommonTemplateBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView bgIv, @NonNull ImageView commonIv, @NonNull ImageView selectBgIv,
      @NonNull ImageView selectIv, @NonNull TextView titleTv) {
    this.rootLayout = rootLayout;
    this.bgIv = bgIv;
    this.commonIv = commonIv;
    this.selectBgIv = selectBgIv;
    this.selectIv = selectIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBeCommonTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.common_iv;
      ImageView commonIv = ViewBindings.findChildViewById(rootView, id);
      if (commonIv == null) {
        break missingId;
      }

      id = R.id.select_bg_iv;
      ImageView selectBgIv = ViewBindings.findChildViewById(rootView, id);
      if (selectBgIv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemBeCommonTemplateBinding((ConstraintLayout) rootView, bgIv, commonIv,
          selectBgIv, selectIv, titleTv);
    }
    // Only one missing view is ever reported: the first in the order bg_iv, common_iv,
    // select_bg_iv, select_iv, title_tv. For example, if select_bg_iv is absent, select_iv and
    // title_tv are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
