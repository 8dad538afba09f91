/*
 * Binds the layout_extract_copy_indicator layout, a LinearLayout root holding a ConstraintLayout,
 * an ImageView and a TextView, to typed fields. Inflating through either inflate overload or
 * calling bind on an existing view gives the same result, since inflate ends in bind. bind finds
 * each child by ID and throws with the first missing ID rather than returning a partial binding.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class LayoutExtractCopyIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout indicatorCl;

  /**
   * Bound from the ID indicator_ima, not indicator_image.
   */
  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final TextView indicatorText;

  private LayoutExtractCopyIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout indicatorCl, @NonNull ImageView indicatorIma,
      @NonNull TextView indicatorText) {
    this.rootView = rootView;
    this.indicatorCl = indicatorCl;
    this.indicatorImage = indicatorIma;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtractCopyIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtractCopyIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_extract_copy_indicator, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtractCopyIndicatorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The order only affects the error: with indicator_cl and indicator_text both missing, the
    // break happens at indicator_cl, and that is the ID reported.
    missingId: {
      id = R.id.indicator_cl;
      ConstraintLayout indicatorCl = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCl == null) {
        break missingId;
      }

      id = R.id.indicator_ima;
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.indicator_text;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      return new LayoutExtractCopyIndicatorBinding((LinearLayout) rootView, indicatorCl,
          indicatorImage, indicatorText);
    }
    // getResourceName converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
