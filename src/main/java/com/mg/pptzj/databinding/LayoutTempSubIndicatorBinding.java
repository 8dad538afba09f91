/*
 * Wraps the layout_temp_sub_indicator resource, exposing its LinearLayout root and one TextView
 * with the id home_indicator_text. inflate creates the view and passes it to bind. bind checks
 * that single child exists before building the binding. If the child is absent, a
 * NullPointerException carrying the id's resource name is thrown instead.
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

public final class LayoutTempSubIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView homeIndicatorText;

  @NonNull
  public static LayoutTempSubIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTempSubIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_temp_sub_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutTempSubIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeIndicatorText) {
    this.root = rootView;
    this.homeIndicatorText = homeIndicatorText;
  }

  @NonNull
  public static LayoutTempSubIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break here always means home_indicator_text was not found.
      id = R.id.home_indicator_text;
      TextView homeIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicatorText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root is another type throws
      // ClassCastException at this point.
      return new LayoutTempSubIndicatorBinding((LinearLayout) rootView, homeIndicatorText);
    }
    // The readable resource name is included so the message identifies the view without a numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
