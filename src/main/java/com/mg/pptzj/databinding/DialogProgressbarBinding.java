/*
 * Binds the dialog_progressbar layout, a LinearLayout root holding one ProgressBar and one
 * TextView. Both inflate overloads end in bind, which yields a single holder whose root and two
 * child fields are fixed at construction.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class DialogProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dialogProgressRound;

  @NonNull
  public final TextView dialogProgressTips;

  /**
   * Reached only from bind, after both children were found.
   */
  private DialogProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dialogProgressRound, @NonNull TextView dialogProgressTips) {
    this.rootView = rootView;
    this.dialogProgressRound = dialogProgressRound;
    this.dialogProgressTips = dialogProgressTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent decides afterwards whether parent.addView runs, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // The ProgressBar is looked up first, so if both views are absent the error names
    // dialog_progress_round, not dialog_progress_tips.
    missingId: {
      id = R.id.dialog_progress_round;
      ProgressBar dialogProgressRound = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressRound == null) {
        break missingId;
      }

      id = R.id.dialog_progress_tips;
      TextView dialogProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogProgressbarBinding((LinearLayout) rootView, dialogProgressRound,
          dialogProgressTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
