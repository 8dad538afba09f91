/*
 * Wraps the activity_speech_ppt layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Callers either use one of the inflate overloads, which both end
 * in bind, or pass an already inflated tree to bind directly. bind resolves each required view in
 * a fixed order and either builds a fully populated instance or throws, so an instance never holds
 * a null view. The title area is held as a nested CommonTitle4Binding built from the included
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivitySpeechPptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final LinearLayout mAddFileLl;

  @NonNull
  public final ImageView mFileIv;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final TextView mSubmitTv;

  @NonNull
  public final TextView mTipTv;

  private ActivitySpeechPptBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle4Binding includeTitle, @NonNull LinearLayout mAddFileLl,
      @NonNull ImageView mFileIv, @NonNull TextView mNameTv, @NonNull TextView mSubmitTv,
      @NonNull TextView mTipTv) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.mAddFileLl = mAddFileLl;
    this.mFileIv = mFileIv;
    this.mNameTv = mNameTv;
    this.mSubmitTv = mSubmitTv;
    this.mTipTv = mTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechPptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root receives no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent for layout params while attaching stays
    // under this method's control; parent must be non-null whenever attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_speech_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechPptBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this labelled block reports
    // exactly the first absent view; if m_file_iv is missing, the checks for m_name_tv and later
    // views never run and the message names m_file_iv.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.m_add_file_ll;
      LinearLayout mAddFileLl = ViewBindings.findChildViewById(rootView, id);
      if (mAddFileLl == null) {
        break missingId;
      }

      id = R.id.m_file_iv;
      ImageView mFileIv = ViewBindings.findChildViewById(rootView, id);
      if (mFileIv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_submit_tv;
      TextView mSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (mSubmitTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivitySpeechPptBinding((ConstraintLayout) rootView, binding_includeTitle,
          mAddFileLl, mFileIv, mNameTv, mSubmitTv, mTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
