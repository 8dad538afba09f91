/*
 * Inflates or binds the adapter_feed_ad layout and keeps its LinearLayout root and the FrameLayout
 * under the m_ad_fl ID. Each inflate routes through bind, which either returns a binding with adFl
 * set or throws, so holders can use adFl without a null check.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class AdapterFeedAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFl;

  private AdapterFeedAdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFl) {
    this.rootView = rootView;
    this.adFl = adFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call rather than by the inflater, so root is the
    // inflated layout itself. Parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_feed_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.m_ad_fl;
      FrameLayout adFl = ViewBindings.findChildViewById(rootView, id);
      if (adFl == null) {
        break missingId;
      }

      // Only one child is required. The root cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new AdapterFeedAdBinding((LinearLayout) rootView, adFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
