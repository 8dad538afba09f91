/*
 * Binds dialog_menu_theme_input, a ConstraintLayout with a background image, a LinearLayout, a
 * ClearEditText and a submit ImageView, to typed fields. Inflation always ends in bind, which
 * checks the four ids in order and throws on the first absent one, so a built binding holds all
 * four views.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.ClearEditText;
import com.mg.app.R;

public final class DialogMenuThemeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ClearEditText inputCet;

  @NonNull
  public final LinearLayout inputLl;

  /**
   * Typed as ImageView, so only image and plain view methods are available on it.
   */
  @NonNull
  public final ImageView submitTv;

  private DialogMenuThemeInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull ClearEditText inputCet, @NonNull LinearLayout inputLl,
      @NonNull ImageView submitTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.inputCet = inputCet;
    this.inputLl = inputLl;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuThemeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuThemeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. The false flag makes the inflater
    // return the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_menu_theme_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuThemeInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookup order decides the reported id: if both input_cet and input_ll are missing, the
      // exception names input_cet because it is checked first.
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.input_cet;
      // The generic lookup casts at this assignment, so a view of another class under input_cet
      // throws ClassCastException here, not a missing-view error.
      ClearEditText inputCet = ViewBindings.findChildViewById(rootView, id);
      if (inputCet == null) {
        break missingId;
      }

      id = R.id.input_ll;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      ImageView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after all
      // four children were found.
      return new DialogMenuThemeInputBinding((ConstraintLayout) rootView, bgIv, inputCet, inputLl,
          submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
