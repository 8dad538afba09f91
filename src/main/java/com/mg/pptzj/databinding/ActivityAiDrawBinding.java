/*
 * Binds three required children of the activity_ai_draw layout, a GradientView, a MagicIndicator
 * and a ViewPager, to fields on a binding whose root is a LinearLayout. inflate produces the root
 * and defers to bind. bind looks up each id in turn and builds the binding only when all three are
 * present; otherwise it throws, naming the first missing id.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAiDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientView decsView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager pager;

  /**
   * Field names differ from the ids and parameter names: decsView holds the m_decs_tv view,
   * indicator holds magic_indicator and pager holds view_pager.
   */
  private ActivityAiDrawBinding(@NonNull LinearLayout rootView, @NonNull GradientView mDecsTv,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.decsView = mDecsTv;
    this.indicator = magicIndicator;
    this.pager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by hand below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in the order m_decs_tv, magic_indicator, view_pager, so when several views are
    // absent the exception names the earliest of these.
    missingId: {
      id = R.id.m_decs_tv;
      GradientView mDecsTv = ViewBindings.findChildViewById(rootView, id);
      if (mDecsTv == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; otherwise ClassCastException
      // replaces the missing-view exception.
      return new ActivityAiDrawBinding((LinearLayout) rootView, mDecsTv, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
