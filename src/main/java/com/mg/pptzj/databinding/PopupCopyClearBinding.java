/*
 * Binds the popup_copy_clear resource to a LinearLayout root and four TextViews: collect_tv,
 * copy_tv, del_all_tv and del_tv. It has the same three ids as popup_copy_clear2 plus collect_tv.
 * inflate produces the view tree and hands it to bind. bind finds each child in order and passes
 * them to the private constructor. If any child is missing, bind throws a NullPointerException
 * naming that view, and no binding is created.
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

public final class PopupCopyClearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView delAllTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public static PopupCopyClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCopyClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching keeps the returned view the popup's root,
    // which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.popup_copy_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private PopupCopyClearBinding(@NonNull LinearLayout rootView, @NonNull TextView collectTv,
      @NonNull TextView copyTv, @NonNull TextView delAllTv, @NonNull TextView delTv) {
    this.root = rootView;
    this.collectTv = collectTv;
    this.copyTv = copyTv;
    this.delAllTv = delAllTv;
    this.delTv = delTv;
  }

  @NonNull
  public static PopupCopyClearBinding bind(@NonNull View rootView) {
    // Lookups run as collect_tv, copy_tv, del_all_tv, del_tv. Each updates id before searching, so
    // the first absent view in that order is the one reported. A layout built for
    // popup_copy_clear2 would fail at collect_tv.
    int id;
    missingId: {
      id = R.id.collect_tv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.del_all_tv;
      TextView delAllTv = ViewBindings.findChildViewById(rootView, id);
      if (delAllTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException here,
      // after all four children were found.
      return new PopupCopyClearBinding((LinearLayout) rootView, collectTv, copyTv, delAllTv, delTv);
    }
    // Only a break from the block above reaches here. getResourceName turns the failing id into
    // its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
