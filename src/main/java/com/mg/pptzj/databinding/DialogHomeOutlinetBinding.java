/*
 * Wraps the dialog_home_outlinet layout so callers get typed references to its 22 child views
 * instead of making repeated findViewById calls. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up every view first, and only when all of them are present does it call the
 * private constructor, which stores them in final fields. A constructed binding therefore never
 * holds a null view. A missing view makes bind throw, and the message names the first absent id.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.mg.app.R;
import com.mg.pptzj.widget.ChineseNumberEditText;

/**
 * Instances are fixed once built: every field is final and is assigned exactly once in the
 * constructor.
 */
public final class DialogHomeOutlinetBinding implements ViewBinding {
  /**
   * The layout's top-level view, which is the view passed to bind rather than one of its children.
   * It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's ChineseNumberEditText. findChildViewById returns an unchecked generic,
   * so if the view under et_input1 were of another class, bind would fail with a
   * ClassCastException at the assignment rather than at the null check.
   */
  @NonNull
  public final ChineseNumberEditText etInput1;

  @NonNull
  public final ChineseNumberEditText etInput2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout listOutlineContent;

  @NonNull
  public final View listOutlineLine;

  @NonNull
  public final LinearLayout listOutlineLl;

  @NonNull
  public final TextView listOutlineTv;

  /**
   * A SegmentTabLayout from the flyco tab library, looked up like the plain Android views and
   * subject to the same type rule.
   */
  @NonNull
  public final SegmentTabLayout mainBodyStl;

  @NonNull
  public final LinearLayout markdownOutlineContent;

  @NonNull
  public final View markdownOutlineLine;

  @NonNull
  public final LinearLayout markdownOutlineLl;

  @NonNull
  public final TextView markdownOutlineTv;

  @NonNull
  public final TextView tvClear1;

  @NonNull
  public final TextView tvClear2;

  @NonNull
  public final TextView tvPaste1;

  @NonNull
  public final TextView tvPaste2;

  @NonNull
  public final TextView tvStart1;

  @NonNull
  public final TextView tvStart2;

  @NonNull
  public final TextView tvStatement;

