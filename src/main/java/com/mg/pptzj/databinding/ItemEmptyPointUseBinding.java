/*
 * Builds or wraps the item_empty_point_use layout: a ConstraintLayout root holding a nested
 * ConstraintLayout and an image. Both are looked up by id in bind, which inflate calls after
 * optionally adding the root to a parent. The image reuses the id ic_empty_advanced_original from
 * other empty-state layouts, and lookups are scoped to this root. A missing view raises a
 * NullPointerException naming the first absent id.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ItemEmptyPointUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id under the root; it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout emptyCl;

  @NonNull
  public final ImageView icEmptyAdvancedOriginal;

  private ItemEmptyPointUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyCl, @NonNull ImageView icEmptyAdvancedOriginal) {
    this.rootView = rootView;
    this.emptyCl = emptyCl;
    this.icEmptyAdvancedOriginal = icEmptyAdvancedOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyPointUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyPointUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_empty_point_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyPointUseBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // empty_cl is checked first. For example, if both views are missing, id stays at R.id.empty_cl
    // and the image lookup never runs.
    missingId: {
      id = R.id.empty_cl;
      ConstraintLayout emptyCl = ViewBindings.findChildViewById(rootView, id);
      if (emptyCl == null) {
        break missingId;
      }

      id = R.id.ic_empty_advanced_original;
      ImageView icEmptyAdvancedOriginal = ViewBindings.findChildViewById(rootView, id);
      if (icEmptyAdvancedOriginal == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemEmptyPointUseBinding((ConstraintLayout) rootView, emptyCl,
          icEmptyAdvancedOriginal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
