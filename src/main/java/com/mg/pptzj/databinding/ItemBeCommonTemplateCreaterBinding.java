/*
 * Binds the item_be_common_template_creater layout, a ConstraintLayout holding bg_iv, common_iv,
 * select_bg_iv, select_iv and title_tv, to typed fields. It resolves the same five ids into the
 * same field names as ItemBeCommonTemplateBinding but inflates its own layout. inflate always
 * funnels into bind, the only caller of the private constructor.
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

public final class ItemBeCommonTemplateCreaterBinding implements ViewBinding {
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
  public static ItemBeCommonTemplateCreaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root lacks container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeCommonTemplateCreaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true the root is attached
    // below by addView, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.item_be_common_template_creater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private ItemBeCommonTemplateCreaterBinding(@NonNull ConstraintLayout rootLayout,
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
  public static ItemBeCommonTemplateCreaterBinding bind(@NonNull View rootView) {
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

      // The root view must be a ConstraintLayout for this cast to succeed; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ItemBeCommonTemplateCreaterBinding((ConstraintLayout) rootView, bgIv, commonIv,
          selectBgIv, selectIv, titleTv);
    }
    // For example, with bg_iv and common_iv found but select_bg_iv missing, id is
    // R.id.select_bg_iv and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
