/*
 * Binds the fragment_home2 layout, whose root is a NestedScrollView, to twenty typed child-view
 * fields. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. bind looks up each child by ID in a fixed order, from layout
 * through prohibit_tv. It constructs the binding only after all twenty are found. Otherwise it
 * throws a NullPointerException naming the first ID that could not be resolved.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

/**
 * Only bind can create instances, because the constructor is private.
 */
public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout aiOutlineLl;

  @NonNull
  public final LinearLayout aiWriteLl;

  @NonNull
  public final ImageView bannerIv;

  @NonNull
  public final LinearLayout beautifyLl;

  @NonNull
  public final ImageView docArrowIv;

  @NonNull
  public final TextView docTv;

  @NonNull
  public final LinearLayout functionLl;

  @NonNull
  public final ImageView longtxtArrowIv;

  @NonNull
  public final TextView longtxtTv;

  @NonNull
  public final ImageView modelIv;

  @NonNull
  public final LinearLayout modelLl;

  @NonNull
  public final TextView modelTv;

  @NonNull
  public final ImageView outlineArrowIv;

  @NonNull
  public final TextView outlineTv;

  @NonNull
  public final LinearLayout speechLl;

  @NonNull
  public final ImageView themeArrowIv;

  @NonNull
  public final TextView themeTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView prohibitTv;

  /**
   * Arguments are positional, and many neighbours share a type, such as the TextView run from
   * themeTv to prohibitTv. Swapping two of them compiles silently and leaves fields pointing at
   * the wrong widgets, so argument order here and in bind must stay aligned.
   */
  private FragmentHome2Binding(@NonNull NestedScrollView rootView, @NonNull FrameLayout layout,
      @NonNull LinearLayout aiOutlineLl, @NonNull LinearLayout aiWriteLl,
      @NonNull ImageView bannerIv, @NonNull LinearLayout beautifyLl, @NonNull ImageView docArrowIv,
      @NonNull TextView docTv, @NonNull LinearLayout functionLl,
      @NonNull ImageView longtxtArrowIv, @NonNull TextView longtxtTv, @NonNull ImageView modelIv,
      @NonNull LinearLayout modelLl, @NonNull TextView modelTv, @NonNull ImageView outlineArrowIv,
      @NonNull TextView outlineTv, @NonNull LinearLayout speechLl,
      @NonNull ImageView themeArrowIv, @NonNull TextView themeTv, @NonNull TextView tipsTv,
      @NonNull TextView prohibitTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.aiOutlineLl = aiOutlineLl;
    this.aiWriteLl = aiWriteLl;
    this.bannerIv = bannerIv;
    this.beautifyLl = beautifyLl;
    this.docArrowIv = docArrowIv;
    this.docTv = docTv;
    this.functionLl = functionLl;
    this.longtxtArrowIv = longtxtArrowIv;
    this.longtxtTv = longtxtTv;
    this.modelIv = modelIv;
    this.modelLl = modelLl;
    this.modelTv = modelTv;
    this.outlineArrowIv = outlineArrowIv;
    this.outlineTv = outlineTv;
    this.speechLl = speechLl;
    this.themeArrowIv = themeArrowIv;
    this.themeTv = themeTv;
    this.tipsTv = tipsTv;
    this.prohibitTv = prohibitTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent, if any, only supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required view still throws after its root has
    // joined the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null breaks out of this labelled block with id holding the failed
    // ID. For example, if only m_tips_tv is absent, the first 18 lookups succeed, the 19th breaks,
    // and the message names m_tips_tv.
    missingId: {
      id = R.id.layout;
      // The result is cast to FrameLayout; a view under this ID of another class throws
      // ClassCastException instead of reaching the break.
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_ai_outline_ll;
      LinearLayout aiOutlineLl = ViewBindings.findChildViewById(rootView, id);
      if (aiOutlineLl == null) {
        break missingId;
      }

      id = R.id.m_ai_write_ll;
      LinearLayout aiWriteLl = ViewBindings.findChildViewById(rootView, id);
      if (aiWriteLl == null) {
        break missingId;
      }

      id = R.id.m_banner_iv;
      ImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.m_beautify_ll;
      LinearLayout beautifyLl = ViewBindings.findChildViewById(rootView, id);
      if (beautifyLl == null) {
        break missingId;
      }

      id = R.id.m_doc_arrow_iv;
      ImageView docArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (docArrowIv == null) {
        break missingId;
      }

      id = R.id.m_doc_tv;
      TextView docTv = ViewBindings.findChildViewById(rootView, id);
      if (docTv == null) {
        break missingId;
      }

      id = R.id.m_function_ll;
      LinearLayout functionLl = ViewBindings.findChildViewById(rootView, id);
      if (functionLl == null) {
        break missingId;
      }

      id = R.id.m_longtxt_arrow_iv;
      ImageView longtxtArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (longtxtArrowIv == null) {
        break missingId;
      }

      id = R.id.m_longtxt_tv;
      TextView longtxtTv = ViewBindings.findChildViewById(rootView, id);
      if (longtxtTv == null) {
        break missingId;
      }

      id = R.id.m_model_iv;
      ImageView modelIv = ViewBindings.findChildViewById(rootView, id);
      if (modelIv == null) {
        break missingId;
      }

      id = R.id.m_model_ll;
      LinearLayout modelLl = ViewBindings.findChildViewById(rootView, id);
      if (modelLl == null) {
        break missingId;
      }

      id = R.id.m_model_tv;
      TextView modelTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.m_outline_arrow_iv;
      ImageView outlineArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (outlineArrowIv == null) {
        break missingId;
      }

      id = R.id.m_outline_tv;
      TextView outlineTv = ViewBindings.findChildViewById(rootView, id);
      if (outlineTv == null) {
        break missingId;
      }

      id = R.id.m_speech_ll;
      LinearLayout speechLl = ViewBindings.findChildViewById(rootView, id);
      if (speechLl == null) {
        break missingId;
      }

      id = R.id.m_theme_arrow_iv;
      ImageView themeArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (themeArrowIv == null) {
        break missingId;
      }

      id = R.id.m_theme_tv;
      TextView themeTv = ViewBindings.findChildViewById(rootView, id);
      if (themeTv == null) {
        break missingId;
      }

      id = R.id.m_tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The last of the twenty checks; like layout, this ID lacks the m_ prefix used by the
      // others.
      id = R.id.prohibit_tv;
      TextView prohibitTv = ViewBindings.findChildViewById(rootView, id);
      if (prohibitTv == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentHome2Binding((NestedScrollView) rootView, layout, aiOutlineLl, aiWriteLl,
          bannerIv, beautifyLl, docArrowIv, docTv, functionLl, longtxtArrowIv, longtxtTv, modelIv,
          modelLl, modelTv, outlineArrowIv, outlineTv, speechLl, themeArrowIv, themeTv, tipsTv,
          prohibitTv);
    }
    // The failed ID is turned into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
