/*
 * Binds a list-item layout whose LinearLayout root holds an ImageView, a ConstraintLayout and two
 * TextViews, and exposes each as a final field. Callers either inflate the layout through one of
 * the inflate overloads or hand an existing view to bind. Both paths end in bind, which resolves
 * all four children in a fixed order and builds the instance only when every one is found.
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

public final class AdapterSort2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final TextView tipTv;

  private AdapterSort2Binding(@NonNull LinearLayout rootView, @NonNull ImageView collectIv,
      @NonNull ConstraintLayout itemCl, @NonNull TextView sortTv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.itemCl = itemCl;
    this.sortTv = sortTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSort2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSort2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root, not the parent. The
    // one-argument overload reaches here with a null parent and false.
    View root = inflater.inflate(R.layout.adapter_sort2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSort2Binding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and throws below.
    int id;
    missingId: {
      id = R.id.collect_iv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so if collect_iv is found but item_cl is not, the
      // exception below names item_cl rather than an earlier view.
      id = R.id.item_cl;
      ConstraintLayout itemCl = ViewBindings.findChildViewById(rootView, id);
      if (itemCl == null) {
        break missingId;
      }

      id = R.id.m_sort_tv;
      TextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new AdapterSort2Binding((LinearLayout) rootView, collectIv, itemCl, sortTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
