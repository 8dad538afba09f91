/*
 * Binds the fragment_ai_conversation_tab layout, whose root is a ConstraintLayout holding two
 * ImageViews and a RecyclerView. inflate builds the tree and delegates to bind, which resolves the
 * three children into final fields or throws on the first one missing, and getRoot returns the
 * root for the fragment to show.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class FragmentAiConversationTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView bgIv2;

  @NonNull
  public final RecyclerView chatExpRv;

  /**
   * Private, so all instances come from bind with the three child views resolved.
   */
  private FragmentAiConversationTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull ImageView bgIv2, @NonNull RecyclerView chatExpRv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.bgIv2 = bgIv2;
    this.chatExpRv = chatExpRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiConversationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiConversationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, and attaching is done separately below, so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.fragment_ai_conversation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiConversationTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Order matters for error reporting: bg_iv is checked before bg_iv2 and chat_exp_rv, so if
      // both image views are missing, only bg_iv is named in the exception.
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgIv2 = ViewBindings.findChildViewById(rootView, id);
      if (bgIv2 == null) {
        break missingId;
      }

      id = R.id.chat_exp_rv;
      RecyclerView chatExpRv = ViewBindings.findChildViewById(rootView, id);
      if (chatExpRv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other root type fails here with
      // ClassCastException.
      return new FragmentAiConversationTabBinding((ConstraintLayout) rootView, bgIv, bgIv2,
          chatExpRv);
    }
    // The numeric id left by the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
