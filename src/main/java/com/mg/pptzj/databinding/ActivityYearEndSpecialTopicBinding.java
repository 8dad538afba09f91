/*
 * Binds layout activity_year_end_special_topic to typed fields: a ConstraintLayout root, one
 * ImageView and three FrameLayouts. inflate builds the tree from the layout and passes it to bind.
 * bind resolves the four children in a fixed order and returns a binding only when all are
 * present; otherwise it throws, naming the first missing ID. Callers use getRoot for the whole
 * tree and the public fields for its children.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivityYearEndSpecialTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.imageView2 in bind, so the field name and the layout ID differ; search the
   * layout for imageView2.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout specialLl1;

  @NonNull
  public final FrameLayout specialLl2;

  @NonNull
  public final FrameLayout specialLl3;

  private ActivityYearEndSpecialTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull FrameLayout specialLl1,
      @NonNull FrameLayout specialLl2, @NonNull FrameLayout specialLl3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.specialLl1 = specialLl1;
    this.specialLl2 = specialLl2;
    this.specialLl3 = specialLl3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearEndSpecialTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearEndSpecialTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_year_end_special_topic, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The one-argument
    // inflate always passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearEndSpecialTopicBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is imageView2, then m_special_ll_1 to m_special_ll_3. If m_special_ll_2 is
    // absent, the break leaves id equal to R.id.m_special_ll_2, and the exception names it even if
    // m_special_ll_3 is also missing.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.m_special_ll_1;
      FrameLayout specialLl1 = ViewBindings.findChildViewById(rootView, id);
      if (specialLl1 == null) {
        break missingId;
      }

      id = R.id.m_special_ll_2;
      FrameLayout specialLl2 = ViewBindings.findChildViewById(rootView, id);
      if (specialLl2 == null) {
        break missingId;
      }

      id = R.id.m_special_ll_3;
      FrameLayout specialLl3 = ViewBindings.findChildViewById(rootView, id);
      if (specialLl3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes this
      // throw ClassCastException.
      return new ActivityYearEndSpecialTopicBinding((ConstraintLayout) rootView, imageView,
          specialLl1, specialLl2, specialLl3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
