/*
 * Binds the activity_log layout by looking up three required LinearLayouts inside its LinearLayout
 * root and storing them with the root in final fields. inflate feeds bind, and bind checks each id
 * in turn. The first id not found ends the search with a NullPointerException naming that id.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivityLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alLogLl;

  @NonNull
  public final LinearLayout clearLl;

  @NonNull
  public final LinearLayout logLl;

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order m_al_log_ll, m_clear_ll, m_log_ll. For example, if m_clear_ll is
    // absent, alLogLl is found and id still holds R.id.m_clear_ll at the break. The message then
    // names that resource, and m_log_ll is never searched.
    missingId: {
      id = R.id.m_al_log_ll;
      LinearLayout alLogLl = ViewBindings.findChildViewById(rootView, id);
      if (alLogLl == null) {
        break missingId;
      }

      id = R.id.m_clear_ll;
      LinearLayout clearLl = ViewBindings.findChildViewById(rootView, id);
      if (clearLl == null) {
        break missingId;
      }

      id = R.id.m_log_ll;
      LinearLayout logLl = ViewBindings.findChildViewById(rootView, id);
      if (logLl == null) {
        break missingId;
      }

      return new ActivityLogBinding((LinearLayout) rootView, alLogLl, clearLl, logLl);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityLogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alLogLl,
      @NonNull LinearLayout clearLl, @NonNull LinearLayout logLl) {
    this.rootView = rootView;
    this.alLogLl = alLogLl;
    this.clearLl = clearLl;
    this.logLl = logLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
