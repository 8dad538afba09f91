/*
 * Binds the dialog_export_ppt layout, a RelativeLayout root with thirteen child views: six
 * LinearLayouts, two ImageViews and five TextViews. inflate builds the tree from the layout, and
 * bind resolves each child by ID in the order the fields are declared, stopping at the first
 * missing one. The resulting holder keeps every view in a public final field. The caller works
 * with the views through these fields and shows the tree through getRoot.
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

public final class DialogExportPptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mBtnLl;

  @NonNull
  public final ImageView mCloseIv;

  @NonNull
  public final LinearLayout mExportLl;

  @NonNull
  public final ImageView mFileIv;

  @NonNull
  public final LinearLayout mImgLl;

  @NonNull
  public final LinearLayout mPdfLl;

  @NonNull
  public final LinearLayout mPptLl;

  @NonNull
  public final LinearLayout mSaveLl;

  @NonNull
  public final TextView mSavePhone;

  @NonNull
  public final TextView mShareWx;

  @NonNull
  public final TextView mTip;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTitlePpt;

  /**
   * Takes the root and the thirteen children in declaration order. Only bind calls it, after every
   * lookup has succeeded.
   */
  private DialogExportPptBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout mBtnLl,
      @NonNull ImageView mCloseIv, @NonNull LinearLayout mExportLl, @NonNull ImageView mFileIv,
      @NonNull LinearLayout mImgLl, @NonNull LinearLayout mPdfLl, @NonNull LinearLayout mPptLl,
      @NonNull LinearLayout mSaveLl, @NonNull TextView mSavePhone, @NonNull TextView mShareWx,
      @NonNull TextView mTip, @NonNull TextView mTitle, @NonNull TextView mTitlePpt) {
    this.rootView = rootView;
    this.mBtnLl = mBtnLl;
    this.mCloseIv = mCloseIv;
    this.mExportLl = mExportLl;
    this.mFileIv = mFileIv;
    this.mImgLl = mImgLl;
    this.mPdfLl = mPdfLl;
    this.mPptLl = mPptLl;
    this.mSaveLl = mSaveLl;
    this.mSavePhone = mSavePhone;
    this.mShareWx = mShareWx;
    this.mTip = mTip;
    this.mTitle = mTitle;
    this.mTitlePpt = mTitlePpt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportPptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params, since
    // there is no container to read them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build fitting layout params. Attaching is done separately, so
    // bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_export_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportPptBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // Each step sets id and then looks up the view. With m_pdf_ll absent, the first five lookups
    // succeed, the sixth breaks out, and the message names m_pdf_ll.
    missingId: {
      id = R.id.m_btn_ll;
      LinearLayout mBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (mBtnLl == null) {
        break missingId;
      }

      id = R.id.m_close_iv;
      ImageView mCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (mCloseIv == null) {
        break missingId;
      }

      id = R.id.m_export_ll;
      LinearLayout mExportLl = ViewBindings.findChildViewById(rootView, id);
      if (mExportLl == null) {
        break missingId;
      }

      id = R.id.m_file_iv;
      ImageView mFileIv = ViewBindings.findChildViewById(rootView, id);
      if (mFileIv == null) {
        break missingId;
      }

      id = R.id.m_img_ll;
      LinearLayout mImgLl = ViewBindings.findChildViewById(rootView, id);
      if (mImgLl == null) {
        break missingId;
      }

      id = R.id.m_pdf_ll;
      LinearLayout mPdfLl = ViewBindings.findChildViewById(rootView, id);
      if (mPdfLl == null) {
        break missingId;
      }

      id = R.id.m_ppt_ll;
      LinearLayout mPptLl = ViewBindings.findChildViewById(rootView, id);
      if (mPptLl == null) {
        break missingId;
      }

      id = R.id.m_save_ll;
      LinearLayout mSaveLl = ViewBindings.findChildViewById(rootView, id);
      if (mSaveLl == null) {
        break missingId;
      }

      id = R.id.m_save_phone;
      TextView mSavePhone = ViewBindings.findChildViewById(rootView, id);
      if (mSavePhone == null) {
        break missingId;
      }

      id = R.id.m_share_wx;
      TextView mShareWx = ViewBindings.findChildViewById(rootView, id);
      if (mShareWx == null) {
        break missingId;
      }

      // Lookups after a failure are never run. When several views are missing, only the earliest
      // one in this order is reported.
      id = R.id.m_tip;
      TextView mTip = ViewBindings.findChildViewById(rootView, id);
      if (mTip == null) {
        break missingId;
      }

      id = R.id.m_title;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.m_title_ppt;
      TextView mTitlePpt = ViewBindings.findChildViewById(rootView, id);
      if (mTitlePpt == null) {
        break missingId;
      }

      // All thirteen views are non-null here. The cast requires rootView to be a RelativeLayout
      // and throws ClassCastException otherwise.
      return new DialogExportPptBinding((RelativeLayout) rootView, mBtnLl, mCloseIv, mExportLl,
          mFileIv, mImgLl, mPdfLl, mPptLl, mSaveLl, mSavePhone, mShareWx, mTip, mTitle, mTitlePpt);
    }
    // Reached only by a break, with id naming the failed lookup. getResourceName turns that ID
    // into the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
