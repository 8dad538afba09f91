/*
 * Binds the fragment_keep_original_text layout, whose root is a ConstraintLayout, to eleven typed
 * view fields. Either inflate method creates the views and passes the root to bind. bind resolves
 * every child by id before constructing the object, so a returned binding never holds a null
 * field. A missing id ends in an exception naming that id.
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

public final class FragmentKeepOriginalTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addLl;

  @NonNull
  public final LinearLayout addLl2;

  @NonNull
  public final ImageView fileCoverIv;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final LinearLayout languageEnLl;

  @NonNull
  public final LinearLayout languageSetLl;

  @NonNull
  public final LinearLayout languageZhLl;

  @NonNull
  public final ImageView selectEnIv;

  @NonNull
  public final ImageView selectZhIv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tipTv;

  private FragmentKeepOriginalTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addLl, @NonNull LinearLayout addLl2, @NonNull ImageView fileCoverIv,
      @NonNull TextView fileNameTv, @NonNull LinearLayout languageEnLl,
      @NonNull LinearLayout languageSetLl, @NonNull LinearLayout languageZhLl,
      @NonNull ImageView selectEnIv, @NonNull ImageView selectZhIv, @NonNull TextView submitTv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.addLl = addLl;
    this.addLl2 = addLl2;
    this.fileCoverIv = fileCoverIv;
    this.fileNameTv = fileNameTv;
    this.languageEnLl = languageEnLl;
    this.languageSetLl = languageSetLl;
    this.languageZhLl = languageZhLl;
    this.selectEnIv = selectEnIv;
    this.selectZhIv = selectZhIv;
    this.submitTv = submitTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeepOriginalTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is responsible for
    // placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeepOriginalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is this layout's root rather than the
    // parent, which bind needs for its lookups and cast. A non-null parent still supplies matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_keep_original_text, parent, false);
    if (attachToParent) {
      // Only valid when parent is non-null, since the root is added here by hand rather than by
      // the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eleven children in declaration order and stops at the first one that is absent;
   * id always holds the id of the lookup in progress, so the error names exactly that view.
   */
  @NonNull
  public static FragmentKeepOriginalTextBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.add_ll;
      // The typed local enforces the view's class: a view found under this id but of another type
      // throws ClassCastException.
      LinearLayout addLl = ViewBindings.findChildViewById(rootView, id);
      if (addLl == null) {
        break missingId;
      }

      id = R.id.add_ll2;
      LinearLayout addLl2 = ViewBindings.findChildViewById(rootView, id);
      if (addLl2 == null) {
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

      id = R.id.language_en_ll;
      LinearLayout languageEnLl = ViewBindings.findChildViewById(rootView, id);
      if (languageEnLl == null) {
        break missingId;
      }

      id = R.id.language_set_ll;
      LinearLayout languageSetLl = ViewBindings.findChildViewById(rootView, id);
      if (languageSetLl == null) {
        break missingId;
      }

      id = R.id.language_zh_ll;
      LinearLayout languageZhLl = ViewBindings.findChildViewById(rootView, id);
      if (languageZhLl == null) {
        break missingId;
      }

      id = R.id.select_en_iv;
      ImageView selectEnIv = ViewBindings.findChildViewById(rootView, id);
      if (selectEnIv == null) {
        break missingId;
      }

      id = R.id.select_zh_iv;
      ImageView selectZhIv = ViewBindings.findChildViewById(rootView, id);
      if (selectZhIv == null) {
        break missingId;
      }

      // Example: if the ten lookups before this one succeed and submit_tv is absent, id still
      // holds R.id.submit_tv when the break leaves the block, and the message reports submit_tv.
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

      // Reached only when all lookups succeeded; rootView must be a ConstraintLayout or the cast
      // throws.
      return new FragmentKeepOriginalTextBinding((ConstraintLayout) rootView, addLl, addLl2,
          fileCoverIv, fileNameTv, languageEnLl, languageSetLl, languageZhLl, selectEnIv,
          selectZhIv, submitTv, tipTv);
    }
    // Reached only through a break; getResourceName turns the id into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
