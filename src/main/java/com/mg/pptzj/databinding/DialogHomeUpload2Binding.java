/*
 * Wraps the dialog_home_upload2 layout, whose root is a ConstraintLayout, in typed fields for nine
 * child views. Callers either inflate the layout or pass an existing root to bind. bind checks
 * each view in order and builds the binding only when all nine exist, otherwise it throws with the
 * name of the first missing id.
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

public final class DialogHomeUpload2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addLl;

  @NonNull
  public final LinearLayout addLl2;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView fileCoverIv;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that every instance comes from bind with all nine views checked as non-null.
   */
  private DialogHomeUpload2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addLl, @NonNull LinearLayout addLl2, @NonNull ImageView bgIv,
      @NonNull TextView cancelTv, @NonNull ImageView fileCoverIv, @NonNull TextView fileNameTv,
      @NonNull TextView submitTv, @NonNull TextView tipTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addLl = addLl;
    this.addLl2 = addLl2;
    this.bgIv = bgIv;
    this.cancelTv = cancelTv;
    this.fileCoverIv = fileCoverIv;
    this.fileNameTv = fileNameTv;
    this.submitTv = submitTv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeUpload2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeUpload2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root and not
    // the parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_home_upload2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeUpload2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the first
    // missing view. If add_ll2 and bg_iv are both absent, only add_ll2 is reported.
    missingId: {
      id = R.id.add_ll;
      LinearLayout addLl = ViewBindings.findChildViewById(rootView, id);
      if (addLl == null) {
        break missingId;
      }

      id = R.id.add_ll2;
      LinearLayout addLl2 = ViewBindings.findChildViewById(rootView, id);
      if (addLl2 == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.file_cover_iv;
      ImageView fileCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (fileCoverIv == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws a ClassCastException.
      return new DialogHomeUpload2Binding((ConstraintLayout) rootView, addLl, addLl2, bgIv,
          cancelTv, fileCoverIv, fileNameTv, submitTv, tipTv, titleTv);
    }
    // Resolves the failing numeric id to a name such as one ending in id/tip_tv, then throws so
    // that bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
