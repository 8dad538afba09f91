/*
 * Connects the dialog_cash_coupon layout to typed fields for a close image, an edit field and a
 * text view. inflate produces the root and passes it to bind, which finds the three children by id
 * in a fixed order. The private constructor stores each child in a final field. Callers keep the
 * binding and reach the views through those fields and getRoot.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class DialogCashCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText couponEt;

  @NonNull
  public final TextView payTv;

  @NonNull
  public static DialogCashCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cash_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before its lookup, so on break id still holds the id that failed. For
    // example, if m_coupon_et is absent, the block exits after the second step and the message
    // names m_coupon_et.
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_coupon_et;
      EditText couponEt = ViewBindings.findChildViewById(rootView, id);
      if (couponEt == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      TextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      return new DialogCashCouponBinding((LinearLayout) rootView, closeIv, couponEt, payTv);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception text
    // is readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogCashCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView mCloseIv,
      @NonNull EditText mCouponEt, @NonNull TextView mPayTv) {
    this.rootView = rootView;
    this.closeIv = mCloseIv;
    this.couponEt = mCouponEt;
    this.payTv = mPayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
