/*
 * Binds the fragment_chart_material_templater layout to typed fields: the ConstraintLayout root, a
 * MagicIndicator and a ViewPager. The inflate overloads inflate the layout, optionally add it to a
 * parent, and hand the root to bind. Bind looks up both children in a fixed order and throws on
 * the first one that is missing.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mg.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentChartMaterialTemplaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The constructor is reachable only through bind, so each field is set once to a view that was
   * found.
   */
  private FragmentChartMaterialTemplaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartMaterialTemplaterBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience overload leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartMaterialTemplaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so its return value is the layout root
    // and not the parent; attaching is done separately when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chart_material_templater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartMaterialTemplaterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass; a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentChartMaterialTemplaterBinding((ConstraintLayout) rootView, magicIndicator,
          viewpager);
    }
    // The resource name of the failing ID becomes the exception message, so the first absent child
    // in lookup order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
