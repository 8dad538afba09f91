/*
 * Gives typed access to the layout_table3 resource: a LinearLayout root and two TextViews found by
 * the ids m_name_tv and m_value_tv. bind is the one place that resolves the children, and both
 * inflate overloads feed their result into it. A missing child stops construction with an
 * exception instead of a null field.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class LayoutTable3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public static LayoutTable3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTable3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_table3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutTable3Binding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView valueTv) {
    this.root = rootView;
    this.nameTv = nameTv;
    this.valueTv = valueTv;
  }

  @NonNull
  public static LayoutTable3Binding bind(@NonNull View rootView) {
    // Because id is updated before each lookup, the exception can report m_value_tv when only that
    // view is absent, even though m_name_tv was found.
    int id;
    missingId: {
      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new LayoutTable3Binding((LinearLayout) rootView, nameTv, valueTv);
    }
    // getResourceName gives the full resource name, so the message identifies the view without a
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
