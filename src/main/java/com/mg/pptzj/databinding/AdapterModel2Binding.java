/*
 * Inflates or binds the adapter_model2 layout and exposes its LinearLayout root together with an
 * ImageView, an inner LinearLayout and a TextView found under the m_model_ IDs. inflate builds the
 * tree and hands it to bind, which looks up all three children once and throws if any is absent. A
 * returned binding therefore always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class AdapterModel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView modelIv;

  @NonNull
  public final LinearLayout modelLl;

  @NonNull
  public final TextView modelTv;

  private AdapterModel2Binding(@NonNull LinearLayout rootView, @NonNull ImageView modelIv,
      @NonNull LinearLayout modelLl, @NonNull TextView modelTv) {
    this.rootView = rootView;
    this.modelIv = modelIv;
    this.modelLl = modelLl;
    this.modelTv = modelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterModel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterModel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater, because the addView call does the attaching. A
    // caller asking to attach must therefore pass a non-null parent.
    View root = inflater.inflate(R.layout.adapter_model2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterModel2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Lookups go m_model_iv, m_model_ll, m_model_tv. The first one found missing stops the rest,
    // and id keeps its value for the exception message.
    missingId: {
      id = R.id.m_model_iv;
      ImageView modelIv = ViewBindings.findChildViewById(rootView, id);
      if (modelIv == null) {
        break missingId;
      }

      id = R.id.m_model_ll;
      LinearLayout modelLl = ViewBindings.findChildViewById(rootView, id);
      if (modelLl == null) {
        break missingId;
      }

      id = R.id.m_model_tv;
      TextView modelTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      return new AdapterModel2Binding((LinearLayout) rootView, modelIv, modelLl, modelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
