/*
 * Inflates or binds the adapter_model layout and exposes its LinearLayout root plus five children:
 * a ConstraintLayout, two ImageViews and two TextViews. inflate passes the new tree to bind, which
 * finds the five children one by one in a fixed order and throws on the first missing one, so no
 * field of a returned binding is null.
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

import com.mg.app.R;

public final class AdapterModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic layout ID must point to a ConstraintLayout in this layout. Otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final TextView decsTv;

  @NonNull
  public final TextView modelTv;

  @NonNull
  public final ImageView picIv;

  private AdapterModelBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView choiceIv, @NonNull TextView decsTv, @NonNull TextView modelTv,
      @NonNull ImageView picIv) {
    this.rootView = rootView;
    this.layout = layout;
    this.choiceIv = choiceIv;
    this.decsTv = decsTv;
    this.modelTv = modelTv;
    this.picIv = picIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterModelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The order is layout, m_choice_iv, m_decs_tv, m_model_tv, m_pic_iv. If, say, the first three
    // are found and m_model_tv is absent, id holds m_model_tv at the break and m_pic_iv is not
    // looked up.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_decs_tv;
      TextView decsTv = ViewBindings.findChildViewById(rootView, id);
      if (decsTv == null) {
        break missingId;
      }

      id = R.id.m_model_tv;
      TextView modelTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      // Arguments of the same type can be swapped without a compile error, so this order must
      // match the constructor's parameters: choiceIv before picIv, and decsTv before modelTv.
      return new AdapterModelBinding((LinearLayout) rootView, layout, choiceIv, decsTv, modelTv,
          picIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
