/*
 * Holds typed references to the views of the activity_compare layout: two ChineseNumberEditText
 * inputs, the delete and size views beside them, compare and retry controls, a similarity text, an
 * example RecyclerView and a text view. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent.
 * The private constructor is called only from bind after every lookup succeeds, so a returned
 * instance never holds a null field.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;
import com.mg.pptzj.widget.ChineseNumberEditText;

public final class ActivityCompareBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout compareLl;

  @NonNull
  public final TextView compareTv;

  @NonNull
  public final LinearLayout delete1Ll;

  @NonNull
  public final LinearLayout delete2Ll;

  @NonNull
  public final RecyclerView exampleRv;

  /**
   * Both inputs are typed as ChineseNumberEditText, so the views with ids m_input1_et and
   * m_input2_et must be of that class; a view of another type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ChineseNumberEditText input1Et;

  @NonNull
  public final ChineseNumberEditText input2Et;

  @NonNull
  public final TextView retryTv;

  @NonNull
  public final TextView similarityTv;

  @NonNull
  public final TextView size1Tv;

  @NonNull
  public final TextView size2Tv;

  @NonNull
  public final TextView txtTv;

  private ActivityCompareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout compareLl,
      @NonNull TextView compareTv, @NonNull LinearLayout delete1Ll, @NonNull LinearLayout delete2Ll,
      @NonNull RecyclerView exampleRv, @NonNull ChineseNumberEditText input1Et,
      @NonNull ChineseNumberEditText input2Et, @NonNull TextView retryTv,
      @NonNull TextView similarityTv, @NonNull TextView size1Tv, @NonNull TextView size2Tv,
      @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.compareLl = compareLl;
    this.compareTv = compareTv;
    this.delete1Ll = delete1Ll;
    this.delete2Ll = delete2Ll;
    this.exampleRv = exampleRv;
    this.input1Et = input1Et;
    this.input2Et = input2Et;
    this.retryTv = retryTv;
    this.similarityTv = similarityTv;
    this.size1Tv = size1Tv;
    this.size2Tv = size2Tv;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params for the root. Attaching is done by
    // addView below, so bind receives the inflated root and not the parent. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out with id still set to that view's id, and all later
    // lookups are skipped. For example, if m_compare_ll and m_compare_tv are found but
    // m_delete1_ll is not, id is R.id.m_delete1_ll when the block exits.
    missingId: {
      id = R.id.m_compare_ll;
      LinearLayout compareLl = ViewBindings.findChildViewById(rootView, id);
      if (compareLl == null) {
        break missingId;
      }

      id = R.id.m_compare_tv;
      TextView compareTv = ViewBindings.findChildViewById(rootView, id);
      if (compareTv == null) {
        break missingId;
      }

      id = R.id.m_delete1_ll;
      LinearLayout delete1Ll = ViewBindings.findChildViewById(rootView, id);
      if (delete1Ll == null) {
        break missingId;
      }

      id = R.id.m_delete2_ll;
      LinearLayout delete2Ll = ViewBindings.findChildViewById(rootView, id);
      if (delete2Ll == null) {
        break missingId;
      }

      id = R.id.m_example_rv;
      RecyclerView exampleRv = ViewBindings.findChildViewById(rootView, id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.m_input1_et;
      ChineseNumberEditText input1Et = ViewBindings.findChildViewById(rootView, id);
      if (input1Et == null) {
        break missingId;
      }

      id = R.id.m_input2_et;
      ChineseNumberEditText input2Et = ViewBindings.findChildViewById(rootView, id);
      if (input2Et == null) {
        break missingId;
      }

      id = R.id.m_retry_tv;
      TextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      id = R.id.m_similarity_tv;
      TextView similarityTv = ViewBindings.findChildViewById(rootView, id);
      if (similarityTv == null) {
        break missingId;
      }

      id = R.id.m_size1_tv;
      TextView size1Tv = ViewBindings.findChildViewById(rootView, id);
      if (size1Tv == null) {
        break missingId;
      }

      id = R.id.m_size2_tv;
      TextView size2Tv = ViewBindings.findChildViewById(rootView, id);
      if (size2Tv == null) {
        break missingId;
      }

      id = R.id.m_txt_tv;
      TextView txtTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityCompareBinding((LinearLayout) rootView, compareLl, compareTv, delete1Ll,
          delete2Ll, exampleRv, input1Et, input2Et, retryTv, similarityTv, size1Tv, size2Tv,
          txtTv);
    }
    // Turns the failing id into its full resource name, so the exception names the absent view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