  @NonNull
  public final TextView tvStatement2;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to create an instance, which guarantees that every
   * argument has already passed its null check.
   */
  private DialogHomeOutlinetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChineseNumberEditText etInput1, @NonNull ChineseNumberEditText etInput2,
      @NonNull ImageView ivClose, @NonNull LinearLayout listOutlineContent,
      @NonNull View listOutlineLine, @NonNull LinearLayout listOutlineLl,
      @NonNull TextView listOutlineTv, @NonNull SegmentTabLayout mainBodyStl,
      @NonNull LinearLayout markdownOutlineContent, @NonNull View markdownOutlineLine,
      @NonNull LinearLayout markdownOutlineLl, @NonNull TextView markdownOutlineTv,
      @NonNull TextView tvClear1, @NonNull TextView tvClear2, @NonNull TextView tvPaste1,
      @NonNull TextView tvPaste2, @NonNull TextView tvStart1, @NonNull TextView tvStart2,
      @NonNull TextView tvStatement, @NonNull TextView tvStatement2, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.ivClose = ivClose;
    this.listOutlineContent = listOutlineContent;
    this.listOutlineLine = listOutlineLine;
    this.listOutlineLl = listOutlineLl;
    this.listOutlineTv = listOutlineTv;
    this.mainBodyStl = mainBodyStl;
    this.markdownOutlineContent = markdownOutlineContent;
    this.markdownOutlineLine = markdownOutlineLine;
    this.markdownOutlineLl = markdownOutlineLl;
    this.markdownOutlineTv = markdownOutlineTv;
    this.tvClear1 = tvClear1;
    this.tvClear2 = tvClear2;
    this.tvPaste1 = tvPaste1;
    this.tvPaste2 = tvPaste2;
    this.tvStart1 = tvStart1;
    this.tvStart2 = tvStart2;
    this.tvStatement = tvStatement;
    this.tvStatement2 = tvStatement2;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root instance on every call; this is the view a host hands to setContentView
   * or to a dialog.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent to build LayoutParams from
   * and are dropped; the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogHomeOutlinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeOutlinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, because with true the inflater would return the
    // parent rather than the layout root, and bind needs the layout root. The parent is still
    // passed so that the root gets LayoutParams that match it.
    View root = inflater.inflate(R.layout.dialog_home_outlinet, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeOutlinetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // which lookup failed.
    int id;
    // Each null check breaks out of this block and skips the return. The lookups run in a fixed
    // order, so only the first missing view is reported: if both tv_tips and tv_title are absent,
    // the message names tv_tips.
    missingId: {
      id = R.id.et_input1;
      ChineseNumberEditText etInput1 = ViewBindings.findChildViewById(rootView, id);
      if (etInput1 == null) {
        break missingId;
      }

      id = R.id.et_input2;
      ChineseNumberEditText etInput2 = ViewBindings.findChildViewById(rootView, id);
      if (etInput2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list_outline_content;
      LinearLayout listOutlineContent = ViewBindings.findChildViewById(rootView, id);
      if (listOutlineContent == null) {
        break missingId;
      }

      id = R.id.list_outline_line;
      View listOutlineLine = ViewBindings.findChildViewById(rootView, id);
      if (listOutlineLine == null) {
        break missingId;
      }

      id = R.id.list_outline_ll;
      LinearLayout listOutlineLl = ViewBindings.findChildViewById(rootView, id);
      if (listOutlineLl == null) {
        break missingId;
      }

      id = R.id.list_outline_tv;
      TextView listOutlineTv = ViewBindings.findChildViewById(rootView, id);
      if (listOutlineTv == null) {
        break missingId;
      }

      id = R.id.main_body_stl;
      SegmentTabLayout mainBodyStl = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyStl == null) {
        break missingId;
      }

      id = R.id.markdown_outline_content;
      LinearLayout markdownOutlineContent = ViewBindings.findChildViewById(rootView, id);
      if (markdownOutlineContent == null) {
        break missingId;
      }

      id = R.id.markdown_outline_line;
      View markdownOutlineLine = ViewBindings.findChildViewById(rootView, id);
      if (markdownOutlineLine == null) {
        break missingId;
      }

      id = R.id.markdown_outline_ll;
      LinearLayout markdownOutlineLl = ViewBindings.findChildViewById(rootView, id);
      if (markdownOutlineLl == null) {
        break missingId;
      }

      id = R.id.markdown_outline_tv;
      TextView markdownOutlineTv = ViewBindings.findChildViewById(rootView, id);
      if (markdownOutlineTv == null) {
        break missingId;
      }

      id = R.id.tv_clear1;
      TextView tvClear1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClear1 == null) {
        break missingId;
      }

      id = R.id.tv_clear2;
      TextView tvClear2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClear2 == null) {
        break missingId;
      }

      id = R.id.tv_paste1;
      TextView tvPaste1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste1 == null) {
        break missingId;
      }

      id = R.id.tv_paste2;
      TextView tvPaste2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste2 == null) {
        break missingId;
      }

      id = R.id.tv_start1;
      TextView tvStart1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStart1 == null) {
        break missingId;
      }

      id = R.id.tv_start2;
      TextView tvStart2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStart2 == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      id = R.id.tv_statement2;
      TextView tvStatement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout, otherwise it throws a ClassCastException.
      return new DialogHomeOutlinetBinding((ConstraintLayout) rootView, etInput1, etInput2, ivClose,
          listOutlineContent, listOutlineLine, listOutlineLl, listOutlineTv, mainBodyStl,
          markdownOutlineContent, markdownOutlineLine, markdownOutlineLl, markdownOutlineTv,
          tvClear1, tvClear2, tvPaste1, tvPaste2, tvStart1, tvStart2, tvStatement, tvStatement2,
          tvTips, tvTitle);
    }
    // Turns the numeric id left by the failed lookup into a readable name of the form
    // package:id/entry, for example one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
