/*
 * Wraps the dialog_home_set_up layout, whose root is a LinearLayout, in typed fields for twelve
 * child views. The flow is the same as in the other bindings here: the inflate overloads hand the
 * inflated root to bind, and bind calls the private constructor only after every lookup succeeds.
 * A missing view throws a NullPointerException that names the first id not found.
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
import com.suke.widget.SwitchButton;

public final class DialogHomeSetUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * A SwitchButton from the suke widget library. Its type is enforced only by the unchecked
   * generic assignment in bind.
   */
  @NonNull
  public final SwitchButton inputBtn;

  @NonNull
  public final LinearLayout inputLl;

  /**
   * Declared as a LinearLayout, so the view under m_language_btn must be a LinearLayout or a
   * subclass of it, otherwise bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout languageBtn;

  @NonNull
  public final LinearLayout languageLl;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final LinearLayout lengthBtn;

  @NonNull
  public final LinearLayout lengthLl;

  @NonNull
  public final TextView lengthTv;

  @NonNull
  public final EditText reporterEt;

  @NonNull
  public final LinearLayout reporterLl;

  @NonNull
  public final TextView sureTv;

  /**
   * Private; only bind calls it, and only after all twelve views were found.
   */
  private DialogHomeSetUpBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull SwitchButton inputBtn, @NonNull LinearLayout inputLl,
      @NonNull LinearLayout languageBtn, @NonNull LinearLayout languageLl,
      @NonNull TextView languageTv, @NonNull LinearLayout lengthBtn, @NonNull LinearLayout lengthLl,
      @NonNull TextView lengthTv, @NonNull EditText reporterEt, @NonNull LinearLayout reporterLl,
      @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.inputBtn = inputBtn;
    this.inputLl = inputLl;
    this.languageBtn = languageBtn;
    this.languageLl = languageLl;
    this.languageTv = languageTv;
    this.lengthBtn = lengthBtn;
    this.lengthLl = lengthLl;
    this.lengthTv = lengthTv;
    this.reporterEt = reporterEt;
    this.reporterLl = reporterLl;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the layout root itself comes back for bind, while the parent still
    // shapes its LayoutParams. Attaching happens on the next lines and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeSetUpBinding bind(@NonNull View rootView) {
    int id;
    // Every id here has an m_ prefix that the field drops, so cancelTv is found under m_cancel_tv.
    // Search by id, not by field name, when editing the layout. Lookups stop at the first missing
    // view.
    missingId: {
      id = R.id.m_cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.m_input_btn;
      SwitchButton inputBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBtn == null) {
        break missingId;
      }

      id = R.id.m_input_ll;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.m_language_btn;
      LinearLayout languageBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageBtn == null) {
        break missingId;
      }

      id = R.id.m_language_ll;
      LinearLayout languageLl = ViewBindings.findChildViewById(rootView, id);
      if (languageLl == null) {
        break missingId;
      }

      id = R.id.m_language_tv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.m_length_btn;
      LinearLayout lengthBtn = ViewBindings.findChildViewById(rootView, id);
      if (lengthBtn == null) {
        break missingId;
      }

      id = R.id.m_length_ll;
      LinearLayout lengthLl = ViewBindings.findChildViewById(rootView, id);
      if (lengthLl == null) {
        break missingId;
      }

      id = R.id.m_length_tv;
      TextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      id = R.id.m_reporter_et;
      EditText reporterEt = ViewBindings.findChildViewById(rootView, id);
      if (reporterEt == null) {
        break missingId;
      }

      id = R.id.m_reporter_ll;
      LinearLayout reporterLl = ViewBindings.findChildViewById(rootView, id);
      if (reporterLl == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new DialogHomeSetUpBinding((LinearLayout) rootView, cancelTv, inputBtn, inputLl,
          languageBtn, languageLl, languageTv, lengthBtn, lengthLl, lengthTv, reporterEt,
          reporterLl, sureTv);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // for example one ending in id/m_sure_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
