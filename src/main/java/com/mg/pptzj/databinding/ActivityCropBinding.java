/*
 * Binds the activity_crop layout, rooted at a LinearLayout, to a confirm image, a CropImageView
 * from the smartcropper library, and three LinearLayout controls for left rotation, reset and
 * right rotation. inflate builds the tree and hands it to bind. bind checks the five children in
 * order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has no null field.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confirmIv;

  /**
   * Typed as the library's CropImageView, so the view with id m_crop_iv must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CropImageView cropIv;

  @NonNull
  public final LinearLayout leftRotateLl;

  @NonNull
  public final LinearLayout resetLl;

  @NonNull
  public final LinearLayout rightRotateLl;

  private ActivityCropBinding(@NonNull LinearLayout rootView, @NonNull ImageView confirmIv,
      @NonNull CropImageView cropIv, @NonNull LinearLayout leftRotateLl,
      @NonNull LinearLayout resetLl, @NonNull LinearLayout rightRotateLl) {
    this.rootView = rootView;
    this.confirmIv = confirmIv;
    this.cropIv = cropIv;
    this.leftRotateLl = leftRotateLl;
    this.resetLl = resetLl;
    this.rightRotateLl = rightRotateLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params for the root. addView attaches it so
    // that bind receives the root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each null lookup exits here with id naming that view. For example, with m_confirm_iv present
    // and m_crop_iv absent, the message reports m_crop_iv and the rotate and reset views are never
    // checked.
    missingId: {
      id = R.id.m_confirm_iv;
      ImageView confirmIv = ViewBindings.findChildViewById(rootView, id);
      if (confirmIv == null) {
        break missingId;
      }

      id = R.id.m_crop_iv;
      CropImageView cropIv = ViewBindings.findChildViewById(rootView, id);
      if (cropIv == null) {
        break missingId;
      }

      id = R.id.m_left_rotate_ll;
      LinearLayout leftRotateLl = ViewBindings.findChildViewById(rootView, id);
      if (leftRotateLl == null) {
        break missingId;
      }

      id = R.id.m_reset_ll;
      LinearLayout resetLl = ViewBindings.findChildViewById(rootView, id);
      if (resetLl == null) {
        break missingId;
      }

      id = R.id.m_right_rotate_ll;
      LinearLayout rightRotateLl = ViewBindings.findChildViewById(rootView, id);
      if (rightRotateLl == null) {
        break missingId;
      }

      // Reached only after all five views are found; the cast requires a LinearLayout root.
      return new ActivityCropBinding((LinearLayout) rootView, confirmIv, cropIv, leftRotateLl,
          resetLl, rightRotateLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
