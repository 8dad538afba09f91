/*
 * Binds layout adapter_example to typed fields: a LinearLayout root holding a ConstraintLayout, a
 * GradientView and two TextViews. The inflate overloads build the tree and delegate to bind. bind
 * resolves layout, m_label_tv, m_subtitle_tv and m_title_tv in turn and creates the binding only
 * after all four are found. Otherwise it throws a NullPointerException carrying the resource name
 * of the first missing ID.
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

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

public final class AdapterExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.layout, found among the root's children, separately from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final GradientView labelTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  private AdapterExampleBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull GradientView labelTv, @NonNull TextView subtitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.labelTv = labelTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_example, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent there throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExampleBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the throw, keeping the failing ID in id. For
    // example, a layout lacking m_subtitle_tv fails after layout and m_label_tv resolve, and the
    // message names m_subtitle_tv.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_label_tv;
      GradientView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.m_subtitle_tv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AdapterExampleBinding((LinearLayout) rootView, layout, labelTv, subtitleTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
