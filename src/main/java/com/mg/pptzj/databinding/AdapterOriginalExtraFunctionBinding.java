/*
 * Gives typed access to the item container, the TextView and the ImageView inside
 * R.layout.adapter_original_extra_function, a layout rooted at a ConstraintLayout. Inflation runs
 * through the three-argument inflate, which always ends in bind. bind finds the three children by
 * ID in a fixed order and wraps them, with the root, in a holder whose fields are final.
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

import com.mg.app.R;

public final class AdapterOriginalExtraFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by R.id.item_cl, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final TextView originalFunctionBtn;

  @NonNull
  public final ImageView titleIv;

  private AdapterOriginalExtraFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCl, @NonNull TextView originalFunctionBtn,
      @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.itemCl = itemCl;
    this.originalFunctionBtn = originalFunctionBtn;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is built without parent-derived layout
   * parameters and is left detached.
   */
  @NonNull
  public static AdapterOriginalExtraFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOriginalExtraFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_original_extra_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOriginalExtraFunctionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that was not found. The order item_cl, original_function_btn, title_iv
    // decides which one is reported when several are absent.
    missingId: {
      id = R.id.item_cl;
      ConstraintLayout itemCl = ViewBindings.findChildViewById(rootView, id);
      if (itemCl == null) {
        break missingId;
      }

      id = R.id.original_function_btn;
      TextView originalFunctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (originalFunctionBtn == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      return new AdapterOriginalExtraFunctionBinding((ConstraintLayout) rootView, itemCl,
          originalFunctionBtn, titleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
