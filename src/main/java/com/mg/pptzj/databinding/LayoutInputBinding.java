/*
 * Builds the layout_input resource, or wraps a view already built from it, and keeps typed
 * references to its LinearLayout root and six child views. Both inflate overloads inflate the XML
 * and pass the result to bind. bind looks up each child by id and calls the private constructor
 * only after all six lookups succeed, so a returned instance never holds a null field. A missing
 * view ends in a NullPointerException that names its id, so no partly filled binding is ever
 * returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class LayoutInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final View space;

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and the view is added by hand below, so the new root is
    // returned instead of the parent. Passing parent still lets the inflater build layout params
    // that match the parent's type.
    View root = inflater.inflate(R.layout.layout_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deleteLl,
      @NonNull EditText inputEt, @NonNull TextView nameTv, @NonNull TextView sizeTv,
      @NonNull ImageView starIv, @NonNull View space) {
    this.root = rootView;
    this.deleteLl = deleteLl;
    this.inputEt = inputEt;
    this.nameTv = nameTv;
    this.sizeTv = sizeTv;
    this.starIv = starIv;
    this.space = space;
  }

  @NonNull
  public static LayoutInputBinding bind(@NonNull View rootView) {
    // id always holds the id being tried. When a lookup returns null and breaks out of the
    // labelled block, the message names that exact view. If both m_delete_ll and m_input_et were
    // absent, only m_delete_ll would be reported, because it is checked first.
    int id;
    missingId: {
      id = R.id.m_delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new LayoutInputBinding((LinearLayout) rootView, deleteLl, inputEt, nameTv, sizeTv,
          starIv, space);
    }
    // Only a break reaches this line. getResourceName turns the int id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
