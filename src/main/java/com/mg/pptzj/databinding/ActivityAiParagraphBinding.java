/*
 * Binds the activity_ai_paragraph layout, a LinearLayout root with ten required children, to final
 * fields. The children are two ChineseNumberEditTexts, one EditText held in mResultTv, four
 * TextViews and three LinearLayouts. inflate runs inflate-then-bind, and bind checks all ten ids
 * in order before constructing anything. So either a complete binding is returned, or a
 * NullPointerException names the first absent id. The fields are set only in the constructor, so a
 * binding keeps referring to the same views for as long as it exists.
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

public final class ActivityAiParagraphBinding implements ViewBinding {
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

  @NonNull
  public final ChineseNumberEditText mInputEt;

  @NonNull
  public final ChineseNumberEditText mKeyEt;

  /**
   * Typed EditText, not TextView, so callers get editable-text methods, such as getText returning
   * an Editable, without a cast.
   */
  @NonNull
  public final EditText mResultTv;

  @NonNull
  public final TextView mSizeTv;

  @NonNull
  public final LinearLayout photoFetchLl;

  @NonNull
  public final TextView resultSizeTv;

  /**
   * Eleven parameters, several sharing a type: four TextViews, three LinearLayouts and two
   * ChineseNumberEditTexts. Reordering them here or in the call from bind compiles silently, so
   * keep both in the lookup order.
   */
  private ActivityAiParagraphBinding(@NonNull LinearLayout rootView, @NonNull TextView mCopyTv,
      @NonNull LinearLayout mCreateLl, @NonNull TextView mCreateTv,
      @NonNull LinearLayout mDeleteLl, @NonNull ChineseNumberEditText mInputEt,
      @NonNull ChineseNumberEditText mKeyEt, @NonNull EditText mResultTv,
      @NonNull TextView mSizeTv, @NonNull LinearLayout photoFetchLl,
      @NonNull TextView resultSizeTv) {
    this.rootView = rootView;
    this.mCopyTv = mCopyTv;
    this.mCreateLl = mCreateLl;
    this.mCreateTv = mCreateTv;
    this.mDeleteLl = mDeleteLl;
    this.mInputEt = mInputEt;
    this.mKeyEt = mKeyEt;
    this.mResultTv = mResultTv;
    this.mSizeTv = mSizeTv;
    this.photoFetchLl = photoFetchLl;
    this.resultSizeTv = resultSizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; attaching happens below only when
    // asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ai_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiParagraphBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // With ten lookups, a layout that lacks several ids reports only the earliest in this order.
    // For example, missing both m_key_et and result_size_tv gives a message naming m_key_et.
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

      id = R.id.m_key_et;
      ChineseNumberEditText mKeyEt = ViewBindings.findChildViewById(rootView, id);
      if (mKeyEt == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      // The result is assigned to an EditText variable, so the view found under m_result_tv must
      // be an EditText or a subclass, or ClassCastException is thrown here.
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

      // The root must be a LinearLayout for this cast, which runs only after all ten child views
      // have been found.
      return new ActivityAiParagraphBinding((LinearLayout) rootView, mCopyTv, mCreateLl, mCreateTv,
          mDeleteLl, mInputEt, mKeyEt, mResultTv, mSizeTv, photoFetchLl, resultSizeTv);
    }
    // The name is resolved from the app's resources, so it reads as package:id/name, ending in
    // id/result_size_tv, for example, when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
