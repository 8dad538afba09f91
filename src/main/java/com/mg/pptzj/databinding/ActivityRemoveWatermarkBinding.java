/*
 * Binds the activity_remove_watermark layout, whose root is a LinearLayoutCompat rather than a
 * plain LinearLayout, so getRoot and the constructor use that type. bind looks up three children
 * in order and throws with the resource name of the first one missing.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivityRemoveWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final LinearLayout mDeleteLl;

  /**
   * Despite its name this is a TextView, the type bind looks up for play_layout.
   */
  @NonNull
  public final TextView playLayout;

  @NonNull
  public final TextView tvCopyUrl;

  private ActivityRemoveWatermarkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout mDeleteLl, @NonNull TextView playLayout,
      @NonNull TextView tvCopyUrl) {
    this.root = rootView;
    this.mDeleteLl = mDeleteLl;
    this.playLayout = playLayout;
    this.tvCopyUrl = tvCopyUrl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately, so the returned view
    // is the LinearLayoutCompat root that bind expects.
    View root = inflater.inflate(R.layout.activity_remove_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.play_layout;
      TextView playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayoutCompat or a subclass; a different root type
      // throws ClassCastException instead of the missing-view exception.
      return new ActivityRemoveWatermarkBinding((LinearLayoutCompat) rootView, mDeleteLl,
          playLayout, tvCopyUrl);
    }
    // Example: if tv_copy_url is the only absent view, the first two lookups succeed and id is
    // left at R.id.tv_copy_url. The message then ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
