/*
 * Binds the item_tools_sort layout, a ConstraintLayout root with an image, a linear container and
 * a title, to typed fields. Each inflate overload inflates the layout, optionally adds the root to
 * a parent, then calls bind. bind resolves the three children in a fixed order and throws a
 * NullPointerException naming the first one missing.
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

public final class ItemToolsSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hotIv;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView titleTv;

  private ItemToolsSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hotIv,
      @NonNull LinearLayout itemLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.hotIv = hotIv;
    this.itemLl = itemLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToParent false lets the root take the parent's layout params;
    // attaching is done separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tools_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsSortBinding bind(@NonNull View rootView) {
    // id keeps the resource of the first required child that is missing.
    int id;
    missingId: {
      // Children are checked as hot_iv, item_ll, title_tv; if item_ll and title_tv are both
      // absent, the message names item_ll because the block breaks at the first miss.
      id = R.id.hot_iv;
      ImageView hotIv = ViewBindings.findChildViewById(rootView, id);
      if (hotIv == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemToolsSortBinding((ConstraintLayout) rootView, hotIv, itemLl, titleTv);
    }
    // Reached only by a break, so id holds the missing child's resource, and getResourceName turns
    // it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
