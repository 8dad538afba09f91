/*
 * Connects the item_ai_curses_left list item layout to a GradientView and a TextView under a
 * ConstraintLayout root. inflate creates the view and passes it to bind. bind checks num_tv, then
 * title_tv, and throws naming the first one missing.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

public final class ItemAiCursesLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup returns this view without a type check, so the layout must declare num_tv as a
   * GradientView.
   */
  @NonNull
  public final GradientView numTv;

  @NonNull
  public final TextView titleTv;

  private ItemAiCursesLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientView numTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.numTv = numTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCursesLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCursesLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with false gives the item layout params from its layout_ attributes without
    // adding it to that parent.
    View root = inflater.inflate(R.layout.item_ai_curses_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCursesLeftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.num_tv;
      // Checked before the title, so a layout lacking both views reports num_tv.
      GradientView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast is the only check on the root's type.
      return new ItemAiCursesLeftBinding((ConstraintLayout) rootView, numTv, titleTv);
    }
    // id holds num_tv or title_tv, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
