/*
 * Binds the activity_format_conversion layout, whose FrameLayout root holds eleven required child
 * views: layouts, text views, two images and a progress bar. inflate creates the layout detached,
 * and bind looks up each child by id in declaration order. The binding is built only if all eleven
 * exist. The first missing id ends the search and is reported in a NullPointerException. Fields
 * are final and public, so callers read the views straight from the binding after construction.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivityFormatConversionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout conversionLl;

  @NonNull
  public final TextView mTipTv;

  @NonNull
  public final ImageView objectFileIv;

  @NonNull
  public final ConstraintLayout progressCl;

  @NonNull
  public final TextView startConversionTv;

  @NonNull
  public final TextView tvProgressPercentage;

  @NonNull
  public final ConstraintLayout updateCl;

  @NonNull
  public final ImageView updateIv;

  @NonNull
  public final LinearLayout updateLl;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final TextView updateTv;

  private ActivityFormatConversionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout conversionLl, @NonNull TextView mTipTv,
      @NonNull ImageView objectFileIv, @NonNull ConstraintLayout progressCl,
      @NonNull TextView startConversionTv, @NonNull TextView tvProgressPercentage,
      @NonNull ConstraintLayout updateCl, @NonNull ImageView updateIv,
      @NonNull LinearLayout updateLl, @NonNull ProgressBar updateProgress,
      @NonNull TextView updateTv) {
    this.rootView = rootView;
    this.conversionLl = conversionLl;
    this.mTipTv = mTipTv;
    this.objectFileIv = objectFileIv;
    this.progressCl = progressCl;
    this.startConversionTv = startConversionTv;
    this.tvProgressPercentage = tvProgressPercentage;
    this.updateCl = updateCl;
    this.updateIv = updateIv;
    this.updateLl = updateLl;
    this.updateProgress = updateProgress;
    this.updateTv = updateTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormatConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without container layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormatConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns this layout's root; any attaching is done
    // separately below, so the return value is the same either way.
    View root = inflater.inflate(R.layout.activity_format_conversion, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormatConversionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.conversion_ll;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when the
      // id is absent, which the null checks rely on.
      LinearLayout conversionLl = ViewBindings.findChildViewById(rootView, id);
      if (conversionLl == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      id = R.id.object_file_iv;
      ImageView objectFileIv = ViewBindings.findChildViewById(rootView, id);
      if (objectFileIv == null) {
        break missingId;
      }

      id = R.id.progress_cl;
      ConstraintLayout progressCl = ViewBindings.findChildViewById(rootView, id);
      if (progressCl == null) {
        break missingId;
      }

      id = R.id.start_conversion_tv;
      TextView startConversionTv = ViewBindings.findChildViewById(rootView, id);
      if (startConversionTv == null) {
        break missingId;
      }

      id = R.id.tv_progress_percentage;
      TextView tvProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercentage == null) {
        break missingId;
      }

      id = R.id.update_cl;
      ConstraintLayout updateCl = ViewBindings.findChildViewById(rootView, id);
      if (updateCl == null) {
        break missingId;
      }

      id = R.id.update_iv;
      ImageView updateIv = ViewBindings.findChildViewById(rootView, id);
      if (updateIv == null) {
        break missingId;
      }

      id = R.id.update_ll;
      LinearLayout updateLl = ViewBindings.findChildViewById(rootView, id);
      if (updateLl == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_tv;
      TextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new ActivityFormatConversionBinding((FrameLayout) rootView, conversionLl, mTipTv,
          objectFileIv, progressCl, startConversionTv, tvProgressPercentage, updateCl, updateIv,
          updateLl, updateProgress, updateTv);
    }
    // id names the failing lookup: with update_ll absent, eight lookups pass and the ninth leaves
    // id equal to R.id.update_ll, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
