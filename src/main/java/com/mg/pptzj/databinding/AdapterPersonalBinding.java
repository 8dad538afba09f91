/*
 * Collects the eight child views of R.layout.adapter_personal, a LinearLayout-rooted layout, into
 * final fields: two nested LinearLayouts, an ImageView and five TextViews. inflate turns the
 * layout into a view tree and hands it to bind, which finds each child by ID one after another.
 * The holder is built only after all eight are found. Callers that already have the row view can
 * call bind directly.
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

public final class AdapterPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child found by R.id.layout; the root is exposed separately through getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView mArrowIv;

  @NonNull
  public final TextView mCollectNumTv;

  @NonNull
  public final LinearLayout mInfoLl;

  @NonNull
  public final TextView mLookTv;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final TextView mObjectiveTv;

  @NonNull
  public final TextView mSceneTv;

  private AdapterPersonalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView mArrowIv, @NonNull TextView mCollectNumTv,
      @NonNull LinearLayout mInfoLl, @NonNull TextView mLookTv, @NonNull TextView mNameTv,
      @NonNull TextView mObjectiveTv, @NonNull TextView mSceneTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.mArrowIv = mArrowIv;
    this.mCollectNumTv = mCollectNumTv;
    this.mInfoLl = mInfoLl;
    this.mLookTv = mLookTv;
    this.mNameTv = mNameTv;
    this.mObjectiveTv = mObjectiveTv;
    this.mSceneTv = mSceneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the caller must place the returned
   * root.
   */
  @NonNull
  public static AdapterPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPersonalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight lookups, so at a break it holds the first ID, in
    // this order, whose view is missing. If mLookTv and mSceneTv are both absent, only
    // R.id.m_look_tv is reported.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_arrow_iv;
      ImageView mArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (mArrowIv == null) {
        break missingId;
      }

      id = R.id.m_collect_num_tv;
      TextView mCollectNumTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectNumTv == null) {
        break missingId;
      }

      id = R.id.m_info_ll;
      LinearLayout mInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (mInfoLl == null) {
        break missingId;
      }

      id = R.id.m_look_tv;
      TextView mLookTv = ViewBindings.findChildViewById(rootView, id);
      if (mLookTv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_objective_tv;
      TextView mObjectiveTv = ViewBindings.findChildViewById(rootView, id);
      if (mObjectiveTv == null) {
        break missingId;
      }

      id = R.id.m_scene_tv;
      TextView mSceneTv = ViewBindings.findChildViewById(rootView, id);
      if (mSceneTv == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new AdapterPersonalBinding((LinearLayout) rootView, layout, mArrowIv,
          mCollectNumTv, mInfoLl, mLookTv, mNameTv, mObjectiveTv, mSceneTv);
    }
    // getResourceName turns the missing integer ID back into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
