/*
 * Inflates or adopts the activity_ppt_outline_stream layout, whose root is a ConstraintLayout, and
 * exposes twelve required child views as non-null fields. The layout adds m_result_tv,
 * nested_scrollview, result_markdown_ll and toast_tv to IDs also looked up by
 * ActivityPptOutlineBinding. Each binding resolves them only within its own root view, so the two
 * holders never share views. Both inflate overloads route to bind, which checks the IDs in a fixed
 * order and either returns a complete holder or throws an exception naming the first missing ID.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;
import com.mg.pptzj.widget.StreamEditText;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityPptOutlineStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView loadingGiv;

  @NonNull
  public final GifImageView loadingGiv2;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final TextView loadingTv;

  /**
   * A StreamEditText found under ID m_result_tv. Its field name drops the m_ prefix that the ID
   * carries.
   */
  @NonNull
  public final StreamEditText resultTv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultLl;

  @NonNull
  public final LinearLayout resultMarkdownLl;

  @NonNull
  public final TextView toastTv;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final GradientView tvRegenerate;

  /**
   * Reached only from bind once all twelve lookups returned views, so every assignment receives a
   * non-null reference.
   */
  private ActivityPptOutlineStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView loadingGiv, @NonNull GifImageView loadingGiv2,
      @NonNull LinearLayout loadingLl, @NonNull TextView loadingTv,
      @NonNull StreamEditText resultTv, @NonNull NestedScrollView nestedScrollview,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout resultLl,
      @NonNull LinearLayout resultMarkdownLl, @NonNull TextView toastTv, @NonNull TextView tvNext,
      @NonNull GradientView tvRegenerate) {
    this.rootView = rootView;
    this.loadingGiv = loadingGiv;
    this.loadingGiv2 = loadingGiv2;
    this.loadingLl = loadingLl;
    this.loadingTv = loadingTv;
    this.resultTv = resultTv;
    this.nestedScrollview = nestedScrollview;
    this.recyclerView = recyclerView;
    this.resultLl = resultLl;
    this.resultMarkdownLl = resultMarkdownLl;
    this.toastTv = toastTv;
    this.tvNext = tvNext;
    this.tvRegenerate = tvRegenerate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptOutlineStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptOutlineStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only shapes the layout params. Attachment
    // happens through addView below, which requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_ppt_outline_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptOutlineStreamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so leaving the block by break keeps the failing ID.
    // If everything through nested_scrollview exists but recycler_view does not, the exception
    // names recycler_view, and result_ll onward are never looked up.
    missingId: {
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

      id = R.id.m_result_tv;
      // The declared type only fixes what the lookup returns. A view with this ID but another
      // class fails with ClassCastException rather than reaching the missing-ID path.
      StreamEditText resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_ll;
      LinearLayout resultLl = ViewBindings.findChildViewById(rootView, id);
      if (resultLl == null) {
        break missingId;
      }

      id = R.id.result_markdown_ll;
      LinearLayout resultMarkdownLl = ViewBindings.findChildViewById(rootView, id);
      if (resultMarkdownLl == null) {
        break missingId;
      }

      id = R.id.toast_tv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_regenerate;
      GradientView tvRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegenerate == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; a different root type fails here even though every
      // child was found.
      return new ActivityPptOutlineStreamBinding((ConstraintLayout) rootView, loadingGiv,
          loadingGiv2, loadingLl, loadingTv, resultTv, nestedScrollview, recyclerView, resultLl,
          resultMarkdownLl, toastTv, tvNext, tvRegenerate);
    }
    // Reached only after a break. The resource name makes the NullPointerException message
    // readable instead of showing the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
