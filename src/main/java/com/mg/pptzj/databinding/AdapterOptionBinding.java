/*
 * Holds typed references to the hint and name TextViews and the ImageView of
 * R.layout.adapter_option, whose root is a LinearLayout. Both inflate overloads build the view
 * tree and pass it to bind, which looks up each child by ID and returns the holder; bind also
 * works on a view that was inflated elsewhere.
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

public final class AdapterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mHintTv;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final ImageView mPicIv;

  private AdapterOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView mHintTv,
      @NonNull TextView mNameTv, @NonNull ImageView mPicIv) {
    this.rootView = rootView;
    this.mHintTv = mHintTv;
    this.mNameTv = mNameTv;
    this.mPicIv = mPicIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view directly, since parent only shapes the layout parameters.
   * The view is added to parent afterwards when attachToParent is true, so parent must be non-null
   * in that case.
   */
  @NonNull
  public static AdapterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so breaking out leaves id set to the first
    // missing view. For example, if only m_name_tv is absent, the exception names it.
    missingId: {
      id = R.id.m_hint_tv;
      TextView mHintTv = ViewBindings.findChildViewById(rootView, id);
      if (mHintTv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView mPicIv = ViewBindings.findChildViewById(rootView, id);
      if (mPicIv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AdapterOptionBinding((LinearLayout) rootView, mHintTv, mNameTv, mPicIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
