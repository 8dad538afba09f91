/*
 * Binds the activity_result_show layout to typed references for its root LinearLayout and
 * twenty-two descendant views, so callers use fields instead of repeated findViewById calls.
 * Either inflate overload inflates the layout and hands the root to bind, and bind can also be
 * called alone on a view already inflated from the same layout. bind resolves every id in a fixed
 * order and builds the object only when all are found, so a constructed binding never holds a null
 * view. A missing view ends in a NullPointerException that names the first absent id.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mg.app.R;
import com.mg.pptzj.widget.StreamEditText;

/**
 * Instances cannot change: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityResultShowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the one accessor the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView exportTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout copyLl;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final LinearLayout createPptLl;

  @NonNull
  public final LinearLayout levelLl;

  @NonNull
  public final LinearLayout originalLl;

  @NonNull
  public final TextView originalTv;

  @NonNull
  public final LinearLayout originalityLl;

  @NonNull
  public final TextView originalityTv;

  @NonNull
  public final StreamEditText resultTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final LinearLayout tipLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ScrollView nestedScrollview;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View partline;

  @NonNull
  public final LinearLayout resultLl;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final LinearLayout scrollviewChild;

  @NonNull
  public final TextView sizeTv;

  /**
   * Private, so the only route to an instance is bind, which guarantees every argument is
   * non-null.
   */
  private ActivityResultShowBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView exportTv,
      @NonNull ImageView backIv, @NonNull LinearLayout copyLl, @NonNull TextView copyTv,
      @NonNull LinearLayout createPptLl, @NonNull LinearLayout levelLl,
      @NonNull LinearLayout originalLl, @NonNull TextView originalTv,
      @NonNull LinearLayout originalityLl, @NonNull TextView originalityTv,
      @NonNull StreamEditText resultTv, @NonNull TextView rightTv, @NonNull LinearLayout rootLl,
      @NonNull LinearLayout tipLl, @NonNull TextView titleTv, @NonNull ScrollView nestedScrollview,
      @NonNull View partline, @NonNull LinearLayout resultLl, @NonNull TextView saveTv,
      @NonNull LinearLayout scrollviewChild, @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.exportTv = exportTv;
    this.backIv = backIv;
    this.copyLl = copyLl;
    this.copyTv = copyTv;
    this.createPptLl = createPptLl;
    this.levelLl = levelLl;
    this.originalLl = originalLl;
    this.originalTv = originalTv;
    this.originalityLl = originalityLl;
    this.originalityTv = originalityTv;
    this.resultTv = resultTv;
    this.rightTv = rightTv;
    this.rootLl = rootLl;
    this.tipLl = tipLl;
    this.titleTv = titleTv;
    this.nestedScrollview = nestedScrollview;
    this.partline = partline;
    this.resultLl = resultLl;
    this.saveTv = saveTv;
    this.scrollviewChild = scrollviewChild;
    this.sizeTv = sizeTv;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, which holds because bind casts the
   * root to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build LayoutParams from the XML root's layout
   * attributes, and the returned view is detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityResultShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams while the
    // inflater still returns the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_result_show, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultShowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break leaves this block and skips the return, so control reaches the exception code with
    // id still holding the last id assigned.
    missingId: {
      // Example: if animation_view is found but export_tv is not, id was set to R.id.export_tv
      // just before the failed lookup, so the message names export_tv.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.export_tv;
      TextView exportTv = ViewBindings.findChildViewById(rootView, id);
      if (exportTv == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_copy_ll;
      LinearLayout copyLl = ViewBindings.findChildViewById(rootView, id);
      if (copyLl == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_create_ppt_ll;
      LinearLayout createPptLl = ViewBindings.findChildViewById(rootView, id);
      if (createPptLl == null) {
        break missingId;
      }

      id = R.id.m_level_ll;
      LinearLayout levelLl = ViewBindings.findChildViewById(rootView, id);
      if (levelLl == null) {
        break missingId;
      }

      id = R.id.m_original_ll;
      LinearLayout originalLl = ViewBindings.findChildViewById(rootView, id);
      if (originalLl == null) {
        break missingId;
      }

      id = R.id.m_original_tv;
      TextView originalTv = ViewBindings.findChildViewById(rootView, id);
      if (originalTv == null) {
        break missingId;
      }

      id = R.id.m_originality_ll;
      LinearLayout originalityLl = ViewBindings.findChildViewById(rootView, id);
      if (originalityLl == null) {
        break missingId;
      }

      id = R.id.m_originality_tv;
      TextView originalityTv = ViewBindings.findChildViewById(rootView, id);
      if (originalityTv == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      // findChildViewById returns its result through an unchecked generic cast, so a view with
      // this id that is not a StreamEditText fails here with ClassCastException, not the
      // missing-view exception.
      StreamEditText resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.m_tip_ll;
      LinearLayout tipLl = ViewBindings.findChildViewById(rootView, id);
      if (tipLl == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      ScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.partline;
      View partline = ViewBindings.findChildViewById(rootView, id);
      if (partline == null) {
        break missingId;
      }

      id = R.id.result_ll;
      LinearLayout resultLl = ViewBindings.findChildViewById(rootView, id);
      if (resultLl == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.scrollview_child;
      LinearLayout scrollviewChild = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewChild == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // when every child was found.
      return new ActivityResultShowBinding((LinearLayout) rootView, animationView, exportTv, backIv,
          copyLl, copyTv, createPptLl, levelLl, originalLl, originalTv, originalityLl, originalityTv,
          resultTv, rightTv, rootLl, tipLl, titleTv, nestedScrollview, partline, resultLl, saveTv,
          scrollviewChild, sizeTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
