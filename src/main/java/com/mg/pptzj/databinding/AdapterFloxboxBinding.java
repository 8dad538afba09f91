/*
 * Inflates or binds the adapter_floxbox layout, exposing its LinearLayout root and the TextView
 * under m_name_tv as nameTv. All three static entry points end in bind, so the single lookup
 * happens once per inflated row, and a missing view fails when the binding is created rather than
 * at first use.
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

public final class AdapterFloxboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  private AdapterFloxboxBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFloxboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row comes back detached, and the inflater has no parent from which to
    // make the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloxboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_floxbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloxboxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      // A null here means no m_name_tv view was found below the root. The block is left with id
      // still naming m_name_tv for the message.
      if (nameTv == null) {
        break missingId;
      }

      return new AdapterFloxboxBinding((LinearLayout) rootView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
