/*
 * Binds the fragment_extract_copy_video layout to nine typed view fields so callers can use its
 * widgets directly. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up every required child by ID in a fixed order and builds an instance only if all of them
 * exist. The first absent view ends the lookup with a NullPointerException naming that view's
 * resource.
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
 * The constructor is private, so bind is the only place instances are built; inflate reaches it
 * through bind.
 */
public final class FragmentExtractCopyVideoBinding implements ViewBinding {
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

  /**
   * supportTv is the ninth view and the last one bind checks. Its ID, support_tv, lacks the m_
   * prefix used by the other eight.
   */
  @NonNull
  public final TextView supportTv;

  private FragmentExtractCopyVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLl, @NonNull ImageView choiceIv, @NonNull LinearLayout choiceLl,
      @NonNull LinearLayout clearTxtLl, @NonNull TextView nameTv, @NonNull EditText resultEt,
      @NonNull GradientView sureTv, @NonNull TextView timeTv, @NonNull TextView supportTv) {
    this.rootView = rootView;
    this.addLl = addLl;
    this.choiceIv = choiceIv;
    this.choiceLl = choiceLl;
    this.clearTxtLl = clearTxtLl;
    this.nameTv = nameTv;
    this.resultEt = resultEt;
    this.sureTv = sureTv;
    this.timeTv = timeTv;
    this.supportTv = supportTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtractCopyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false yields a root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtractCopyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true, addView below does
    // the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_extract_copy_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw even though the root may already have been added to parent
    // at this point.
    return bind(root);
  }

  @NonNull
  public static FragmentExtractCopyVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id records the ID being checked at each step, so after a break it names the view that was
    // not found. Lookup order therefore decides which view is reported when several are absent.
    missingId: {
      id = R.id.m_add_ll;
      // A view with the right ID but a different class fails the cast to the declared type here,
      // with ClassCastException.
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

      // Checked only after the eight earlier views have all been found, so if it and another view
      // are both absent, the earlier one is reported.
      id = R.id.support_tv;
      TextView supportTv = ViewBindings.findChildViewById(rootView, id);
      if (supportTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentExtractCopyVideoBinding((LinearLayout) rootView, addLl, choiceIv, choiceLl,
          clearTxtLl, nameTv, resultEt, sureTv, timeTv, supportTv);
    }
    // The resource name from getResourceName, in package:type/entry form, is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
