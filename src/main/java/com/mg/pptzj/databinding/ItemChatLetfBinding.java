/*
 * Builds or wraps the item_chat_letf layout and exposes its parts as typed fields. Both inflate
 * overloads end in bind, and callers holding an existing view can call bind directly. bind looks
 * up seven child views by id and keeps them, with the root, in a holder whose fields never change.
 * If any required id is absent, the layout fails the same way on every path: a
 * NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ItemChatLetfBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the view it is given to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiSynthesisStatement;

  @NonNull
  public final TextView chatExportTv;

  @NonNull
  public final TextView chatReanswerTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final LinearLayout menuLl;

  private ItemChatLetfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiSynthesisStatement, @NonNull TextView chatExportTv,
      @NonNull TextView chatReanswerTv, @NonNull TextView contentTv, @NonNull TextView delTv,
      @NonNull ImageView headIv, @NonNull LinearLayout menuLl) {
    this.rootView = rootView;
    this.aiSynthesisStatement = aiSynthesisStatement;
    this.chatExportTv = chatExportTv;
    this.chatReanswerTv = chatReanswerTv;
    this.contentTv = contentTv;
    this.delTv = delTv;
    this.headIv = headIv;
    this.menuLl = menuLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLetfBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLetfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is used only to build layout params. Attaching
    // is done by hand below, so bind sees the same root whether or not the view was added.
    View root = inflater.inflate(R.layout.item_chat_letf, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLetfBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order and the first null ends the block. For example, if
    // ai_synthesis_statement is found but chat_export_tv is not, id stays at R.id.chat_export_tv
    // and the remaining five lookups never run.
    missingId: {
      id = R.id.ai_synthesis_statement;
      TextView aiSynthesisStatement = ViewBindings.findChildViewById(rootView, id);
      if (aiSynthesisStatement == null) {
        break missingId;
      }

      id = R.id.chat_export_tv;
      TextView chatExportTv = ViewBindings.findChildViewById(rootView, id);
      if (chatExportTv == null) {
        break missingId;
      }

      id = R.id.chat_reanswer_tv;
      TextView chatReanswerTv = ViewBindings.findChildViewById(rootView, id);
      if (chatReanswerTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.menu_ll;
      LinearLayout menuLl = ViewBindings.findChildViewById(rootView, id);
      if (menuLl == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemChatLetfBinding((LinearLayout) rootView, aiSynthesisStatement, chatExportTv,
          chatReanswerTv, contentTv, delTv, headIv, menuLl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with something like id/chat_export_tv rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
