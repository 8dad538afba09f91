/*
 * Wraps the activity_subtitle layout, which has ten required views under a LinearLayout root,
 * among them a ChineseNumberEditText input and an EditText result field. Callers obtain an
 * instance through inflate, which always ends in bind, or call bind on an existing tree. bind
 * resolves the ten ids in a fixed order and builds the instance only after every lookup has
 * succeeded, so every field is non-null once construction returns. A failure throws
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;
import com.mg.pptzj.widget.ChineseNumberEditText;

public final class ActivitySubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mCopyTv;

  @NonNull
  public final LinearLayout mCreateLl;

  @NonNull
  public final TextView mCreateTv;

  @NonNull
  public final LinearLayout mDeleteLl;

  /**
   * Typed as ChineseNumberEditText, so the view with id m_input_et must be that class or a
   * subclass; a plain EditText there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ChineseNumberEditText mInputEt;

  /**
   * mResultTv is an EditText despite its Tv suffix; the field type follows the view class in the
   * layout, not the name.
   */
  @NonNull
  public final EditText mResultTv;

  @NonNull
  public final TextView mSizeTv;

  @NonNull
  public final LinearLayout photoFetchLl;

  @NonNull
  public final TextView resultSizeTv;

  @NonNull
  public final TextView saveTv;

  private ActivitySubtitleBinding(@NonNull LinearLayout rootView, @NonNull TextView mCopyTv,
      @NonNull LinearLayout mCreateLl, @NonNull TextView mCreateTv,
      @NonNull LinearLayout mDeleteLl, @NonNull ChineseNumberEditText mInputEt,
      @NonNull EditText mResultTv, @NonNull TextView mSizeTv, @NonNull LinearLayout photoFetchLl,
      @NonNull TextView resultSizeTv, @NonNull TextView saveTv) {
    this.rootView = rootView;
    this.mCopyTv = mCopyTv;
    this.mCreateLl = mCreateLl;
    this.mCreateTv = mCreateTv;
    this.mDeleteLl = mDeleteLl;
    this.mInputEt = mInputEt;
    this.mResultTv = mResultTv;
    this.mSizeTv = mSizeTv;
    this.photoFetchLl = photoFetchLl;
    this.resultSizeTv = resultSizeTv;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubtitleBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order and id tracks the one in progress, so a layout lacking both
    // photo_fetch_ll and save_tv reports photo_fetch_ll, the earlier of the two, and never checks
    // save_tv.
    missingId: {
      id = R.id.m_copy_tv;
      TextView mCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (mCopyTv == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout mCreateLl = ViewBindings.findChildViewById(rootView, id);
      if (mCreateLl == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (mCreateTv == null) {
        break missingId;
      }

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

      id = R.id.m_result_tv;
      EditText mResultTv = ViewBindings.findChildViewById(rootView, id);
      if (mResultTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFetchLl == null) {
        break missingId;
      }

      id = R.id.result_size_tv;
      TextView resultSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (resultSizeTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires a LinearLayout root, or
      // ClassCastException is thrown.
      return new ActivitySubtitleBinding((LinearLayout) rootView, mCopyTv, mCreateLl, mCreateTv,
          mDeleteLl, mInputEt, mResultTv, mSizeTv, photoFetchLl, resultSizeTv, saveTv);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException before
    // the NullPointerException can be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
