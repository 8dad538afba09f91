/*
 * Collects fourteen views of the activity_all_creater layout, among them a RecyclerView, an
 * EditText, a ChineseNumberEditText and a NestedScrollView, into one object with public final
 * fields. inflate builds the tree without attaching it and hands the root to bind. bind searches
 * for each id in a fixed order and constructs the object only when every search succeeds,
 * otherwise throwing a NullPointerException that names the first absent id. Because the lookups
 * stop at the first failure, the error reports the earliest missing view in that sequence even
 * when several are missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;
import com.mg.pptzj.widget.ChineseNumberEditText;

public final class ActivityAllCreaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First id bind searches, so it is the one reported when none of the expected views are present.
   */
  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final LinearLayout markLl;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final LinearLayout numberLl;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final LinearLayout targetLl;

  @NonNull
  public final TextView targetTv;

  /**
   * Typed as NestedScrollView; a view of another class under nested_scrollview makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final LinearLayout photoFetchLl;

  private ActivityAllCreaterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView exampleRv, @NonNull EditText contentEt, @NonNull TextView createTv,
      @NonNull LinearLayout deleteLl, @NonNull ChineseNumberEditText inputEt,
      @NonNull LinearLayout markLl, @NonNull TextView markTv, @NonNull LinearLayout numberLl,
      @NonNull TextView numberTv, @NonNull TextView sizeTv, @NonNull LinearLayout targetLl,
      @NonNull TextView targetTv, @NonNull NestedScrollView nestedScrollview,
      @NonNull LinearLayout photoFetchLl) {
    this.rootView = rootView;
    this.exampleRv = exampleRv;
    this.contentEt = contentEt;
    this.createTv = createTv;
    this.deleteLl = deleteLl;
    this.inputEt = inputEt;
    this.markLl = markLl;
    this.markTv = markTv;
    this.numberLl = numberLl;
    this.numberTv = numberTv;
    this.sizeTv = sizeTv;
    this.targetLl = targetLl;
    this.targetTv = targetTv;
    this.nestedScrollview = nestedScrollview;
    this.photoFetchLl = photoFetchLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCreaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, the only combination in which a null parent is
    // accepted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCreaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root,
    // which bind needs; passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_all_creater, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCreaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in constructor order; if example_rv is found but m_content_et is not, control
      // breaks with id equal to R.id.m_content_et and the remaining twelve searches are skipped.
      id = R.id.example_rv;
      RecyclerView exampleRv = ViewBindings.findChildViewById(rootView, id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.m_content_et;
      // The generic lookup takes its type from this assignment, so a view of another type under
      // m_content_et throws ClassCastException here instead of breaking out.
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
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

      id = R.id.m_mark_ll;
      LinearLayout markLl = ViewBindings.findChildViewById(rootView, id);
      if (markLl == null) {
        break missingId;
      }

      id = R.id.m_mark_tv;
      TextView markTv = ViewBindings.findChildViewById(rootView, id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.m_number_ll;
      LinearLayout numberLl = ViewBindings.findChildViewById(rootView, id);
      if (numberLl == null) {
        break missingId;
      }

      id = R.id.m_number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_target_ll;
      LinearLayout targetLl = ViewBindings.findChildViewById(rootView, id);
      if (targetLl == null) {
        break missingId;
      }

      id = R.id.m_target_tv;
      TextView targetTv = ViewBindings.findChildViewById(rootView, id);
      if (targetTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFetchLl == null) {
        break missingId;
      }

      // All fourteen views are non-null here; the root cast still requires the layout root to be a
      // LinearLayout.
      return new ActivityAllCreaterBinding((LinearLayout) rootView, exampleRv, contentEt, createTv,
          deleteLl, inputEt, markLl, markTv, numberLl, numberTv, sizeTv, targetLl, targetTv,
          nestedScrollview, photoFetchLl);
    }
    // Reached only through a break, so id is always one of the fourteen lookup ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
