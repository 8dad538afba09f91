/*
 * Binds dialog_option_number, a RelativeLayout with a close image, an EditText, a LinearLayout and
 * six TextViews, to typed fields. All inflation ends in bind, which looks up nine ids in a fixed
 * order and throws naming the first missing one, so a built binding has every field non-null.
 * getRoot returns the root that bind received.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class DialogOptionNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText customEt;

  @NonNull
  public final LinearLayout defaultLl;

  @NonNull
  public final TextView defaultTv;

  /**
   * One of four s-prefixed TextViews; the four are distinct views with the same type.
   */
  @NonNull
  public final TextView s1500Tv;

  @NonNull
  public final TextView s3000Tv;

  @NonNull
  public final TextView s500Tv;

  @NonNull
  public final TextView s800Tv;

  @NonNull
  public final TextView sureTv;

  /**
   * Ten positional parameters with six adjacent TextViews: swapping two still compiles, so bind's
   * argument order must match s1500, s3000, s500, s800 exactly.
   */
  private DialogOptionNumberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull EditText customEt, @NonNull LinearLayout defaultLl, @NonNull TextView defaultTv,
      @NonNull TextView s1500Tv, @NonNull TextView s3000Tv, @NonNull TextView s500Tv,
      @NonNull TextView s800Tv, @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.customEt = customEt;
    this.defaultLl = defaultLl;
    this.defaultTv = defaultTv;
    this.s1500Tv = s1500Tv;
    this.s3000Tv = s3000Tv;
    this.s500Tv = s500Tv;
    this.s800Tv = s800Tv;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView. The false flag makes the
    // inflater return the layout root.
    View root = inflater.inflate(R.layout.dialog_option_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionNumberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Nine lookups in order: close, custom, default layout, default text, s1500, s3000, s500,
      // s800, sure; the first null stops the rest.
      id = R.id.m_close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_custom_et;
      EditText customEt = ViewBindings.findChildViewById(rootView, id);
      if (customEt == null) {
        break missingId;
      }

      id = R.id.m_default_ll;
      LinearLayout defaultLl = ViewBindings.findChildViewById(rootView, id);
      if (defaultLl == null) {
        break missingId;
      }

      id = R.id.m_default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      // The s-views are checked as 1500, 3000, 500, 800, not in numeric order; with both m_s500_tv
      // and m_s3000_tv missing, m_s3000_tv is reported.
      id = R.id.m_s1500_tv;
      TextView s1500Tv = ViewBindings.findChildViewById(rootView, id);
      if (s1500Tv == null) {
        break missingId;
      }

      id = R.id.m_s3000_tv;
      TextView s3000Tv = ViewBindings.findChildViewById(rootView, id);
      if (s3000Tv == null) {
        break missingId;
      }

      id = R.id.m_s500_tv;
      TextView s500Tv = ViewBindings.findChildViewById(rootView, id);
      if (s500Tv == null) {
        break missingId;
      }

      id = R.id.m_s800_tv;
      TextView s800Tv = ViewBindings.findChildViewById(rootView, id);
      if (s800Tv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type, even when all
      // nine children were found.
      return new DialogOptionNumberBinding((RelativeLayout) rootView, closeIv, customEt, defaultLl,
          defaultTv, s1500Tv, s3000Tv, s500Tv, s800Tv, sureTv);
    }
    // getResourceName turns the failing id into a package:id/entry string; with m_sure_tv absent,
    // the message ends in id/m_sure_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
