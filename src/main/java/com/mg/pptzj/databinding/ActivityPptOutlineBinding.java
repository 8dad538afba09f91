/*
 * Inflates or adopts the activity_ppt_outline layout and exposes eight required child views under
 * a LinearLayout root. The loading views, the recycler view, the result container and the two
 * action views are all resolved by bind. Both inflate overloads end in bind, and bind either
 * returns a fully populated holder or throws an exception naming the first missing ID. No state
 * exists beyond the view references captured at bind time.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityPptOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView loadingGiv;

  @NonNull
  public final GifImageView loadingGiv2;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultLl;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final GradientView tvRegenerate;

  /**
   * Only bind calls this, and only after all eight lookups succeeded, so no field is ever null.
   */
  private ActivityPptOutlineBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView loadingGiv, @NonNull GifImageView loadingGiv2,
      @NonNull LinearLayout loadingLl, @NonNull TextView loadingTv,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout resultLl,
      @NonNull TextView tvNext, @NonNull GradientView tvRegenerate) {
    this.rootView = rootView;
    this.loadingGiv = loadingGiv;
    this.loadingGiv2 = loadingGiv2;
    this.loadingLl = loadingLl;
    this.loadingTv = loadingTv;
    this.recyclerView = recyclerView;
    this.resultLl = resultLl;
    this.tvNext = tvNext;
    this.tvRegenerate = tvRegenerate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater; when it is true the root is added
    // explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ppt_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptOutlineBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    // If loading_giv and loading_giv2 exist but loading_ll does not, id equals R.id.loading_ll and
    // the lookups that follow are skipped.
    missingId: {
      id = R.id.loading_giv;
      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth in the layout.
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

      // Throws ClassCastException if the root of the supplied view is not a LinearLayout.
      return new ActivityPptOutlineBinding((LinearLayout) rootView, loadingGiv, loadingGiv2,
          loadingLl, loadingTv, recyclerView, resultLl, tvNext, tvRegenerate);
    }
    // Runs only when the labeled block was left by a break, because a successful pass returns
    // inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
