/*
 * Binds the dialog_share layout, a RelativeLayout root holding a close image and three
 * LinearLayout rows. inflate creates the view tree detached, optionally adds it to a parent, and
 * hands it to bind, which fetches the four children by their m_-prefixed ids in the order close,
 * link, poster, wx before building the binding.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout linkLl;

  @NonNull
  public final LinearLayout posterLl;

  @NonNull
  public final LinearLayout wxLl;

  /**
   * Private so that only bind can create an instance, after it has checked every view.
   */
  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout linkLl, @NonNull LinearLayout posterLl, @NonNull LinearLayout wxLl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.linkLl = linkLl;
    this.posterLl = posterLl;
    this.wxLl = wxLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups stop at the first miss: with m_poster_ll absent, the close and link views are found,
    // the break fires with id set to m_poster_ll, and m_wx_ll is never looked up even if it is
    // also absent.
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_link_ll;
      LinearLayout linkLl = ViewBindings.findChildViewById(rootView, id);
      if (linkLl == null) {
        break missingId;
      }

      id = R.id.m_poster_ll;
      LinearLayout posterLl = ViewBindings.findChildViewById(rootView, id);
      if (posterLl == null) {
        break missingId;
      }

      id = R.id.m_wx_ll;
      LinearLayout wxLl = ViewBindings.findChildViewById(rootView, id);
      if (wxLl == null) {
        break missingId;
      }

      // Casting rootView assumes the inflated or supplied root is a RelativeLayout.
      return new DialogShareBinding((RelativeLayout) rootView, closeIv, linkLl, posterLl, wxLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
