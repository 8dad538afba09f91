/*
 * Binds the fragment_select_template layout under a LinearLayout root. It exposes two
 * GifImageViews, loadingLayout, resultLayout, loadingText, submitText, a MagicIndicator and a
 * ViewPager as non-null final fields. Callers get an instance from inflate, which inflates and
 * then calls bind, or by calling bind on a tree they already hold. bind checks all eight ids in a
 * fixed order and throws on the first missing one, so no instance exists with an unbound view.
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

public final class FragmentSelectTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final GifImageView loadingGif2;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSelectTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView loadingGif, @NonNull GifImageView loadingGif2,
      @NonNull LinearLayout loadingLayout, @NonNull TextView loadingText,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout resultLayout,
      @NonNull TextView submitText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.loadingGif = loadingGif;
    this.loadingGif2 = loadingGif2;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.magicIndicator = magicIndicator;
    this.resultLayout = resultLayout;
    this.submitText = submitText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the inflater build the root's layout params
   * from the parent while leaving it unattached. When attachToParent is true, parent must be
   * non-null, or addView throws.
   */
  @NonNull
  public static FragmentSelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id variable is overwritten before each lookup, so on a break it names the view
    // that was null. For example, if loading_giv2 and viewpager are both missing, the error names
    // loading_giv2 because it is checked earlier.
    missingId: {
      id = R.id.loading_giv;
      GifImageView loadingGif = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.loading_giv2;
      GifImageView loadingGif2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif2 == null) {
        break missingId;
      }

      id = R.id.loading_ll;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.result_ll;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all eight lookups succeed; a root of
      // another type throws ClassCastException here.
      return new FragmentSelectTemplateBinding((LinearLayout) rootView, loadingGif, loadingGif2,
          loadingLayout, loadingText, magicIndicator, resultLayout, submitText, viewPager);
    }
    // Converts the numeric id back to its resource name, so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
