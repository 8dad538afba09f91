/*
 * Wraps the activity_template layout, exposing its root LinearLayout and five descendants: two
 * ImageViews, a MagicIndicator, a ConstraintLayout and a ViewPager. inflate builds the tree and
 * delegates to bind. bind resolves every view by ID and either returns a fully populated binding
 * or throws.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mg.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView betaIv;

  @NonNull
  public final ImageView mBackIv;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView betaIv,
      @NonNull ImageView mBackIv, @NonNull MagicIndicator magicIndicator,
      @NonNull ConstraintLayout rootCl, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.betaIv = betaIv;
    this.mBackIv = mBackIv;
    this.magicIndicator = magicIndicator;
    this.rootCl = rootCl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false and then calls addView, so bind always runs on the
    // layout's own root, whether or not it was attached. With attachToRoot true, the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the throw below. id keeps the value of the
    // lookup that failed, for example R.id.magic_indicator when only that view is absent.
    missingId: {
      id = R.id.beta_iv;
      ImageView betaIv = ViewBindings.findChildViewById(rootView, id);
      if (betaIv == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView mBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.root_cl;
      ConstraintLayout rootCl = ViewBindings.findChildViewById(rootView, id);
      if (rootCl == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type fails
      // here with ClassCastException, even when all five children were found.
      return new ActivityTemplateBinding((LinearLayout) rootView, betaIv, mBackIv, magicIndicator,
          rootCl, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
