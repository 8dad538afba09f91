/*
 * Inflates the dialog_select_image layout into a FrameLayout root and exposes its close image and
 * two TextViews as fields. Instances are created only through bind, reached directly or from
 * either inflate overload, which resolves the three ids in order and throws on the first one
 * absent, so no instance has a null field.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class DialogSelectImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAlbumAddition;

  @NonNull
  public final TextView tvPhotoAdd;

  private DialogSelectImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAlbumAddition, @NonNull TextView tvPhotoAdd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAlbumAddition = tvAlbumAddition;
    this.tvPhotoAdd = tvPhotoAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attaching under this method's
    // control; with attachToParent true a parent must be supplied.
    View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_album_addition;
      TextView tvAlbumAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumAddition == null) {
        break missingId;
      }

      id = R.id.tv_photo_add;
      TextView tvPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAdd == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view passed to bind is not a FrameLayout.
      return new DialogSelectImageBinding((FrameLayout) rootView, ivClose, tvAlbumAddition,
          tvPhotoAdd);
    }
    // getResourceName turns the recorded int id into its full resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
