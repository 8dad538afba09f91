/*
 * Binds layout actviity_quit_subscribe to typed fields for a FrameLayout root, five TextViews, an
 * ImageView and a GradientView. The inflate overloads create the view tree and delegate to bind.
 * bind resolves the seven children one after another and constructs the binding only after every
 * lookup succeeds. A binding is therefore never partly filled: either all public fields are
 * non-null, or bind throws before any instance exists.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

public final class ActviityQuitSubscribeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView closeTipTv;

  @NonNull
  public final TextView openTipTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView statusTv;

  /**
   * Typed as GradientView rather than TextView, so callers get GradientView's members on it
   * without a cast.
   */
  @NonNull
  public final GradientView subscribeTv;

  @NonNull
  public final TextView vipDayTv;

  @NonNull
  public final TextView vipEndtimeTv;

  private ActviityQuitSubscribeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView closeTipTv, @NonNull TextView openTipTv, @NonNull ImageView statusIv,
      @NonNull TextView statusTv, @NonNull GradientView subscribeTv, @NonNull TextView vipDayTv,
      @NonNull TextView vipEndtimeTv) {
    this.rootView = rootView;
    this.closeTipTv = closeTipTv;
    this.openTipTv = openTipTv;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.subscribeTv = subscribeTv;
    this.vipDayTv = vipDayTv;
    this.vipEndtimeTv = vipEndtimeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActviityQuitSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActviityQuitSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view twice; the addView below does the attaching.
    View root = inflater.inflate(R.layout.actviity_quit_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActviityQuitSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order, and the first null breaks out with id left at that ID.
    // For example, if m_close_tip_tv and m_open_tip_tv resolve but m_status_iv does not, the
    // exception reports m_status_iv.
    missingId: {
      id = R.id.m_close_tip_tv;
      TextView closeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTipTv == null) {
        break missingId;
      }

      id = R.id.m_open_tip_tv;
      TextView openTipTv = ViewBindings.findChildViewById(rootView, id);
      if (openTipTv == null) {
        break missingId;
      }

      id = R.id.m_status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.m_status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.m_subscribe_tv;
      GradientView subscribeTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTv == null) {
        break missingId;
      }

      id = R.id.m_vip_day_tv;
      TextView vipDayTv = ViewBindings.findChildViewById(rootView, id);
      if (vipDayTv == null) {
        break missingId;
      }

      id = R.id.m_vip_endtime_tv;
      TextView vipEndtimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipEndtimeTv == null) {
        break missingId;
      }

      return new ActviityQuitSubscribeBinding((FrameLayout) rootView, closeTipTv, openTipTv, statusIv,
          statusTv, subscribeTv, vipDayTv, vipEndtimeTv);
    }
    // getResourceName turns the int ID into its full resource name for the message. It throws
    // instead if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
