/*
 * Binds the popup_movie_area layout: a ConstraintLayout root holding a nested more_cl container
 * and a RecyclerView. bind resolves two children by id and treats the root itself as the popup
 * container, so popupCl and getRoot() return the same object. Both inflate overloads route through
 * bind, and a missing child surfaces as a NullPointerException carrying that child's resource
 * name.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class PopupMovieAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout moreCl;

  @NonNull
  public final ConstraintLayout popupCl;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupMovieAreaBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout moreCl,
      @NonNull ConstraintLayout popupCl, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.moreCl = moreCl;
    this.popupCl = popupCl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMovieAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMovieAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching only happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_movie_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMovieAreaBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // more_cl is checked first, so when both children are absent the message names more_cl,
      // never recycler_view.
      id = R.id.more_cl;
      ConstraintLayout moreCl = ViewBindings.findChildViewById(rootView, id);
      if (moreCl == null) {
        break missingId;
      }

      // The popup container is the root view itself.
      ConstraintLayout popupCl = (ConstraintLayout) rootView;

      // popupCl takes no id lookup, so only more_cl and recycler_view can trigger the exception
      // below.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast twice, as the root and again as popupCl, so a non-ConstraintLayout root
      // fails with a ClassCastException.
      return new PopupMovieAreaBinding((ConstraintLayout) rootView, moreCl, popupCl, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
