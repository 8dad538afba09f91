/*
 * Binds R.layout.adapter_point, a FrameLayout-rooted layout, exposing a nested LinearLayout, a
 * nested FrameLayout and six TextViews as final fields. The inflate overloads create the view tree
 * and pass it to bind, which resolves the eight children by ID in declaration order. bind throws
 * on the first child it cannot find. The holder keeps no other state and reassigns nothing after
 * construction.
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

public final class AdapterPointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView mOldPriceTv;

  @NonNull
  public final TextView mPriceTv;

  @NonNull
  public final TextView mTimeTv;

  @NonNull
  public final TextView mTipTv;

  @NonNull
  public final TextView mUnitTv;

  @NonNull
  public final FrameLayout mVipFl;

  /**
   * Typed and looked up as a TextView, bound from R.id.recommend_iv.
   */
  @NonNull
  public final TextView recommendIv;

  private AdapterPointBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView mOldPriceTv, @NonNull TextView mPriceTv, @NonNull TextView mTimeTv,
      @NonNull TextView mTipTv, @NonNull TextView mUnitTv, @NonNull FrameLayout mVipFl,
      @NonNull TextView recommendIv) {
    this.rootView = rootView;
    this.layout = layout;
    this.mOldPriceTv = mOldPriceTv;
    this.mPriceTv = mPriceTv;
    this.mTimeTv = mTimeTv;
    this.mTipTv = mTipTv;
    this.mUnitTv = mUnitTv;
    this.mVipFl = mVipFl;
    this.recommendIv = recommendIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters declared on the root are not
   * resolved against any container.
   */
  @NonNull
  public static AdapterPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is always the layout root. The explicit
    // addView below then attaches it when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPointBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID just searched. If m_time_tv and
    // m_unit_tv are both missing, the search stops at m_time_tv and only that one is named.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_old_price_tv;
      TextView mOldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (mOldPriceTv == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView mPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView mTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mTimeTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      id = R.id.m_unit_tv;
      TextView mUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (mUnitTv == null) {
        break missingId;
      }

      id = R.id.m_vip_fl;
      FrameLayout mVipFl = ViewBindings.findChildViewById(rootView, id);
      if (mVipFl == null) {
        break missingId;
      }

      id = R.id.recommend_iv;
      TextView recommendIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendIv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root has another type throws
      // ClassCastException even if all children are present.
      return new AdapterPointBinding((FrameLayout) rootView, layout, mOldPriceTv, mPriceTv,
          mTimeTv, mTipTv, mUnitTv, mVipFl, recommendIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
