/*
 * Gives typed access to the activity_statement layout: a LinearLayout root with five required
 * TextViews. inflate and bind work as in the other layout wrappers here: inflate builds the tree
 * and delegates, bind looks each view up in order and either returns an instance with every field
 * set or throws NullPointerException naming the first id it could not find.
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

public final class ActivityStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mCancleTv;

  @NonNull
  public final TextView mContentTv;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final TextView mSureTv;

  @NonNull
  public final TextView mXieyiTv;

  private ActivityStatementBinding(@NonNull LinearLayout rootView, @NonNull TextView mCancleTv,
      @NonNull TextView mContentTv, @NonNull TextView mNameTv, @NonNull TextView mSureTv,
      @NonNull TextView mXieyiTv) {
    this.rootView = rootView;
    this.mCancleTv = mCancleTv;
    this.mContentTv = mContentTv;
    this.mNameTv = mNameTv;
    this.mSureTv = mSureTv;
    this.mXieyiTv = mXieyiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; the optional addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatementBinding bind(@NonNull View rootView) {
    int id;
    // The label gives all five checks a single exit that formats the error; lookups run
    // m_cancle_tv, m_content_tv, m_name_tv, m_sure_tv, m_xieyi_tv, so if both m_sure_tv and
    // m_xieyi_tv are absent the message names only m_sure_tv.
    missingId: {
      id = R.id.m_cancle_tv;
      TextView mCancleTv = ViewBindings.findChildViewById(rootView, id);
      if (mCancleTv == null) {
        break missingId;
      }

      id = R.id.m_content_tv;
      TextView mContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mContentTv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView mSureTv = ViewBindings.findChildViewById(rootView, id);
      if (mSureTv == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView mXieyiTv = ViewBindings.findChildViewById(rootView, id);
      if (mXieyiTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the type getRoot returns;
      // otherwise ClassCastException is thrown here.
      return new ActivityStatementBinding((LinearLayout) rootView, mCancleTv, mContentTv, mNameTv,
          mSureTv, mXieyiTv);
    }
    // A missing view is reported as NullPointerException with the resource name appended, not as a
    // null field left for later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
