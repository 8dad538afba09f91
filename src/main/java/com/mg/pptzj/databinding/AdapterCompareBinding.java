/*
 * Binds layout adapter_compare to a LinearLayout root and two TextViews, m_rate_tv and m_txt_tv.
 * inflate creates the tree and passes it to bind, which looks up both children and either returns
 * the binding or throws, naming the missing ID.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class AdapterCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final TextView txtTv;

  private AdapterCompareBinding(@NonNull LinearLayout rootView, @NonNull TextView rateTv,
      @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.rateTv = rateTv;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCompareBinding bind(@NonNull View rootView) {
    int id;
    // m_rate_tv is checked first, so when both are missing the exception names m_rate_tv. Whenever
    // the block is left by break, id holds the ID of the failed lookup.
    missingId: {
      id = R.id.m_rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.m_txt_tv;
      TextView txtTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTv == null) {
        break missingId;
      }

      return new AdapterCompareBinding((LinearLayout) rootView, rateTv, txtTv);
    }
    // The message uses the ID's resource name, so it reads as a full resource name rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
