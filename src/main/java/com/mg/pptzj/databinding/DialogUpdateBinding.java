/*
 * Binds the dialog_update layout to final typed fields: a LinearLayout root, a nested
 * LinearLayout, three TextViews and one ImageView. bind resolves them by the short IDs cancel,
 * content, desc, title and update, stopping and throwing at the first one absent; inflate only
 * creates the tree and calls bind.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView updateTv;

  /**
   * Only bind calls this, with every view already checked for null.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIv,
      @NonNull LinearLayout contentLl, @NonNull TextView descTv, @NonNull TextView titleTv,
      @NonNull TextView updateTv) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.contentLl = contentLl;
    this.descTv = descTv;
    this.titleTv = titleTv;
    this.updateTv = updateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent true needs a non-null parent, since addView runs on it directly; with
    // false the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      // The content ID is read as a LinearLayout; if the view under that ID has another type, this
      // assignment fails with ClassCastException rather than giving null.
      id = R.id.content;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.update;
      TextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      // The cast requires the root of dialog_update to be a LinearLayout.
      return new DialogUpdateBinding((LinearLayout) rootView, cancelIv, contentLl, descTv, titleTv,
          updateTv);
    }
    // Reached only through a break, with id naming the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
