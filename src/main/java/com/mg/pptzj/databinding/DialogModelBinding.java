/*
 * Binds dialog_model, a RelativeLayout with a close ImageView and a ListView, to typed fields.
 * Both inflate overloads delegate to bind, which looks up the two ids in order, fails fast with a
 * NullPointerException naming the first missing one, and otherwise wraps the root.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class DialogModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ListView modelLv;

  private DialogModelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull ListView modelLv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.modelLv = modelLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps only its own layout attributes until added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since addView is called on it; inflating
    // unattached keeps the return value the layout root.
    View root = inflater.inflate(R.layout.dialog_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Reached only after m_close_iv was found; if m_model_lv is absent, id now names it for the
      // exception below.
      id = R.id.m_model_lv;
      ListView modelLv = ViewBindings.findChildViewById(rootView, id);
      if (modelLv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogModelBinding((RelativeLayout) rootView, closeIv, modelLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
