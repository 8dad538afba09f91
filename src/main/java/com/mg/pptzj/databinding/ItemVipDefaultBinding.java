/*
 * Binds the item_vip_default layout, a FrameLayout root with a linear container, six text views
 * and a nested frame, to typed fields. inflate creates the view tree, adds the root to a parent
 * only on request, and hands it to bind. bind resolves eight children in a fixed order and stops
 * at the first one missing, throwing a NullPointerException that names its resource. A binding is
 * therefore built only when all eight views are found.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ItemVipDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public final FrameLayout vipFl;

  @NonNull
  public final TextView recommendIv;

  /**
   * Private; bind is the only caller and passes the children in the order its lookups run.
   */
  private ItemVipDefaultBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView mOldPriceTv, @NonNull TextView mPriceTv, @NonNull TextView mTimeTv,
      @NonNull TextView mTipTv, @NonNull TextView mUnitTv, @NonNull FrameLayout mVipFl,
      @NonNull TextView recommendIv) {
    this.rootView = rootView;
    this.layout = layout;
    this.oldPriceTv = mOldPriceTv;
    this.priceTv = mPriceTv;
    this.timeTv = mTimeTv;
    this.tipTv = mTipTv;
    this.unitTv = mUnitTv;
    this.vipFl = mVipFl;
    this.recommendIv = recommendIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it;
    // addView below attaches only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipDefaultBinding bind(@NonNull View rootView) {
    // id keeps the resource of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run from layout to recommend_iv; with both m_price_tv and m_unit_tv absent, the
      // error names m_price_tv because it is checked earlier.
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

      id = R.id.m_vip_fl;
      FrameLayout vipFl = ViewBindings.findChildViewById(rootView, id);
      if (vipFl == null) {
        break missingId;
      }

      id = R.id.recommend_iv;
      // recommend_iv is fetched and stored as a TextView, so the view under that id must be a
      // TextView or subclass, or the assignment throws a ClassCastException.
      TextView recommendIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, the type getRoot returns, or this cast fails.
      return new ItemVipDefaultBinding((FrameLayout) rootView, layout, oldPriceTv, priceTv, timeTv,
          tipTv, unitTv, vipFl, recommendIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
