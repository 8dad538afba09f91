/*
 * Holds the views of the dialog_pay layout: a RelativeLayout root, four LinearLayout rows and one
 * TextView. inflate creates the tree and delegates to bind, which resolves each child by ID once
 * and fails fast if any is absent, so every field of a returned instance is non-null.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mAlipayLl;

  @NonNull
  public final TextView mCancleTv;

  @NonNull
  public final LinearLayout mGoogleLl;

  @NonNull
  public final LinearLayout mPaypalLl;

  @NonNull
  public final LinearLayout mWxLl;

  private DialogPayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout mAlipayLl,
      @NonNull TextView mCancleTv, @NonNull LinearLayout mGoogleLl,
      @NonNull LinearLayout mPaypalLl, @NonNull LinearLayout mWxLl) {
    this.rootView = rootView;
    this.mAlipayLl = mAlipayLl;
    this.mCancleTv = mCancleTv;
    this.mGoogleLl = mGoogleLl;
    this.mPaypalLl = mPaypalLl;
    this.mWxLl = mWxLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams
    // until a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added only after inflation,
    // and only when the flag is true.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for early returns: any failed lookup breaks out to the shared
    // error path below and skips the constructor.
    missingId: {
      id = R.id.m_alipay_ll;
      LinearLayout mAlipayLl = ViewBindings.findChildViewById(rootView, id);
      if (mAlipayLl == null) {
        break missingId;
      }

      id = R.id.m_cancle_tv;
      TextView mCancleTv = ViewBindings.findChildViewById(rootView, id);
      if (mCancleTv == null) {
        break missingId;
      }

      id = R.id.m_google_ll;
      LinearLayout mGoogleLl = ViewBindings.findChildViewById(rootView, id);
      if (mGoogleLl == null) {
        break missingId;
      }

      id = R.id.m_paypal_ll;
      LinearLayout mPaypalLl = ViewBindings.findChildViewById(rootView, id);
      if (mPaypalLl == null) {
        break missingId;
      }

      id = R.id.m_wx_ll;
      LinearLayout mWxLl = ViewBindings.findChildViewById(rootView, id);
      if (mWxLl == null) {
        break missingId;
      }

      return new DialogPayBinding((RelativeLayout) rootView, mAlipayLl, mCancleTv, mGoogleLl,
          mPaypalLl, mWxLl);
    }
    // Example: if m_cancle_tv is absent, id is R.id.m_cancle_tv here, and the message ends with
    // its full resource name, package:id/m_cancle_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
