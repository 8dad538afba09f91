/*
 * Binds the layout_table resource to typed fields: a LinearLayout root and seven children. Among
 * them are a ConstraintLayout, a ChineseNumberEditText and a GridViewForScrollView, alongside
 * plain TextViews, an ImageView and a View. The inflate overloads inflate the XML and delegate to
 * bind. bind resolves the seven ids one after another and reaches the private constructor only if
 * none comes back null. Otherwise it throws a NullPointerException naming the first id it could
 * not resolve.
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

public final class LayoutTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout customCl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final GridViewForScrollView tableGv;

  @NonNull
  public final View space;

  @NonNull
  public static LayoutTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true it is added afterwards. In both
    // cases bind receives the layout's own root, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.layout_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutTableBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout customCl,
      @NonNull ChineseNumberEditText inputEt, @NonNull TextView nameTv, @NonNull TextView sizeTv,
      @NonNull ImageView starIv, @NonNull GridViewForScrollView tableGv, @NonNull View space) {
    this.root = rootView;
    this.customCl = customCl;
    this.inputEt = inputEt;
    this.nameTv = nameTv;
    this.sizeTv = sizeTv;
    this.starIv = starIv;
    this.tableGv = tableGv;
    this.space = space;
  }

  @NonNull
  public static LayoutTableBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for all seven lookups: any null breaks out with id
    // still set to the failing resource. The order is custom_cl, m_input_et, m_name_tv, m_size_tv,
    // m_star_iv, m_table_gv, space. A layout lacking both m_size_tv and m_table_gv therefore
    // reports m_size_tv.
    missingId: {
      id = R.id.custom_cl;
      ConstraintLayout customCl = ViewBindings.findChildViewById(rootView, id);
      if (customCl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // findChildViewById is generic, so the result is cast to ChineseNumberEditText at this
      // assignment. If a view with this id exists but has a different class, the result is a
      // ClassCastException, not the missing-view error.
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

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every child is found, so a wrong root
      // type is detected last.
      return new LayoutTableBinding((LinearLayout) rootView, customCl, inputEt, nameTv, sizeTv,
          starIv, tableGv, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
