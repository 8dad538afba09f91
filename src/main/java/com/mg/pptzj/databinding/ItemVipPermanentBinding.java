/*
 * Binds the item_vip_permanent layout to typed references: two image views, a CountdownView and
 * seven text views under a ConstraintLayout root. Callers either inflate the layout through one of
 * the two inflate methods or pass an existing view to bind. Both inflate paths end in bind, which
 * looks up every child by ID and hands them all to the private constructor. The resulting object
 * only holds references, so later changes to the views show through its fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.mg.app.R;

public final class ItemVipPermanentBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, as ViewBinding requires; it is the same view
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgCountdown;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final CountdownView countdownCv;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final TextView descriptionTv;

  /**
   * priceTv, timeTv, tipTv and unitTv are bound from IDs with an m_ prefix (m_price_tv, m_time_tv,
   * m_tip_tv, m_unit_tv), so these field names differ from the layout IDs.
   */
  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final TextView oldPriceTv;

  private ItemVipPermanentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgCountdown,
      @NonNull ImageView bgIv, @NonNull CountdownView countdownCv, @NonNull TextView countdownTv,
      @NonNull TextView descriptionTv, @NonNull TextView mPriceTv, @NonNull TextView mTimeTv,
      @NonNull TextView mTipTv, @NonNull TextView mUnitTv, @NonNull TextView oldPriceTv) {
    this.rootView = rootView;
    this.bgCountdown = bgCountdown;
    this.bgIv = bgIv;
    this.countdownCv = countdownCv;
    this.countdownTv = countdownTv;
    this.descriptionTv = descriptionTv;
    this.priceTv = mPriceTv;
    this.timeTv = mTimeTv;
    this.tipTv = mTipTv;
    this.unitTv = mUnitTv;
    this.oldPriceTv = oldPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPermanentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPermanentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; passing parent still lets the inflater build
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_vip_permanent, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPermanentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id holds the ID
    // that was not found. Checks run in the order shown, so only the first missing view of several
    // is reported.
    missingId: {
      id = R.id.bg_countdown;
      ImageView bgCountdown = ViewBindings.findChildViewById(rootView, id);
      if (bgCountdown == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.countdown_cv;
      CountdownView countdownCv = ViewBindings.findChildViewById(rootView, id);
      if (countdownCv == null) {
        break missingId;
      }

      id = R.id.countdown_tv;
      TextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.m_unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.old_price_tv;
      TextView oldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new ItemVipPermanentBinding((ConstraintLayout) rootView, bgCountdown, bgIv,
          countdownCv, countdownTv, descriptionTv, priceTv, timeTv, tipTv, unitTv, oldPriceTv);
    }
    // Example: if bg_countdown is found but bg_iv is not, id is R.id.bg_iv here, and the message
    // ends with the resource name id/bg_iv as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
