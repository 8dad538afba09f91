/*
 * Binds the dialog_reward_skip layout: a RelativeLayout root with one TextView and two
 * GradientView children. inflate builds the tree, and bind resolves the three children by ID,
 * returning a holder with non-null fields or throwing a NullPointerException that names the first
 * absent ID.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

public final class DialogRewardSkipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mCancelTv;

  /**
   * Declared as GradientView, so the view at m_lock_tv must be of that class for bind to succeed.
   */
  @NonNull
  public final GradientView mLockTv;

  @NonNull
  public final GradientView mVipTv;

  private DialogRewardSkipBinding(@NonNull RelativeLayout rootView, @NonNull TextView mCancelTv,
      @NonNull GradientView mLockTv, @NonNull GradientView mVipTv) {
    this.rootView = rootView;
    this.mCancelTv = mCancelTv;
    this.mLockTv = mLockTv;
    this.mVipTv = mVipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind gets the RelativeLayout itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_reward_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardSkipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go m_cancel_tv, m_lock_tv, then m_vip_tv; the first one that returns null ends the
    // block and is the one reported.
    missingId: {
      id = R.id.m_cancel_tv;
      TextView mCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (mCancelTv == null) {
        break missingId;
      }

      id = R.id.m_lock_tv;
      GradientView mLockTv = ViewBindings.findChildViewById(rootView, id);
      if (mLockTv == null) {
        break missingId;
      }

      id = R.id.m_vip_tv;
      GradientView mVipTv = ViewBindings.findChildViewById(rootView, id);
      if (mVipTv == null) {
        break missingId;
      }

      // Needs a RelativeLayout root, or the cast throws ClassCastException.
      return new DialogRewardSkipBinding((RelativeLayout) rootView, mCancelTv, mLockTv, mVipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
