/*
 * Binds the item_txt_word layout, a LinearLayout root with two images and two text views, to typed
 * fields. inflate builds the view tree, optionally adds it to a parent, and hands the root to
 * bind. bind resolves four children in a fixed order and throws a NullPointerException naming the
 * first one missing, so a binding is never built with a view absent.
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

public final class ItemTxtWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView pic;

  /**
   * Private, so instances come only from bind after all four views are found.
   */
  private ItemTxtWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView mChoiceIv,
      @NonNull TextView mNameTv, @NonNull TextView mSizeTv, @NonNull ImageView pic) {
    this.rootView = rootView;
    this.choiceIv = mChoiceIv;
    this.nameTv = mNameTv;
    this.sizeTv = mSizeTv;
    this.pic = pic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxtWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the root when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_txt_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtWordBinding bind(@NonNull View rootView) {
    // id keeps the resource of the first required child that is missing.
    int id;
    missingId: {
      // Field names drop the m_ prefix of the ids: m_choice_iv goes to choiceIv, m_name_tv to
      // nameTv, m_size_tv to sizeTv.
      id = R.id.m_choice_iv;
      ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      // pic is checked last: if it and m_size_tv are both absent, the error names m_size_tv.
      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemTxtWordBinding((LinearLayout) rootView, choiceIv, nameTv, sizeTv, pic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
