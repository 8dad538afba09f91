/*
 * Gives typed access to the thirteen named child views of the activity_movie layout, whose root is
 * a LinearLayout. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up every
 * required view by ID in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws an exception that names the first missing ID. Every field is final and set
 * once in the private constructor, so a binding refers to the views of the single root it was
 * built from.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView historicalRecord;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout moreCl;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout titleLl;

  @NonNull
  public final RecyclerView typeRv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView yearsTv;

  /**
   * Private, so the only caller is bind, which passes a value for each argument only after that
   * value's null check has passed.
   */
  private ActivityMovieBinding(@NonNull LinearLayout rootView, @NonNull TextView areaTv,
      @NonNull TextView historicalRecord, @NonNull ImageView backIv,
      @NonNull ConstraintLayout moreCl, @NonNull LinearLayout moreLl,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEt, @NonNull TextView searchTv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ConstraintLayout titleLl,
      @NonNull RecyclerView typeRv, @NonNull TextView typeTv, @NonNull TextView yearsTv) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.historicalRecord = historicalRecord;
    this.backIv = backIv;
    this.moreCl = moreCl;
    this.moreLl = moreLl;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.searchTv = searchTv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLl = titleLl;
    this.typeRv = typeRv;
    this.typeTv = typeTv;
    this.yearsTv = yearsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can get layout params from it, but attachment is forced off
    // here and done by hand below. That way bind receives this layout's root rather than the
    // parent, which inflate would return if it attached. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Each step stores its ID in id before the lookup, so id still holds the failing ID when the
    // break lands after the block. For example, if area_tv and historical_record are found but
    // m_back_iv is not, the message names m_back_iv and the ten later views are never looked up.
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.historical_record;
      TextView historicalRecord = ViewBindings.findChildViewById(rootView, id);
      if (historicalRecord == null) {
        break missingId;
      }

      // The backIv field is filled from the m_back_iv ID, so the field name and the layout ID
      // differ.
      id = R.id.m_back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.more_cl;
      ConstraintLayout moreCl = ViewBindings.findChildViewById(rootView, id);
      if (moreCl == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_ll;
      ConstraintLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.type_rv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.years_tv;
      TextView yearsTv = ViewBindings.findChildViewById(rootView, id);
      if (yearsTv == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeeded. The cast throws
      // ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityMovieBinding((LinearLayout) rootView, areaTv, historicalRecord, backIv,
          moreCl, moreLl, recyclerView, searchEt, searchTv, smartRefreshLayout, titleLl, typeRv,
          typeTv, yearsTv);
    }
    // Reached only through a break. It turns the numeric ID into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
