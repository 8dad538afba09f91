/*
 * Exposes eleven views of the activity_beautify_ppt layout plus an included header wrapped as
 * CommonTitle4Binding, under a ConstraintLayout root. inflate builds the layout without attaching
 * it and passes the root to bind. bind searches each id in turn, wraps the header as soon as it is
 * found, and either constructs the binding or throws a NullPointerException naming the first
 * missing id. getRoot returns the root typed as ConstraintLayout.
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

public final class ActivityBeautifyPptBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings above, this root is a ConstraintLayout; bind casts to
   * it, so the layout root must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final LinearLayout addFileLl;

  @NonNull
  public final ImageView chiniseIv;

  @NonNull
  public final LinearLayout chiniseLl;

  @NonNull
  public final ImageView englishIv;

  @NonNull
  public final LinearLayout englishLl;

  @NonNull
  public final ImageView fileIv;

  @NonNull
  public final ImageView modelIv;

  @NonNull
  public final TextView modelTitleTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tipTv;

  private ActivityBeautifyPptBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle4Binding includeTitle, @NonNull LinearLayout addFileLl,
      @NonNull ImageView chiniseIv, @NonNull LinearLayout chiniseLl, @NonNull ImageView englishIv,
      @NonNull LinearLayout englishLl, @NonNull ImageView fileIv, @NonNull ImageView modelIv,
      @NonNull TextView modelTitleTv, @NonNull TextView nameTv, @NonNull TextView submitTv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.addFileLl = addFileLl;
    this.chiniseIv = chiniseIv;
    this.chiniseLl = chiniseLl;
    this.englishIv = englishIv;
    this.englishLl = englishLl;
    this.fileIv = fileIv;
    this.modelIv = modelIv;
    this.modelTitleTv = modelTitleTv;
    this.nameTv = nameTv;
    this.submitTv = submitTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautifyPptBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautifyPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the ConstraintLayout root itself, which bind casts;
    // attaching inside inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_beautify_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBeautifyPptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // include_title is searched first, so a layout missing both the header and m_add_file_ll
      // reports include_title.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Only the CommonTitle4Binding built from the header view is passed to the constructor; the
      // raw view stays local.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.m_add_file_ll;
      LinearLayout addFileLl = ViewBindings.findChildViewById(rootView, id);
      if (addFileLl == null) {
        break missingId;
      }

      id = R.id.m_chinise_iv;
      ImageView chiniseIv = ViewBindings.findChildViewById(rootView, id);
      if (chiniseIv == null) {
        break missingId;
      }

      // Each iv and ll pair is searched as two separate ids; finding m_chinise_iv says nothing
      // about whether m_chinise_ll exists.
      id = R.id.m_chinise_ll;
      LinearLayout chiniseLl = ViewBindings.findChildViewById(rootView, id);
      if (chiniseLl == null) {
        break missingId;
      }

      id = R.id.m_english_iv;
      ImageView englishIv = ViewBindings.findChildViewById(rootView, id);
      if (englishIv == null) {
        break missingId;
      }

      id = R.id.m_english_ll;
      LinearLayout englishLl = ViewBindings.findChildViewById(rootView, id);
      if (englishLl == null) {
        break missingId;
      }

      id = R.id.m_file_iv;
      ImageView fileIv = ViewBindings.findChildViewById(rootView, id);
      if (fileIv == null) {
        break missingId;
      }

      id = R.id.m_model_iv;
      ImageView modelIv = ViewBindings.findChildViewById(rootView, id);
      if (modelIv == null) {
        break missingId;
      }

      id = R.id.m_model_title_tv;
      TextView modelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTitleTv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only after all twelve searches succeed; with m_tip_tv absent, every other view is
      // found but id ends as R.id.m_tip_tv and no binding is built.
      return new ActivityBeautifyPptBinding((ConstraintLayout) rootView, binding_includeTitle,
          addFileLl, chiniseIv, chiniseLl, englishIv, englishLl, fileIv, modelIv, modelTitleTv,
          nameTv, submitTv, tipTv);
    }
    // The message is built from the id left by the break, so it names the first missing view in
    // the search order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
