/*
 * Binds the activity_my_point layout: a ConstraintLayout root with an included title bar, four
 * text views, a SlidingTabLayout and a ViewPager. The inflate overloads end in bind. bind checks
 * each ID in a fixed order, wraps the include in a CommonTitle2Binding, and throws with the
 * resource name of the first view it cannot find. Fields are final and set only by the private
 * constructor.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.mg.app.R;

public final class ActivityMyPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested CommonTitle2Binding rather than a raw view, so the title's own views are
   * reached through it.
   */
  @NonNull
  public final CommonTitle2Binding includeTitle;

  @NonNull
  public final TextView buyFuelTv;

  @NonNull
  public final TextView fuelTv;

  @NonNull
  public final TextView mouthTv;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle2Binding includeTitle, @NonNull TextView buyFuelTv,
      @NonNull TextView fuelTv, @NonNull TextView mouthTv, @NonNull SlidingTabLayout slideTab,
      @NonNull TextView totalTv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.buyFuelTv = buyFuelTv;
    this.fuelTv = fuelTv;
    this.mouthTv = mouthTv;
    this.slideTab = slideTab;
    this.totalTv = totalTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after an unattached inflate makes bind receive this root rather than the
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPointBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The include here is found under include_title, while the movie edit layout uses include.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // This runs only once the included view exists. An exception thrown inside
      // CommonTitle2Binding.bind propagates directly rather than through the message below.
      CommonTitle2Binding binding_includeTitle = CommonTitle2Binding.bind(includeTitle);

      // This ID and the five that follow carry an m_ prefix that the field names drop, for example
      // buyFuelTv from m_buy_fuel_tv.
      id = R.id.m_buy_fuel_tv;
      TextView buyFuelTv = ViewBindings.findChildViewById(rootView, id);
      if (buyFuelTv == null) {
        break missingId;
      }

      id = R.id.m_fuel_tv;
      TextView fuelTv = ViewBindings.findChildViewById(rootView, id);
      if (fuelTv == null) {
        break missingId;
      }

      id = R.id.m_mouth_tv;
      TextView mouthTv = ViewBindings.findChildViewById(rootView, id);
      if (mouthTv == null) {
        break missingId;
      }

      id = R.id.m_slide_tab;
      SlidingTabLayout slideTab = ViewBindings.findChildViewById(rootView, id);
      if (slideTab == null) {
        break missingId;
      }

      id = R.id.m_total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.m_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires a ConstraintLayout root.
      return new ActivityMyPointBinding((ConstraintLayout) rootView, binding_includeTitle,
          buyFuelTv, fuelTv, mouthTv, slideTab, totalTv, viewPager);
    }
    // Only reached by a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
