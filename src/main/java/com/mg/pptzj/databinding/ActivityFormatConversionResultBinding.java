/*
 * Binds the activity_format_conversion_result layout. inflate creates it detached from any parent,
 * and bind resolves the three required children result_ll, result_update_tv and save_tv in that
 * order. A missing child makes bind throw a NullPointerException naming its id, so every returned
 * binding has all of its fields set.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivityFormatConversionResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout resultLl;

  @NonNull
  public final TextView resultUpdateTv;

  @NonNull
  public final TextView saveTv;

  private ActivityFormatConversionResultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout resultLl, @NonNull TextView resultUpdateTv,
      @NonNull TextView saveTv) {
    this.rootView = rootView;
    this.resultLl = resultLl;
    this.resultUpdateTv = resultUpdateTv;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormatConversionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormatConversionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root; parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_format_conversion_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormatConversionResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.result_ll;
      LinearLayout resultLl = ViewBindings.findChildViewById(rootView, id);
      if (resultLl == null) {
        break missingId;
      }

      id = R.id.result_update_tv;
      TextView resultUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (resultUpdateTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // Requires the inflated root to be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityFormatConversionResultBinding((FrameLayout) rootView, resultLl,
          resultUpdateTv, saveTv);
    }
    // If save_tv is absent, the first two lookups pass and id is R.id.save_tv, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
