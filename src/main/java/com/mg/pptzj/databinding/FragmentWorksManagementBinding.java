/*
 * Connects the fragment_works_management layout to a MagicIndicator, a tip row, a title and a
 * ViewPager, and its ConstraintLayout root also serves as rootLl. inflate creates the tree and
 * hands it to bind. bind finds the four children by ID in order and throws naming the first one
 * that is missing.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mg.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentWorksManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root itself, so rootLl and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootLl;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout tipLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewpager;

  private FragmentWorksManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLl, @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayout tipLl, @NonNull TextView titleTv, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.rootLl = rootLl;
    this.magicIndicator = magicIndicator;
    this.tipLl = tipLl;
    this.titleTv = titleTv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorksManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorksManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_works_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorksManagementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any ID is checked.
      ConstraintLayout rootLl = (ConstraintLayout) rootView;

      id = R.id.magic_indicator;
      // The lookup result is cast to the declared type without a check. A view with this ID but
      // another class therefore fails with a ClassCastException at this assignment.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tip_ll;
      LinearLayout tipLl = ViewBindings.findChildViewById(rootView, id);
      if (tipLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentWorksManagementBinding((ConstraintLayout) rootView, rootLl, magicIndicator,
          tipLl, titleTv, viewpager);
    }
    // Reached only after a break, with id still holding the ID that was not found. For example, it
    // holds R.id.viewpager if the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
