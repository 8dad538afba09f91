/*
 * Binds the fragment_sort layout, a FrameLayout root holding the emptyLayout LinearLayout and a
 * RecyclerView. inflate builds the tree and passes it to bind. bind requires both ids below the
 * root and throws NullPointerException naming whichever of empty_ll or rv_create_sort is missing
 * first.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView createSortRecycler;

  private FragmentSortBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView createSortRecycler) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.createSortRecycler = createSortRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with an
   * explicit addView after inflation.
   */
  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // empty_ll is checked before rv_create_sort, so if both are absent the message names empty_ll.
    missingId: {
      id = R.id.empty_ll;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_create_sort;
      RecyclerView createSortRecycler = ViewBindings.findChildViewById(rootView, id);
      if (createSortRecycler == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new FragmentSortBinding((FrameLayout) rootView, emptyLayout, createSortRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
