/*
 * Binds dialog_notice, a RelativeLayout with three ImageViews, a LinearLayout and two TextViews,
 * to typed fields. Inflation always passes through bind, which resolves six ids in a fixed order;
 * the first absent one aborts with an exception naming it, so a built binding never holds a null
 * view. getRoot returns the same root bind received.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final ImageView speakIv;

  /**
   * Separate from sureTv: a LinearLayout, so it accepts layout and click settings but not text.
   */
  @NonNull
  public final LinearLayout sureLl;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tipTv;

  /**
   * Private, so bind is the only way to build an instance, keeping every field checked non-null.
   */
  private DialogNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView noticeIv, @NonNull ImageView speakIv, @NonNull LinearLayout sureLl,
      @NonNull TextView sureTv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.noticeIv = noticeIv;
    this.speakIv = speakIv;
    this.sureLl = sureLl;
    this.sureTv = sureTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the explicit addView attaches when asked,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The six lookups run close, notice, speak, sure layout, sure text, tip; when several are
      // missing, the earliest in this order is the one reported.
      id = R.id.m_close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_notice_iv;
      ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.m_speak_iv;
      ImageView speakIv = ViewBindings.findChildViewById(rootView, id);
      if (speakIv == null) {
        break missingId;
      }

      id = R.id.m_sure_ll;
      LinearLayout sureLl = ViewBindings.findChildViewById(rootView, id);
      if (sureLl == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Arguments are positional and three share ImageView type, so their order must match the
      // constructor's parameter order.
      return new DialogNoticeBinding((RelativeLayout) rootView, closeIv, noticeIv, speakIv, sureLl,
          sureTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
