/*
 * Wraps R.layout.adapter_permission, a LinearLayout with two TextViews, in a holder with final
 * public fields. inflate builds the view tree and defers to bind, which resolves mPermissionTv and
 * then mTipTv by ID and fails at once if either is absent.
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

public final class AdapterPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mPermissionTv;

  @NonNull
  public final TextView mTipTv;

  private AdapterPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView mPermissionTv,
      @NonNull TextView mTipTv) {
    this.rootView = rootView;
    this.mPermissionTv = mPermissionTv;
    this.mTipTv = mTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from it
    // without adding the view. Adding happens on the next line only when requested, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_permission_tv;
      TextView mPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      return new AdapterPermissionBinding((LinearLayout) rootView, mPermissionTv, mTipTv);
    }
    // Reached only through a break, when id names the view that was missing. For example, it is
    // R.id.m_tip_tv when the permission TextView exists but the tip one does not, and that ID's
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
