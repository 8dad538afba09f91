/*
 * Holds typed references to the views of the item_ai_draw_img_ratio layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind finds bg_iv, iv and text_tv and only then
 * calls the private constructor, so a returned instance never carries a null view.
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

public final class ItemAiDrawImgRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView textTv;

  @NonNull
  public static ItemAiDrawImgRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDrawImgRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only shapes its layout params, and attachment
    // happens through addView, so passing true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_ai_draw_img_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemAiDrawImgRatioBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView bgIv, @NonNull ImageView iv, @NonNull TextView textTv) {
    this.rootLayout = rootLayout;
    this.bgIv = bgIv;
    this.iv = iv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAiDrawImgRatioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type fails this cast
      // with ClassCastException.
      return new ItemAiDrawImgRatioBinding((ConstraintLayout) rootView, bgIv, iv, textTv);
    }
    // Example: if bg_iv is found but iv is not, id still holds R.id.iv, so the message names that
    // resource and text_tv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
