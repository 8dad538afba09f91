/*
 * Binds the item_works_management layout, a ConstraintLayout root with three image views, three
 * text views and one GradientView, to typed fields. Both inflate overloads end in bind, which
 * finds each child by ID under the root and passes them to the private constructor. bind can also
 * be called directly on a view inflated elsewhere. A missing child makes bind throw instead of
 * returning a partial binding.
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

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

public final class ItemWorksManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView headStateTv;

  /**
   * tagTv holds a GradientView, not a TextView, and is bound from the ID m_tag_tv.
   */
  @NonNull
  public final GradientView tagTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private ItemWorksManagementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView headIv, @NonNull TextView headStateTv, @NonNull GradientView mTagTv,
      @NonNull ImageView moreIv, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.headIv = headIv;
    this.headStateTv = headStateTv;
    this.tagTv = mTagTv;
    this.moreIv = moreIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_works_management, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it; the inflation
    // itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksManagementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing.
    // Lookups run bg_iv, head_iv, head_state_tv, m_tag_tv, more_iv, time_tv, title_tv, and only
    // the first absent one is reported.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.head_state_tv;
      TextView headStateTv = ViewBindings.findChildViewById(rootView, id);
      if (headStateTv == null) {
        break missingId;
      }

      id = R.id.m_tag_tv;
      GradientView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All seven children were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemWorksManagementBinding((ConstraintLayout) rootView, bgIv, headIv, headStateTv,
          tagTv, moreIv, timeTv, titleTv);
    }
    // Turns the numeric ID into its resource name, for example one ending in id/m_tag_tv when the
    // tag view is absent, so the NullPointerException message names the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
