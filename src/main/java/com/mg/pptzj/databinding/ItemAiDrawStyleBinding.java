/*
 * Binds the item_ai_draw_style layout, whose root is a LinearLayout, to typed fields for its cl
 * container, content_tv text and iv image. The inflate overloads delegate to bind, which also
 * works on an already inflated view and either returns a complete instance or throws.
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

public final class ItemAiDrawStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public static ItemAiDrawStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDrawStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a non-null parent only supplies layout params, and addView
    // does the attaching, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_draw_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemAiDrawStyleBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout cl,
      @NonNull TextView contentTv, @NonNull ImageView iv) {
    this.rootLayout = rootLayout;
    this.cl = cl;
    this.contentTv = contentTv;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAiDrawStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching getRoot's return type;
      // another root type throws ClassCastException.
      return new ItemAiDrawStyleBinding((LinearLayout) rootView, cl, contentTv, iv);
    }
    // Lookups run in the order cl, content_tv, iv, so when several are missing only the first is
    // reported; for example, a missing cl hides a missing iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
