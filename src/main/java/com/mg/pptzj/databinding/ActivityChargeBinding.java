/*
 * Binds the views of the activity_charge layout to typed fields, so callers reach them without
 * doing their own id lookups. Both inflate overloads build the view tree and pass its root to
 * bind, which can also be called on a view inflated elsewhere. bind looks up twenty-one required
 * children under the root and passes them, with the root, to the private constructor. All fields
 * are final and set once, so a binding stays tied to the one tree it was built from. A missing
 * child makes bind throw instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.bl.baseutils.widget.GradientView;
import com.flyco.tablayout.CommonTabLayout;
import com.mg.app.R;
import com.mg.pptzj.widget.FillVideoView;

public final class ActivityChargeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargeGoodsTips;

  @NonNull
  public final RecyclerView equityRv;

  @NonNull
  public final ImageView mAgreeIv;

  @NonNull
  public final LinearLayout mAlipayLl;

  @NonNull
  public final ImageView mChoiceAlipayIv;

  @NonNull
  public final ImageView mChoiceWxIv;

  @NonNull
  public final TextView mCouponPriceTv;

  @NonNull
  public final CountdownView mCouponTimeTv;

  @NonNull
  public final LinearLayout mGetCouponLl;

  @NonNull
  public final GradientView mPayTv;

  @NonNull
  public final RecyclerView mPointRv;

  @NonNull
  public final LinearLayout mPriceTipLl;

  @NonNull
  public final CommonTabLayout mSlideTab;

  @NonNull
  public final TextView mTipTv;

  @NonNull
  public final LinearLayout mVipLl;

  @NonNull
  public final ImageView mVipTipIv;

  @NonNull
  public final LinearLayout mWxLl;

  @NonNull
  public final TextView membershipAgreementTv;

  @NonNull
  public final ConstraintLayout payCl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FillVideoView video;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargeGoodsTips, @NonNull RecyclerView equityRv,
      @NonNull ImageView mAgreeIv, @NonNull LinearLayout mAlipayLl,
      @NonNull ImageView mChoiceAlipayIv, @NonNull ImageView mChoiceWxIv,
      @NonNull TextView mCouponPriceTv, @NonNull CountdownView mCouponTimeTv,
      @NonNull LinearLayout mGetCouponLl, @NonNull GradientView mPayTv,
      @NonNull RecyclerView mPointRv, @NonNull LinearLayout mPriceTipLl,
      @NonNull CommonTabLayout mSlideTab, @NonNull TextView mTipTv,
      @NonNull LinearLayout mVipLl, @NonNull ImageView mVipTipIv, @NonNull LinearLayout mWxLl,
      @NonNull TextView membershipAgreementTv, @NonNull ConstraintLayout payCl,
      @NonNull RecyclerView recyclerView, @NonNull FillVideoView video) {
    this.rootView = rootView;
    this.chargeGoodsTips = chargeGoodsTips;
    this.equityRv = equityRv;
    this.mAgreeIv = mAgreeIv;
    this.mAlipayLl = mAlipayLl;
    this.mChoiceAlipayIv = mChoiceAlipayIv;
    this.mChoiceWxIv = mChoiceWxIv;
    this.mCouponPriceTv = mCouponPriceTv;
    this.mCouponTimeTv = mCouponTimeTv;
    this.mGetCouponLl = mGetCouponLl;
    this.mPayTv = mPayTv;
    this.mPointRv = mPointRv;
    this.mPriceTipLl = mPriceTipLl;
    this.mSlideTab = mSlideTab;
    this.mTipTv = mTipTv;
    this.mVipLl = mVipLl;
    this.mVipTipIv = mVipTipIv;
    this.mWxLl = mWxLl;
    this.membershipAgreementTv = membershipAgreementTv;
    this.payCl = payCl;
    this.recyclerView = recyclerView;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-based layout params and is attached to
   * nothing; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // parent, and attaching is left to the check below. An attachToParent of true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups; inflate only creates the tree and, on request, attaches it.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_charge tree. Each child id is looked up under it in
   * field order, and the final cast throws ClassCastException if rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // Every child is required; the id of the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the id being looked for. The return at its end is reached only when all twenty-one
    // lookups succeed. Example: if charge_goods_tips and equity_rv are found but m_agree_iv is
    // absent, id equals R.id.m_agree_iv at the break, and no later lookups are attempted.
    missingId: {
      id = R.id.charge_goods_tips;
      TextView chargeGoodsTips = ViewBindings.findChildViewById(rootView, id);
      if (chargeGoodsTips == null) {
        break missingId;
      }

      id = R.id.equity_rv;
      RecyclerView equityRv = ViewBindings.findChildViewById(rootView, id);
      if (equityRv == null) {
        break missingId;
      }

      id = R.id.m_agree_iv;
      ImageView mAgreeIv = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeIv == null) {
        break missingId;
      }

      id = R.id.m_alipay_ll;
      LinearLayout mAlipayLl = ViewBindings.findChildViewById(rootView, id);
      if (mAlipayLl == null) {
        break missingId;
      }

      id = R.id.m_choice_alipay_iv;
      ImageView mChoiceAlipayIv = ViewBindings.findChildViewById(rootView, id);
      if (mChoiceAlipayIv == null) {
        break missingId;
      }

      id = R.id.m_choice_wx_iv;
      ImageView mChoiceWxIv = ViewBindings.findChildViewById(rootView, id);
      if (mChoiceWxIv == null) {
        break missingId;
      }

      id = R.id.m_coupon_price_tv;
      TextView mCouponPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (mCouponPriceTv == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      CountdownView mCouponTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mCouponTimeTv == null) {
        break missingId;
      }

      id = R.id.m_get_coupon_ll;
      LinearLayout mGetCouponLl = ViewBindings.findChildViewById(rootView, id);
      if (mGetCouponLl == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      GradientView mPayTv = ViewBindings.findChildViewById(rootView, id);
      if (mPayTv == null) {
        break missingId;
      }

      id = R.id.m_point_rv;
      RecyclerView mPointRv = ViewBindings.findChildViewById(rootView, id);
      if (mPointRv == null) {
        break missingId;
      }

      id = R.id.m_price_tip_ll;
      LinearLayout mPriceTipLl = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTipLl == null) {
        break missingId;
      }

      id = R.id.m_slide_tab;
      CommonTabLayout mSlideTab = ViewBindings.findChildViewById(rootView, id);
      if (mSlideTab == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      id = R.id.m_vip_ll;
      LinearLayout mVipLl = ViewBindings.findChildViewById(rootView, id);
      if (mVipLl == null) {
        break missingId;
      }

      id = R.id.m_vip_tip_iv;
      ImageView mVipTipIv = ViewBindings.findChildViewById(rootView, id);
      if (mVipTipIv == null) {
        break missingId;
      }

      id = R.id.m_wx_ll;
      LinearLayout mWxLl = ViewBindings.findChildViewById(rootView, id);
      if (mWxLl == null) {
        break missingId;
      }

      id = R.id.membership_agreement_tv;
      TextView membershipAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (membershipAgreementTv == null) {
        break missingId;
      }

      id = R.id.pay_cl;
      ConstraintLayout payCl = ViewBindings.findChildViewById(rootView, id);
      if (payCl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.video;
      FillVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Each local is non-null by the checks above, matching the @NonNull constructor parameters.
      // Argument order must match the constructor's parameter order, because several neighbours
      // share a type and a swap would still compile.
      return new ActivityChargeBinding((ConstraintLayout) rootView, chargeGoodsTips, equityRv,
          mAgreeIv, mAlipayLl, mChoiceAlipayIv, mChoiceWxIv, mCouponPriceTv, mCouponTimeTv,
          mGetCouponLl, mPayTv, mPointRv, mPriceTipLl, mSlideTab, mTipTv, mVipLl, mVipTipIv, mWxLl,
          membershipAgreementTv, payCl, recyclerView, video);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/m_agree_iv. It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
