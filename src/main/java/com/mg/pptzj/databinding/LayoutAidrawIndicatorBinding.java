/*
 * Binds the layout_aidraw_indicator layout, a LinearLayout root holding a plain View and a
 * TextView, to two typed fields. The inflate overloads build the layout and pass it to bind. bind
 * looks up both children by ID and throws if either is absent.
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

public final class LayoutAidrawIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no ImageView methods through this field; it is bound from
   * the ID home_indicator_ima.
   */
  @NonNull
  public final View homeIndicatorImage;

  @NonNull
  public final TextView homeIndicatorText;

  private LayoutAidrawIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull View homeIndicatorIma, @NonNull TextView homeIndicatorText) {
    this.rootView = rootView;
    this.homeIndicatorImage = homeIndicatorIma;
    this.homeIndicatorText = homeIndicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAidrawIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAidrawIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_aidraw_indicator, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAidrawIndicatorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id holds the last ID tried, so a break leaves the ID of the missing child for the error
    // message; home_indicator_ima is checked before home_indicator_text.
    missingId: {
      id = R.id.home_indicator_ima;
      View homeIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicatorImage == null) {
        break missingId;
      }

      id = R.id.home_indicator_text;
      TextView homeIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicatorText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new LayoutAidrawIndicatorBinding((LinearLayout) rootView, homeIndicatorImage,
          homeIndicatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
