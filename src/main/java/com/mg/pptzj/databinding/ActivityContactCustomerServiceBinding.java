/*
 * Binds the activity_contact_customer_service layout, rooted at a ConstraintLayout, to typed
 * fields. These are a nested title binding, a method title text, a QR container and image, a save
 * text and two further texts. inflate builds the tree and hands it to bind, which checks each
 * required child in order and throws at the first one absent. The included title is wrapped by
 * CommonTitle4Binding.bind, so callers reach the title's views through includeTitle rather than
 * through fields of this class.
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

public final class ActivityContactCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view. bind passes the include_title view it finds to
   * CommonTitle4Binding.bind and stores the result here.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final TextView methodTitleTv;

  @NonNull
  public final ConstraintLayout qrCl;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView wxTv;

  @NonNull
  public final TextView wyTv;

  private ActivityContactCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle4Binding includeTitle, @NonNull TextView methodTitleTv,
      @NonNull ConstraintLayout qrCl, @NonNull ImageView qrIv, @NonNull TextView saveTv,
      @NonNull TextView wxTv, @NonNull TextView wyTv) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.methodTitleTv = methodTitleTv;
    this.qrCl = qrCl;
    this.qrIv = qrIv;
    this.saveTv = saveTv;
    this.wxTv = wxTv;
    this.wyTv = wyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.include_title;
      // The include is looked up as a plain View because only its presence is checked here; the
      // nested bind call below deals with its inner children.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later view
      // of this layout is absent and the outer bind then throws.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.method_title_tv;
      TextView methodTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (methodTitleTv == null) {
        break missingId;
      }

      id = R.id.qr_cl;
      ConstraintLayout qrCl = ViewBindings.findChildViewById(rootView, id);
      if (qrCl == null) {
        break missingId;
      }

      id = R.id.qr_iv;
      ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView wxTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTv == null) {
        break missingId;
      }

      id = R.id.wy_tv;
      TextView wyTv = ViewBindings.findChildViewById(rootView, id);
      if (wyTv == null) {
        break missingId;
      }

      // Reached only when all six lookups pass. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityContactCustomerServiceBinding((ConstraintLayout) rootView,
          binding_includeTitle, methodTitleTv, qrCl, qrIv, saveTv, wxTv, wyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
