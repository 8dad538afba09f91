/*
 * Holds direct references to the views of the activity_ppt_preview layout, so callers can reach
 * them without repeated lookups. The inflate methods build the layout from resources and pass its
 * root to bind. bind looks up fifteen child views by id and hands them, together with the root, to
 * the private constructor. Every field is final and set once, so an instance always points at the
 * view tree it was built from. Creation either yields a binding with all views present or throws,
 * naming the first id that could not be found.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityPptPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; every public view field below is a
   * descendant that bind found under it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout bottomLl2;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final TextView editorTv;

  @NonNull
  public final TextView exportTv;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final GifImageView loadingGiv;

  @NonNull
  public final GifImageView loadingGiv2;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final TextView mDoSpeechTv;

  @NonNull
  public final LinearLayout resultLl;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView switchTv;

  /**
   * Private, so instances come only from bind, which has already confirmed that no argument is
   * null.
   */
  private ActivityPptPreviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLl,
      @NonNull LinearLayout bottomLl2, @NonNull TextView collectTv, @NonNull TextView downloadTv,
      @NonNull TextView editorTv, @NonNull TextView exportTv, @NonNull FrameLayout flContainer,
      @NonNull GifImageView loadingGiv, @NonNull GifImageView loadingGiv2,
      @NonNull LinearLayout loadingLl, @NonNull TextView loadingTv, @NonNull TextView mDoSpeechTv,
      @NonNull LinearLayout resultLl, @NonNull TextView submitTv, @NonNull TextView switchTv) {
    this.root = rootView;
    this.bottomLl = bottomLl;
    this.bottomLl2 = bottomLl2;
    this.collectTv = collectTv;
    this.downloadTv = downloadTv;
    this.editorTv = editorTv;
    this.exportTv = exportTv;
    this.flContainer = flContainer;
    this.loadingGiv = loadingGiv;
    this.loadingGiv2 = loadingGiv2;
    this.loadingLl = loadingLl;
    this.loadingTv = loadingTv;
    this.mDoSpeechTv = mDoSpeechTv;
    this.resultLl = resultLl;
    this.submitTv = submitTv;
    this.switchTv = switchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflating with true would return the parent instead of
    // the layout's own top view. The parent, if given, only supplies layout params, and attaching
    // is done by hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ppt_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptPreviewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup below stores its id before searching and breaks out on null. The lookups
    // therefore run in this order and stop at the first miss, and reaching the return means all
    // fifteen views were found.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.bottom_ll2;
      LinearLayout bottomLl2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl2 == null) {
        break missingId;
      }

      id = R.id.collect_tv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.download_tv;
      TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.editor_tv;
      TextView editorTv = ViewBindings.findChildViewById(rootView, id);
      if (editorTv == null) {
        break missingId;
      }

      id = R.id.export_tv;
      TextView exportTv = ViewBindings.findChildViewById(rootView, id);
      if (exportTv == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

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

      // Example: if m_do_speech_tv is absent from the layout, id is left at R.id.m_do_speech_tv
      // and the block exits here. result_ll, submit_tv and switch_tv are then never searched.
      id = R.id.m_do_speech_tv;
      TextView mDoSpeechTv = ViewBindings.findChildViewById(rootView, id);
      if (mDoSpeechTv == null) {
        break missingId;
      }

      id = R.id.result_ll;
      LinearLayout resultLl = ViewBindings.findChildViewById(rootView, id);
      if (resultLl == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchTv = ViewBindings.findChildViewById(rootView, id);
      if (switchTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here rather than the missing-view exception.
      return new ActivityPptPreviewBinding((LinearLayout) rootView, bottomLl, bottomLl2, collectTv,
          downloadTv, editorTv, exportTv, flContainer, loadingGiv, loadingGiv2, loadingLl,
          loadingTv, mDoSpeechTv, resultLl, submitTv, switchTv);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the
    // exception message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
