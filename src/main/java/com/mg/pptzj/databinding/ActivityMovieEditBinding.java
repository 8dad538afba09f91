/*
 * Binds the activity_movie_edit layout: a ConstraintLayout root holding an included title bar,
 * three text views, a container, a RecyclerView and a plain View. The inflate overloads delegate
 * to bind. bind resolves each view by ID in order, wraps the included title in its own
 * CommonTitle5Binding, and throws with the name of the first missing ID if any lookup fails.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivityMovieEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitle5Binding includeTitle;

  @NonNull
  public final TextView intelligentRewriteTv;

  @NonNull
  public final TextView manualRewriteTv;

  @NonNull
  public final ConstraintLayout originalSentenceCl;

  @NonNull
  public final TextView originalSentenceTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view1;

  private ActivityMovieEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle5Binding includeTitle, @NonNull TextView intelligentRewriteTv,
      @NonNull TextView manualRewriteTv, @NonNull ConstraintLayout originalSentenceCl,
      @NonNull TextView originalSentenceTv, @NonNull RecyclerView recyclerView,
      @NonNull View view1) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.intelligentRewriteTv = intelligentRewriteTv;
    this.manualRewriteTv = manualRewriteTv;
    this.originalSentenceCl = originalSentenceCl;
    this.originalSentenceTv = originalSentenceTv;
    this.recyclerView = recyclerView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachment off and added to the parent by hand, so bind gets this
    // layout's root and not the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_movie_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The include is found by R.id.include, and its view is handed to CommonTitle5Binding.bind
      // only after the null check passes. Anything that call throws propagates directly instead of
      // going through the missing-ID message below.
      id = R.id.include;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitle5Binding binding_includeTitle = CommonTitle5Binding.bind(includeTitle);

      id = R.id.intelligent_rewrite_tv;
      TextView intelligentRewriteTv = ViewBindings.findChildViewById(rootView, id);
      if (intelligentRewriteTv == null) {
        break missingId;
      }

      id = R.id.manual_rewrite_tv;
      TextView manualRewriteTv = ViewBindings.findChildViewById(rootView, id);
      if (manualRewriteTv == null) {
        break missingId;
      }

      id = R.id.original_sentence_cl;
      ConstraintLayout originalSentenceCl = ViewBindings.findChildViewById(rootView, id);
      if (originalSentenceCl == null) {
        break missingId;
      }

      id = R.id.original_sentence_tv;
      TextView originalSentenceTv = ViewBindings.findChildViewById(rootView, id);
      if (originalSentenceTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_1;
      // view1 is bound as a plain View, so only View methods are available on it without a cast.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityMovieEditBinding((ConstraintLayout) rootView, binding_includeTitle,
          intelligentRewriteTv, manualRewriteTv, originalSentenceCl, originalSentenceTv,
          recyclerView, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
