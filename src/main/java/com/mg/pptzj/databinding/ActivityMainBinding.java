/*
 * Holds typed references to the activity_main layout: its ConstraintLayout root and nineteen
 * required children. The children are a FrameLayout, a NoSlideViewPager, seven LinearLayouts, five
 * ImageViews and five TextViews. inflate builds the tree and passes it to bind, which resolves
 * each id in a fixed order and constructs the holder only once every view is found, throwing on
 * the first missing one. The references are final and tied to that one tree, so callers reach
 * views through the fields and use getRoot as the content view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.NoSlideViewPager;
import com.mg.app.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the ConstraintLayout returned by getRoot. It is the view handed to bind, not one
   * looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout createLl;

  /**
   * Field names follow the layout ids, so createrIv and createrTv keep the creater spelling of
   * m_creater_iv and m_creater_tv, while createLl comes from m_create_ll.
   */
  @NonNull
  public final ImageView createrIv;

  @NonNull
  public final TextView createrTv;

  @NonNull
  public final ImageView mineIv;

  @NonNull
  public final LinearLayout mineLl;

  @NonNull
  public final TextView mineTv;

  /**
   * rootLl is a child LinearLayout found by R.id.m_root_ll, separate from the ConstraintLayout
   * rootView that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final ImageView privateAssistantIv;

  @NonNull
  public final LinearLayout privateAssistantLl;

  @NonNull
  public final TextView privateAssistantTv;

  @NonNull
  public final ImageView templateIv;

  @NonNull
  public final LinearLayout templateLl;

  @NonNull
  public final TextView templateTv;

  @NonNull
  public final ImageView toolsIv;

  @NonNull
  public final LinearLayout toolsLl;

  @NonNull
  public final TextView toolsTv;

  /**
   * A view under R.id.viewpager that is not a NoSlideViewPager fails the lookup's cast with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NoSlideViewPager viewpager;

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent only supplies layout
    // params and the explicit addView below does the attaching, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // All nineteen lookups share id and this block. A break skips the constructor and falls
    // through to the throw, which reports whichever id was set last.
    missingId: {
      // container is searched first, so if both R.id.container and R.id.viewpager were missing,
      // the message would name only container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout createLl = ViewBindings.findChildViewById(rootView, id);
      if (createLl == null) {
        break missingId;
      }

      id = R.id.m_creater_iv;
      ImageView createrIv = ViewBindings.findChildViewById(rootView, id);
      if (createrIv == null) {
        break missingId;
      }

      id = R.id.m_creater_tv;
      TextView createrTv = ViewBindings.findChildViewById(rootView, id);
      if (createrTv == null) {
        break missingId;
      }

      id = R.id.m_mine_iv;
      ImageView mineIv = ViewBindings.findChildViewById(rootView, id);
      if (mineIv == null) {
        break missingId;
      }

      id = R.id.m_mine_ll;
      LinearLayout mineLl = ViewBindings.findChildViewById(rootView, id);
      if (mineLl == null) {
        break missingId;
      }

      id = R.id.m_mine_tv;
      TextView mineTv = ViewBindings.findChildViewById(rootView, id);
      if (mineTv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.private_assistant_iv;
      ImageView privateAssistantIv = ViewBindings.findChildViewById(rootView, id);
      if (privateAssistantIv == null) {
        break missingId;
      }

      id = R.id.private_assistant_ll;
      LinearLayout privateAssistantLl = ViewBindings.findChildViewById(rootView, id);
      if (privateAssistantLl == null) {
        break missingId;
      }

      id = R.id.private_assistant_tv;
      TextView privateAssistantTv = ViewBindings.findChildViewById(rootView, id);
      if (privateAssistantTv == null) {
        break missingId;
      }

      id = R.id.template_iv;
      ImageView templateIv = ViewBindings.findChildViewById(rootView, id);
      if (templateIv == null) {
        break missingId;
      }

      id = R.id.template_ll;
      LinearLayout templateLl = ViewBindings.findChildViewById(rootView, id);
      if (templateLl == null) {
        break missingId;
      }

      id = R.id.template_tv;
      TextView templateTv = ViewBindings.findChildViewById(rootView, id);
      if (templateTv == null) {
        break missingId;
      }

      id = R.id.tools_iv;
      ImageView toolsIv = ViewBindings.findChildViewById(rootView, id);
      if (toolsIv == null) {
        break missingId;
      }

      id = R.id.tools_ll;
      LinearLayout toolsLl = ViewBindings.findChildViewById(rootView, id);
      if (toolsLl == null) {
        break missingId;
      }

      id = R.id.tools_tv;
      TextView toolsTv = ViewBindings.findChildViewById(rootView, id);
      if (toolsTv == null) {
        break missingId;
      }

      // viewpager is the last lookup, so reaching the constructor means all nineteen children were
      // found.
      id = R.id.viewpager;
      NoSlideViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The constructor takes its arguments by position, and many share a type: seven
      // LinearLayouts, five ImageViews and five TextViews. The order here must follow the
      // constructor exactly, or views land in the wrong fields without a compile error.
      return new ActivityMainBinding((ConstraintLayout) rootView, container, bottomLl, createLl,
          createrIv, createrTv, mineIv, mineLl, mineTv, rootLl, privateAssistantIv,
          privateAssistantLl, privateAssistantTv, templateIv, templateLl, templateTv, toolsIv,
          toolsLl, toolsTv, viewpager);
    }
    // For example, with m_mine_tv missing, the first seven lookups succeed and id holds
    // R.id.m_mine_tv. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout bottomLl, @NonNull LinearLayout createLl, @NonNull ImageView createrIv,
      @NonNull TextView createrTv, @NonNull ImageView mineIv, @NonNull LinearLayout mineLl,
      @NonNull TextView mineTv, @NonNull LinearLayout rootLl, @NonNull ImageView privateAssistantIv,
      @NonNull LinearLayout privateAssistantLl, @NonNull TextView privateAssistantTv,
      @NonNull ImageView templateIv, @NonNull LinearLayout templateLl,
      @NonNull TextView templateTv, @NonNull ImageView toolsIv, @NonNull LinearLayout toolsLl,
      @NonNull TextView toolsTv, @NonNull NoSlideViewPager viewpager) {
    this.rootView = rootView;
    this.container = container;
    this.bottomLl = bottomLl;
    this.createLl = createLl;
    this.createrIv = createrIv;
    this.createrTv = createrTv;
    this.mineIv = mineIv;
    this.mineLl = mineLl;
    this.mineTv = mineTv;
    this.rootLl = rootLl;
    this.privateAssistantIv = privateAssistantIv;
    this.privateAssistantLl = privateAssistantLl;
    this.privateAssistantTv = privateAssistantTv;
    this.templateIv = templateIv;
    this.templateLl = templateLl;
    this.templateTv = templateTv;
    this.toolsIv = toolsIv;
    this.toolsLl = toolsLl;
    this.toolsTv = toolsTv;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same ConstraintLayout on every call, typed more narrowly than the View that
   * ViewBinding's getRoot declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
