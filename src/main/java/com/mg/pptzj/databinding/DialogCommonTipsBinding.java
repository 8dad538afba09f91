/*
 * Connects the dialog_common_tips layout to twelve typed fields: a cancel container, title,
 * content and button texts, two images, three progress bars, a progress text and a spacer view.
 * inflate builds the tree and passes its root to bind. bind runs the twelve lookups in order and
 * either throws, naming the first missing id, or passes all of them to the private constructor.
 * Every field is final and non-null after construction, so callers can show, hide or update any of
 * these views without checking for null.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class DialogCommonTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final TextView dialogCommonContent;

  @NonNull
  public final ImageView ivLeftLine;

  @NonNull
  public final ImageView ivLeftLineClick;

  @NonNull
  public final ProgressBar progressLine;

  @NonNull
  public final ProgressBar progressRound;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View viewTitleSpace;

  @NonNull
  public final ProgressBar indeterminateProgress;

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own top view rather than parent.
    // bind needs that view, and attachment, when requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each of the twelve lookups so that, on break, it names the first
    // view not found. If both dialog_common_progress_line and dialog_common_progress_round are
    // missing, only the line id is reported, because it is checked first.
    missingId: {
      id = R.id.cancelBtn;
      LinearLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_common_content;
      TextView dialogCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonContent == null) {
        break missingId;
      }

      id = R.id.dialog_common_iv_left_line;
      ImageView ivLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftLine == null) {
        break missingId;
      }

      id = R.id.dialog_common_iv_left_line_click;
      ImageView ivLeftLineClick = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftLineClick == null) {
        break missingId;
      }

      id = R.id.dialog_common_progress_line;
      ProgressBar progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.dialog_common_progress_round;
      ProgressBar progressRound = ViewBindings.findChildViewById(rootView, id);
      if (progressRound == null) {
        break missingId;
      }

      id = R.id.dialog_common_progress_txt;
      TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.dialog_common_tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // The layout must define the id spelled dialog_common_tv_rigth. The view found under it is
      // stored in the field tvRight.
      id = R.id.dialog_common_tv_rigth;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.dialog_common_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_common_view_title_space;
      View viewTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSpace == null) {
        break missingId;
      }

      id = R.id.indeterminate_progress;
      ProgressBar indeterminateProgress = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgress == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several neighbours share
      // a type (five TextViews, three ProgressBars), so a swapped pair would still compile but
      // bind the wrong view.
      return new DialogCommonTipsBinding((LinearLayout) rootView, cancelBtn, dialogCommonContent,
          ivLeftLine, ivLeftLineClick, progressLine, progressRound, progressTxt, tvLeft, tvRight,
          tvTitle, viewTitleSpace, indeterminateProgress);
    }
    // Builds the message from the resource name of the failing id, then throws
    // NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogCommonTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancelBtn,
      @NonNull TextView dialogCommonContent, @NonNull ImageView dialogCommonIvLeftLine,
      @NonNull ImageView dialogCommonIvLeftLineClick, @NonNull ProgressBar dialogCommonProgressLine,
      @NonNull ProgressBar dialogCommonProgressRound, @NonNull TextView dialogCommonProgressTxt,
      @NonNull TextView dialogCommonTvLeft, @NonNull TextView dialogCommonTvRigth,
      @NonNull TextView dialogCommonTvTitle, @NonNull View dialogCommonViewTitleSpace,
      @NonNull ProgressBar indeterminateProgress) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogCommonContent = dialogCommonContent;
    this.ivLeftLine = dialogCommonIvLeftLine;
    this.ivLeftLineClick = dialogCommonIvLeftLineClick;
    this.progressLine = dialogCommonProgressLine;
    this.progressRound = dialogCommonProgressRound;
    this.progressTxt = dialogCommonProgressTxt;
    this.tvLeft = dialogCommonTvLeft;
    this.tvRight = dialogCommonTvRigth;
    this.tvTitle = dialogCommonTvTitle;
    this.viewTitleSpace = dialogCommonViewTitleSpace;
    this.indeterminateProgress = indeterminateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }
}
