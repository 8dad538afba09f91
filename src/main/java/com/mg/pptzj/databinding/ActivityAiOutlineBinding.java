/*
 * Binds the activity_ai_outline layout to five required child views: a LinearLayout, a
 * ChineseNumberEditText and three TextViews. Unlike the other bindings here, its root is a
 * FrameLayout rather than a LinearLayout. inflate builds the tree and defers to bind. bind looks
 * the children up by id one after another and builds the binding only once every lookup has
 * returned a view.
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
import com.mg.pptzj.widget.ChineseNumberEditText;

public final class ActivityAiOutlineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mDeleteLl;

  @NonNull
  public final ChineseNumberEditText mInputEt;

  @NonNull
  public final TextView mSizeTv;

  @NonNull
  public final TextView prohibitTv;

  @NonNull
  public final TextView submitTv;

  /**
   * Parameters follow the lookup order in bind. Three are TextViews, so putting them in the wrong
   * order would still compile.
   */
  private ActivityAiOutlineBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout mDeleteLl, @NonNull ChineseNumberEditText mInputEt,
      @NonNull TextView mSizeTv, @NonNull TextView prohibitTv, @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.mDeleteLl = mDeleteLl;
    this.mInputEt = mInputEt;
    this.mSizeTv = mSizeTv;
    this.prohibitTv = prohibitTv;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root element's layout params
    // for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is left to addView below, so the root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_ai_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiOutlineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The ids checked are m_delete_ll, m_input_et, m_size_tv, prohibit_tv and submit_tv, in that
    // order; the first one that is absent decides the message.
    missingId: {
      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText mInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.prohibit_tv;
      TextView prohibitTv = ViewBindings.findChildViewById(rootView, id);
      if (prohibitTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // Casting to FrameLayout means binding a view whose root is any other type throws
      // ClassCastException, even after all five lookups succeed.
      return new ActivityAiOutlineBinding((FrameLayout) rootView, mDeleteLl, mInputEt, mSizeTv,
          prohibitTv, submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
