/*
 * Builds or wraps the item_creater_examples layout and exposes two text views from a LinearLayout
 * root. inflate passes its root to bind, and bind can also take an existing view. bind resolves
 * the ids in order and returns the holder, or throws a NullPointerException naming the first id
 * not found.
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

public final class ItemCreaterExamplesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Filled from the view with id m_number_tv, so renaming that id in the layout breaks the lookup
   * in bind, not this field name.
   */
  @NonNull
  public final TextView numberTv;

  private ItemCreaterExamplesBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView numberTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.numberTv = numberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreaterExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreaterExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached with parent used only for layout params; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_creater_examples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreaterExamplesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // A missing content_tv breaks out before m_number_tv is checked, so the message names
    // content_tv even if both are absent.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.m_number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemCreaterExamplesBinding((LinearLayout) rootView, contentTv, numberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id left by the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
