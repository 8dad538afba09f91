/*
 * Binds the fragment_extract_copy_txt layout to typed fields so callers can reach its views
 * without repeated lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves all eight child views by ID and builds an instance only when every one is
 * found. Each instance holds views from one inflated tree, set once in the constructor and never
 * reassigned.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class FragmentExtractCopyTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLl;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final LinearLayout choiceLl;

  @NonNull
  public final LinearLayout clearTxtLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText resultEt;

  @NonNull
  public final GradientView sureTv;

  @NonNull
  public final TextView timeTv;

  private FragmentExtractCopyTxtBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLl, @NonNull ImageView choiceIv, @NonNull LinearLayout choiceLl,
      @NonNull LinearLayout clearTxtLl, @NonNull TextView nameTv, @NonNull EditText resultEt,
      @NonNull GradientView sureTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.addLl = addLl;
    this.choiceIv = choiceIv;
    this.choiceLl = choiceLl;
    this.clearTxtLl = clearTxtLl;
    this.nameTv = nameTv;
    this.resultEt = resultEt;
    this.sureTv = sureTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtractCopyTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: there is no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtractCopyTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while attachment is
    // handled just below. The parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_extract_copy_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentExtractCopyTxtBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block past the constructor call, and id still
    // holds the ID that failed. If both m_choice_iv and m_time_tv were absent, the message would
    // name m_choice_iv, because it is checked second.
    missingId: {
      id = R.id.m_add_ll;
      // The found view is cast to the declared type, so a view with this ID but another class
      // throws ClassCastException rather than reaching the break.
      LinearLayout addLl = ViewBindings.findChildViewById(rootView, id);
      if (addLl == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout choiceLl = ViewBindings.findChildViewById(rootView, id);
      if (choiceLl == null) {
        break missingId;
      }

      id = R.id.m_clear_txt_ll;
      LinearLayout clearTxtLl = ViewBindings.findChildViewById(rootView, id);
      if (clearTxtLl == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_result_et;
      EditText resultEt = ViewBindings.findChildViewById(rootView, id);
      if (resultEt == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      GradientView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentExtractCopyTxtBinding((LinearLayout) rootView, addLl, choiceIv, choiceLl,
          clearTxtLl, nameTv, resultEt, sureTv, timeTv);
    }
    // getResourceName returns the package:type/entry form, such as one ending in id/m_add_ll,
    // which is the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
