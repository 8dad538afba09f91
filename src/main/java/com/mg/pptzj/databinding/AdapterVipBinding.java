/*
 * Binds the seven children of a row layout with a LinearLayout root: an ImageView, a nested
 * LinearLayout and five TextViews. It looks them up by the same ids as AdapterVip2Binding and
 * differs only in inflating R.layout.adapter_vip, so both layouts must define every one of those
 * ids. Creation runs inflate into bind, or bind alone on an existing view. bind checks the ids one
 * at a time and either returns a filled instance or throws on the first gap.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class AdapterVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView discountsIv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView oldPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView unitTv;

  private AdapterVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView discountsIv,
      @NonNull LinearLayout layout, @NonNull TextView oldPriceTv, @NonNull TextView priceTv,
      @NonNull TextView timeTv, @NonNull TextView tipTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.discountsIv = discountsIv;
    this.layout = layout;
    this.oldPriceTv = oldPriceTv;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
    this.tipTv = tipTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout width and height attributes are not applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself, which bind needs as
    // the place to search from and as the LinearLayout to cast.
    View root = inflater.inflate(R.layout.adapter_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // Lookups search the root's descendants. The order here decides which id is reported when
      // several are missing, and discounts_iv is checked first.
      id = R.id.discounts_iv;
      ImageView discountsIv = ViewBindings.findChildViewById(rootView, id);
      if (discountsIv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_old_price_tv;
      TextView oldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.m_unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      return new AdapterVipBinding((LinearLayout) rootView, discountsIv, layout, oldPriceTv,
          priceTv, timeTv, tipTv, unitTv);
    }
    // getResourceName gives a readable name for the failing id. The error is raised as
    // NullPointerException, so code that catches it must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
