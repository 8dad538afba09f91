/*
 * Provides typed access to the popup_copy_clear2 resource: a LinearLayout root with three
 * TextViews, found by the ids copy_tv, del_all_tv and del_tv. Both inflate overloads inflate the
 * XML and pass the root to bind. bind resolves the three children in that order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class PopupCopyClear2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView delAllTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public static PopupCopyClear2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCopyClear2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so this call returns the popup's root rather
    // than the parent. Attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.popup_copy_clear2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private PopupCopyClear2Binding(@NonNull LinearLayout rootView, @NonNull TextView copyTv,
      @NonNull TextView delAllTv, @NonNull TextView delTv) {
    this.root = rootView;
    this.copyTv = copyTv;
    this.delAllTv = delAllTv;
    this.delTv = delTv;
  }

  @NonNull
  public static PopupCopyClear2Binding bind(@NonNull View rootView) {
    // id carries the id of the current lookup out of the labelled block. If del_all_tv were
    // missing, the break after its lookup would leave id equal to R.id.del_all_tv, and that name
    // would appear in the message.
    int id;
    missingId: {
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

      // All three TextViews are non-null here; the root cast to LinearLayout is the last step that
      // can fail.
      return new PopupCopyClear2Binding((LinearLayout) rootView, copyTv, delAllTv, delTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
