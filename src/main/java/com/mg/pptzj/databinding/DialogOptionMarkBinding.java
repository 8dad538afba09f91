/*
 * Binds dialog_option_mark, a RelativeLayout with a close image, an EditText, a GridView, a
 * LinearLayout and three TextViews, to typed fields. Both inflate overloads route into bind, which
 * resolves seven ids in order and throws a NullPointerException naming the first missing one. A
 * built binding therefore exposes seven non-null child views plus the root from getRoot.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class DialogOptionMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * A plain EditText read through its text for free input, separate from the grid choices.
   */
  @NonNull
  public final EditText customEt;

  @NonNull
  public final LinearLayout defaultLl;

  @NonNull
  public final TextView defaultTv;

  /**
   * A GridView, so its cells come from an adapter the caller sets; the binding only holds the
   * view.
   */
  @NonNull
  public final GridView markGv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private constructor: instances exist only via bind, after every lookup succeeded.
   */
  private DialogOptionMarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull EditText customEt, @NonNull LinearLayout defaultLl, @NonNull TextView defaultTv,
      @NonNull GridView markGv, @NonNull TextView sureTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.customEt = customEt;
    this.defaultLl = defaultLl;
    this.defaultTv = defaultTv;
    this.markGv = markGv;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no container layout params; the caller must add getRoot to a parent.
   */
  @NonNull
  public static DialogOptionMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null; inflating with false keeps the returned
    // view the layout root.
    View root = inflater.inflate(R.layout.dialog_option_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionMarkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The seven ids are checked close, custom, default layout, default text, grid, sure, title;
      // if both m_custom_et and m_mark_gv are missing, m_custom_et is reported.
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

      id = R.id.m_mark_gv;
      // The lookup casts at this assignment, so a non-GridView under m_mark_gv throws
      // ClassCastException instead of the missing-view exception.
      GridView markGv = ViewBindings.findChildViewById(rootView, id);
      if (markGv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Three TextViews are passed positionally, so defaultTv, sureTv and titleTv must stay in
      // constructor order; the root cast fails if it is not a RelativeLayout.
      return new DialogOptionMarkBinding((RelativeLayout) rootView, closeIv, customEt, defaultLl,
          defaultTv, markGv, sureTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
