/*
 * Binds the activity_replace_template layout, which combines a MagicIndicator, a ViewPager, two
 * GifImageView views and several text and layout views. inflate creates the tree from resources
 * and hands its root to bind. bind finds nine children by id in a fixed order and passes them to
 * the private constructor, or throws naming the first id it cannot find. The resulting fields are
 * final, so the holder points at the same views for its whole lifetime.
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
import androidx.viewpager.widget.ViewPager;

import com.mg.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityReplaceTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final GifImageView loadingGiv;

  @NonNull
  public final GifImageView loadingGiv2;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final LinearLayout resultLl;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after confirming that each view exists; the argument order must match
   * the call at the end of bind.
   */
  private ActivityReplaceTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull GifImageView loadingGiv, @NonNull GifImageView loadingGiv2,
      @NonNull LinearLayout loadingLl, @NonNull TextView loadingTv,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView okTv, @NonNull LinearLayout resultLl,
      @NonNull ViewPager viewpager) {
    this.root = rootView;
    this.cancelTv = cancelTv;
    this.loadingGiv = loadingGiv;
    this.loadingGiv2 = loadingGiv2;
    this.loadingLl = loadingLl;
    this.loadingTv = loadingTv;
    this.magicIndicator = magicIndicator;
    this.okTv = okTv;
    this.resultLl = resultLl;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReplaceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root view, not the parent, is returned. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_replace_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceTemplateBinding bind(@NonNull View rootView) {
    // Left assigned after a break, it tells the code after the block which lookup failed.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // loading_giv and several ids after it also appear in the PPT preview binding. Each binding
      // searches only under its own rootView, so shared ids do not mix views between layouts.
      id = R.id.loading_giv;
      GifImageView loadingGiv = ViewBindings.findChildViewById(rootView, id);
      if (loadingGiv == null) {
        break missingId;
      }

      id = R.id.loading_giv2;
      GifImageView loadingGiv2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingGiv2 == null) {
        break missingId;
      }

      id = R.id.loading_ll;
      LinearLayout loadingLl = ViewBindings.findChildViewById(rootView, id);
      if (loadingLl == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.result_ll;
      LinearLayout resultLl = ViewBindings.findChildViewById(rootView, id);
      if (resultLl == null) {
        break missingId;
      }

      // This is the last lookup. If viewpager is missing, the eight views already found are
      // dropped and the exception names viewpager.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A top element other than LinearLayout throws ClassCastException here, even after every
      // child was found.
      return new ActivityReplaceTemplateBinding((LinearLayout) rootView, cancelTv, loadingGiv,
          loadingGiv2, loadingLl, loadingTv, magicIndicator, okTv, resultLl, viewpager);
    }
    // getResourceName gives the package:type/entry form, so the NullPointerException names the
    // missing view in words rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
