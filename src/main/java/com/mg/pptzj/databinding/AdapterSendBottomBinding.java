/*
 * Ties R.layout.adapter_send_bottom, a ConstraintLayout root holding an ImageView and a TextView,
 * to two final fields plus the root. inflate builds the view tree and delegates to bind, which
 * finds sendBottomPic and then sendBottomTitle by ID before constructing the holder.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class AdapterSendBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sendBottomPic;

  @NonNull
  public final TextView sendBottomTitle;

  private AdapterSendBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sendBottomPic, @NonNull TextView sendBottomTitle) {
    this.rootView = rootView;
    this.sendBottomPic = sendBottomPic;
    this.sendBottomTitle = sendBottomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSendBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_send_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSendBottomBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id left on its ID. For example, a tree that has
    // send_bottom_pic but lacks send_bottom_title yields an exception naming send_bottom_title.
    missingId: {
      id = R.id.send_bottom_pic;
      ImageView sendBottomPic = ViewBindings.findChildViewById(rootView, id);
      if (sendBottomPic == null) {
        break missingId;
      }

      id = R.id.send_bottom_title;
      TextView sendBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendBottomTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the cast requires the root to be a
      // ConstraintLayout.
      return new AdapterSendBottomBinding((ConstraintLayout) rootView, sendBottomPic,
          sendBottomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
