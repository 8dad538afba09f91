/*
 * Inflates or adopts the activity_point_oil_bag layout and exposes its required child views as
 * typed, non-null fields. Both inflate overloads funnel into bind. bind looks up each child by ID
 * in a fixed order and builds the holder only when every lookup succeeds; otherwise it throws,
 * naming the first ID that was not found. The included title block is wrapped in its own
 * CommonTitleBinding, so callers reach its views through includeTitle. The holder keeps no other
 * state, so each inflated view tree needs its own bind call.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.CircleImageView;
import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

public final class ActivityPointOilBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the view with ID include_title rather than the raw View; the
   * title's own children are reached through it.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final RecyclerView fuelPackageRv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final GradientView payTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView vipTimeTv;

  @NonNull
  public final TextView xieYiTv;

  private ActivityPointOilBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBinding includeTitle, @NonNull ImageView choiceIv,
      @NonNull RecyclerView fuelPackageRv, @NonNull CircleImageView headIv,
      @NonNull TextView nameTv, @NonNull GradientView payTv, @NonNull TextView tipTv,
      @NonNull TextView totalTv, @NonNull TextView vipTimeTv, @NonNull TextView xieYiTv) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.choiceIv = choiceIv;
    this.fuelPackageRv = fuelPackageRv;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.payTv = payTv;
    this.tipTv = tipTv;
    this.totalTv = totalTv;
    this.vipTimeTv = vipTimeTv;
    this.xieYiTv = xieYiTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointOilBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointOilBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true. parent only supplies
    // layout params, and the addView call below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_point_oil_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointOilBagBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing one. For example, if m_choice_iv is found but m_fuel_package_rv is not, the message
    // names m_fuel_package_rv and the later IDs are never checked.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root view is handed to CommonTitleBinding.bind before any of this layout's
      // remaining IDs are looked up.
      CommonTitleBinding binding_includeTitle = CommonTitleBinding.bind(includeTitle);

      id = R.id.m_choice_iv;
      ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_fuel_package_rv;
      RecyclerView fuelPackageRv = ViewBindings.findChildViewById(rootView, id);
      if (fuelPackageRv == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      GradientView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.m_total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.m_vip_time_tv;
      TextView vipTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeTv == null) {
        break missingId;
      }

      id = R.id.m_xie_yi_tv;
      TextView xieYiTv = ViewBindings.findChildViewById(rootView, id);
      if (xieYiTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException, even after all children were found.
      return new ActivityPointOilBagBinding((ConstraintLayout) rootView, binding_includeTitle,
          choiceIv, fuelPackageRv, headIv, nameTv, payTv, tipTv, totalTv, vipTimeTv, xieYiTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
