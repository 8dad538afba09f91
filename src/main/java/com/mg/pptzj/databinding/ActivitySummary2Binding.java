/*
 * Holds direct references to eleven child views of the activity_summary2 layout plus its root, so
 * callers avoid repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each required child by ID in a fixed order and fails fast with a
 * NullPointerException naming the first ID it cannot find. All fields are final and set once in
 * the private constructor, so a binding always reflects the tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;
import com.mg.pptzj.widget.ChineseNumberEditText;

public final class ActivitySummary2Binding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copySummaryTv;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final LinearLayout deleteLl;

  /**
   * Typed as ChineseNumberEditText rather than EditText, so the element with ID m_input_et must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final EditText sizeEt;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final LinearLayout summaryLl;

  @NonNull
  public final TextView summaryTv;

  @NonNull
  public final TextView summaryTxtTv;

  @NonNull
  public final LinearLayout photoFetchLl;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySummary2Binding(@NonNull LinearLayout rootView, @NonNull TextView copySummaryTv,
      @NonNull TextView copyTv, @NonNull LinearLayout deleteLl,
      @NonNull ChineseNumberEditText inputEt, @NonNull EditText sizeEt, @NonNull TextView sizeTv,
      @NonNull LinearLayout summaryLl, @NonNull TextView summaryTv, @NonNull TextView summaryTxtTv,
      @NonNull LinearLayout photoFetchLl, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.copySummaryTv = copySummaryTv;
    this.copyTv = copyTv;
    this.deleteLl = deleteLl;
    this.inputEt = inputEt;
    this.sizeEt = sizeEt;
    this.sizeTv = sizeTv;
    this.summaryLl = summaryLl;
    this.summaryTv = summaryTv;
    this.summaryTxtTv = summaryTxtTv;
    this.photoFetchLl = photoFetchLl;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummary2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and is never attached,
    // leaving the caller to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_summary2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummary2Binding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was
    // missing, and the exception message reports that view.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the constructor call. Lookups
    // run in field order, so only the first missing view is reported: if m_copy_tv and m_size_et
    // were both absent, the message names only m_copy_tv.
    missingId: {
      id = R.id.m_copy_summary_tv;
      TextView copySummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (copySummaryTv == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_size_et;
      EditText sizeEt = ViewBindings.findChildViewById(rootView, id);
      if (sizeEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_summary_ll;
      LinearLayout summaryLl = ViewBindings.findChildViewById(rootView, id);
      if (summaryLl == null) {
        break missingId;
      }

      id = R.id.m_summary_tv;
      TextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.m_summary_txt_tv;
      TextView summaryTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTxtTv == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFetchLl == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivitySummary2Binding((LinearLayout) rootView, copySummaryTv, copyTv, deleteLl,
          inputEt, sizeEt, sizeTv, summaryLl, summaryTv, summaryTxtTv, photoFetchLl, scrollView);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
