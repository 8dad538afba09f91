/*
 * Binds the activity_check_words layout, a LinearLayout root with four required children: two
 * TextViews, a LinearLayout and an EditText. Both inflate overloads end in bind, which checks the
 * four ids in field order. It either returns a binding holding all of them or throws, naming the
 * first id it did not find.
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

public final class ActivityCheckWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mCheckTv;

  @NonNull
  public final LinearLayout mDeleteLl;

  @NonNull
  public final EditText mInputEt;

  @NonNull
  public final TextView mSizeTv;

  private ActivityCheckWordsBinding(@NonNull LinearLayout rootView, @NonNull TextView mCheckTv,
      @NonNull LinearLayout mDeleteLl, @NonNull EditText mInputEt, @NonNull TextView mSizeTv) {
    this.rootView = rootView;
    this.mCheckTv = mCheckTv;
    this.mDeleteLl = mDeleteLl;
    this.mInputEt = mInputEt;
    this.mSizeTv = mSizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params. Attaching
    // happens only on request below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckWordsBinding bind(@NonNull View rootView) {
    // Every child is required; the id of the first missing one is reported.
    int id;
    // id is assigned before each lookup, so on a break it still names the failing view. Example:
    // with m_check_tv and m_delete_ll present but m_input_et missing, the message names
    // m_input_et, and m_size_tv is never checked.
    missingId: {
      id = R.id.m_check_tv;
      TextView mCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (mCheckTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText mInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast. The argument order must follow the
      // constructor, since mCheckTv and mSizeTv are both TextViews and a swap would still compile.
      return new ActivityCheckWordsBinding((LinearLayout) rootView, mCheckTv, mDeleteLl, mInputEt,
          mSizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
