/*
 * Binds the popup_home_set_length layout: a LinearLayout root with three TextViews exposed as
 * final public fields. The inflate overloads produce the view tree and hand it to bind, which
 * checks the three children in order before constructing the holder. A layout missing any of them
 * ends in a NullPointerException naming the first absent id, not a partly filled binding.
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

public final class PopupHomeSetLengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView length1;

  @NonNull
  public final TextView length2;

  @NonNull
  public final TextView length3;

  private PopupHomeSetLengthBinding(@NonNull LinearLayout rootView, @NonNull TextView length1,
      @NonNull TextView length2, @NonNull TextView length3) {
    this.rootView = rootView;
    this.length1 = length1;
    this.length2 = length2;
    this.length3 = length3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeSetLengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeSetLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens below and only when asked, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_home_set_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeSetLengthBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // The lookups run 1, 2, 3, and the first null skips the rest. If both m_length_2 and
      // m_length_3 are absent, only m_length_2 is reported.
      id = R.id.m_length_1;
      TextView length1 = ViewBindings.findChildViewById(rootView, id);
      if (length1 == null) {
        break missingId;
      }

      id = R.id.m_length_2;
      TextView length2 = ViewBindings.findChildViewById(rootView, id);
      if (length2 == null) {
        break missingId;
      }

      id = R.id.m_length_3;
      TextView length3 = ViewBindings.findChildViewById(rootView, id);
      if (length3 == null) {
        break missingId;
      }

      // The root must really be a LinearLayout for this cast. Each child was checked non-null
      // above, which keeps the @NonNull fields honest.
      return new PopupHomeSetLengthBinding((LinearLayout) rootView, length1, length2, length3);
    }
    // id here is always the last one assigned before the break, turned into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
