/*
 * Connects the dialog_consent_privacy layout, whose root is a ConstraintLayout, to four typed
 * fields: a close image and three text views. inflate creates the tree and passes its root to
 * bind. bind checks each id in turn and throws, naming the first missing one, or passes all four
 * to the private constructor. Callers then reach the views and the root through final fields and
 * getRoot.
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

public final class DialogConsentPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView userStatement;

  @NonNull
  public static DialogConsentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consent_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentPrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.user_statement;
      TextView userStatement = ViewBindings.findChildViewById(rootView, id);
      if (userStatement == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, the root is cast to ConstraintLayout here.
      // dialog_consent_privacy must have a ConstraintLayout as its top element, or the cast throws
      // ClassCastException.
      return new DialogConsentPrivacyBinding((ConstraintLayout) rootView, ivClose, privacy, tvOk,
          userStatement);
    }
    // If tv_ok is absent, id still equals R.id.tv_ok at this point, and the exception message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogConsentPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView privacy, @NonNull TextView tvOk, @NonNull TextView userStatement) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.privacy = privacy;
    this.tvOk = tvOk;
    this.userStatement = userStatement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers can use its methods without
    // casting.
    return rootView;
  }
}
