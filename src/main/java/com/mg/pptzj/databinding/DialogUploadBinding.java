/*
 * Binds the dialog_upload layout, a LinearLayout root with one ImageView and two nested
 * LinearLayouts, to final typed fields. inflate builds the tree and calls bind, which requires
 * m_close_iv, m_local_upload_ll and m_wx_upload_ll under the root and throws naming the first one
 * it cannot find.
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

public final class DialogUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout localUploadLl;

  @NonNull
  public final LinearLayout wxUploadLl;

  /**
   * Private; bind is the sole caller.
   */
  private DialogUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout localUploadLl, @NonNull LinearLayout wxUploadLl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.localUploadLl = localUploadLl;
    this.wxUploadLl = wxUploadLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached here, so bind always
    // gets the layout root; attaching, if asked for, follows.
    View root = inflater.inflate(R.layout.dialog_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookup order decides what is reported: with only m_wx_upload_ll missing, the first two
      // lookups succeed and the exception names m_wx_upload_ll.
      id = R.id.m_close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_local_upload_ll;
      LinearLayout localUploadLl = ViewBindings.findChildViewById(rootView, id);
      if (localUploadLl == null) {
        break missingId;
      }

      id = R.id.m_wx_upload_ll;
      LinearLayout wxUploadLl = ViewBindings.findChildViewById(rootView, id);
      if (wxUploadLl == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes dialog_upload keeps that root type.
      return new DialogUploadBinding((LinearLayout) rootView, closeIv, localUploadLl, wxUploadLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
