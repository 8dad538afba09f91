/*
 * Binds the item_ali_subscribe layout to six TextView fields under a LinearLayout root: coins,
 * desc, feedTv, tipTv, trade and typeTv. inflate creates the view tree and hands it to bind. bind
 * resolves the six ids in a fixed order and only constructs the holder once all are found.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ItemAliSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView feedTv;

  /**
   * Bound to the view with id m_tip_tv, not an id matching the field name.
   */
  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView trade;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public static ItemAliSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAliSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; the explicit addView below does it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ali_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemAliSubscribeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView coins,
      @NonNull TextView desc, @NonNull TextView feedTv, @NonNull TextView tipTv,
      @NonNull TextView trade, @NonNull TextView typeTv) {
    this.rootLayout = rootLayout;
    this.coins = coins;
    this.desc = desc;
    this.feedTv = feedTv;
    this.tipTv = tipTv;
    this.trade = trade;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAliSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.feed_tv;
      TextView feedTv = ViewBindings.findChildViewById(rootView, id);
      if (feedTv == null) {
        break missingId;
      }

      // This id differs from the field name, so a missing view here is reported as m_tip_tv in the
      // exception message.
      id = R.id.m_tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.trade;
      TextView trade = ViewBindings.findChildViewById(rootView, id);
      if (trade == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is some other view type fails
      // with ClassCastException.
      return new ItemAliSubscribeBinding((LinearLayout) rootView, coins, desc, feedTv, tipTv, trade,
          typeTv);
    }
    // id holds whichever lookup failed first; for example, if coins and desc exist but feed_tv
    // does not, feed_tv is named and the later three are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
