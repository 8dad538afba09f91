/*
 * Binds the dialog_table layout, a LinearLayout root with nine required child views of mixed
 * types, two of them widget classes from outside the framework, ChineseNumberEditText and
 * GridViewForScrollView. inflate builds the tree detached and optionally adds it to a parent, then
 * bind looks up all nine ids in a fixed order and only afterwards constructs the binding, so
 * callers never see a partially filled instance.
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

import com.bl.baseutils.widget.GridViewForScrollView;
import com.mg.app.R;
import com.mg.pptzj.widget.ChineseNumberEditText;

public final class DialogTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout customCl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView okTv;

  /**
   * Typed as plain View, so any widget carrying the space id is accepted without a cast failure.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final GridViewForScrollView tableGv;

  /**
   * Parameter order differs from both the field order and bind's lookup order, with okTv and space
   * last after tableGv; bind passes its arguments in this parameter order.
   */
  private DialogTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout customCl, @NonNull ChineseNumberEditText inputEt,
      @NonNull TextView nameTv, @NonNull TextView sizeTv, @NonNull ImageView starIv,
      @NonNull GridViewForScrollView tableGv, @NonNull TextView okTv, @NonNull View space) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.customCl = customCl;
    this.inputEt = inputEt;
    this.nameTv = nameTv;
    this.sizeTv = sizeTv;
    this.starIv = starIv;
    this.tableGv = tableGv;
    this.okTv = okTv;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Nine lookups run in sequence and the first one that returns null breaks out with its id;
    // e.g. if m_star_iv is missing, close_iv through m_size_tv have succeeded, the message names
    // m_star_iv, and m_table_gv, ok_tv and space go unchecked.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.custom_cl;
      ConstraintLayout customCl = ViewBindings.findChildViewById(rootView, id);
      if (customCl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // findChildViewById returns the view cast to the declared type, so a view with this id that
      // is not a ChineseNumberEditText causes a ClassCastException here rather than the
      // missing-view error.
      ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.m_table_gv;
      GridViewForScrollView tableGv = ViewBindings.findChildViewById(rootView, id);
      if (tableGv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Constructed only once every lookup has succeeded, with the root cast to LinearLayout.
      return new DialogTableBinding((LinearLayout) rootView, closeIv, customCl, inputEt, nameTv,
          sizeTv, starIv, tableGv, okTv, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
