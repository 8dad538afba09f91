/*
 * Inflates or wraps a small input row layout and binds its edit field, name label and star icon as
 * final fields. Both inflate overloads end in bind, which builds the binding only when all three
 * children are found and otherwise throws with the missing id's name.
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

public final class LayoutInput2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public static LayoutInput2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the row itself. addView is then done here
   * when requested, which throws NullPointerException if parent is null.
   */
  @NonNull
  public static LayoutInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInput2Binding bind(@NonNull View rootView) {
    int id;
    // The three lookups stop at the first null. If m_name_tv is absent, m_star_iv is never
    // searched and the message names m_name_tv.
    missingId: {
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

      id = R.id.m_star_iv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout, or ClassCastException is thrown.
      return new LayoutInput2Binding((LinearLayout) rootView, inputEt, nameTv, starIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutInput2Binding(@NonNull LinearLayout rootView, @NonNull EditText inputEt,
      @NonNull TextView nameTv, @NonNull ImageView starIv) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.nameTv = nameTv;
    this.starIv = starIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
